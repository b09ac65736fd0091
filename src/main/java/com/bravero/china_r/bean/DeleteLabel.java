/*
 * A request body naming the one label to delete by its label_id.
 */
package com.bravero.china_r.bean;

/**
 * Request body of /team/delete_label.
 */
public class DeleteLabel {

    private String label_id;

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }
}
