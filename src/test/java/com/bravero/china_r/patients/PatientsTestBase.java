package com.bravero.china_r.patients;

import android.widget.ListView;

import com.bravero.china_r.AppTestBase;

import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the patient screens' tests. The screen is tall, so a page of rows fits and a pull
 * up at the end of the list loads more.
 */
@Config(qualifiers = "w360dp-h4000dp")
public abstract class PatientsTestBase extends AppTestBase {

    /** Names of the patients in a list's rows (the adapters' beans), header rows left out. */
    protected static List<String> names(ListView list) {
        List<String> out = new ArrayList<String>();
        if (list.getAdapter() == null) {
            return out;
        }
        try {
            for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
                Object bean = list.getAdapter().getItem(i);
                out.add((String) bean.getClass().getMethod("getName").invoke(bean));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return out;
    }
}
