/*
 * Keeps exactly one assistant ticked in a chooser list.
 */
package com.bravero.china_r.tools;

import com.bravero.china_r.adapter.ChooseAssistantAdapter;
import com.bravero.china_r.bean.AssistantListsBean;

import java.util.List;

/**
 * 助理单选：选中一项，其余取消
 */
public class SingleAssistantUtils {

    /**
     * 选中 pos 处的助理并取消其他助理，刷新列表，返回选中助理的 id
     */
    public static String getAssistantId(List<AssistantListsBean.AssistantListBean> list, int pos, ChooseAssistantAdapter adapter) {
        // pos must be a valid index, or list.get(pos) throws; the same pass unticks every other
        // row.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(i == pos);
        }
        // Refreshes before returning, so the list shows the single tick.
        adapter.notifyDataSetChanged();
        return list.get(pos).getAssistant_id();
    }
}
