/*
 * Drives the parameter screen for patient "2" through load, edit, save and reload, and calls the
 * two ApplyStringUtils checks directly. loadParams starts the screen with a patient id and a tag,
 * then waits until the first threshold field has text, so later reads see loaded values. fill and
 * texts both walk FIELDS, which fixes the order that the expected space-joined strings follow.
 */
package com.bravero.china_r.tools;

import android.content.Intent;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.SettingParamActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Alarm thresholds (SettingParamActivity) and the ApplyStringUtils checks they pass. */
public class ParamTest extends ToolsTestBase {

    /**
     * Order matters: fill's i-th value goes to FIELDS[i], and texts joins the fields in this same
     * order, so "90 145 60 85 500 1200 55 60" lists edit_shrink_min first and edit_weight_top
     * last.
     */
    private static final int[] FIELDS = {R.id.edit_shrink_min, R.id.edit_shrink, R.id.edit_pull_min,
            R.id.edit_pull_max, R.id.edit_di, R.id.edit_top, R.id.edit_weight_di, R.id.edit_weight_top};

    private static SettingParamActivity loadParams(String patientId) throws Exception {
        final SettingParamActivity activity = start(SettingParamActivity.class,
                new Intent().putExtra("patient_id", patientId).putExtra("tag", "SETTING_BACK")).get();
        // The values arrive after start returns; waiting for edit_shrink_min to have text keeps
        // the assertions from reading empty fields.
        waitFor("thresholds", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.edit_shrink_min).length() > 0;
            }
        });
        return activity;
    }

    /**
     * Only the first values.length fields are typed into, so the others keep what was loaded. More
     * than eight values would run past FIELDS.
     */
    private static void fill(SettingParamActivity activity, String... values) {
        for (int i = 0; i < values.length; i++) {
            type(activity, FIELDS[i], values[i]);
        }
    }

    private static String texts(SettingParamActivity activity) {
        StringBuilder out = new StringBuilder();
        for (int id : FIELDS) {
            out.append(text(activity, id)).append(' ');
        }
        // trim drops the space appended after the last field.
        return out.toString().trim();
    }

    @Test
    public void thresholdsLoadSaveAndReload() throws Exception {
        loginAs(LEADER);
        SettingParamActivity activity = loadParams("2");
        assertEquals("90 145 60 85 500 1200 55 60", texts(activity));
        fill(activity, "95", "150", "65", "88", "600", "1300", "54", "61");
        click(activity, R.id.tv_save);
        confirm();
        waitForToast("设置成功");
        // A finishing screen alone does not prove storage, so a fresh load of patient "2" must
        // show the eight new values.
        assertTrue(activity.isFinishing());
        assertEquals("95 150 65 88 600 1300 54 61", texts(loadParams("2")));
    }

    @Test
    public void minAboveMaxToastsAndKeepsStoredValues() throws Exception {
        loginAs(LEADER);
        SettingParamActivity activity = loadParams("2");
        // Only the first two fields change: 150 above 140 is refused, the screen stays open and a
        // fresh load still shows the stored 90.
        fill(activity, "150", "140");
        click(activity, R.id.tv_save);
        waitForToast("收缩压下限输入错误");
        assertFalse(activity.isFinishing());
        assertEquals("90", text(loadParams("2"), R.id.edit_shrink_min));
    }

    @Test
    public void applyStringUtilsChecksPairsAndRanges() throws Exception {
        // Half a pair is refused, each pair on its own.
        assertTrue(ApplyStringUtils.XueYaJiIsEmpty("", "", "", "", "500", "", "", ""));
        waitForToast("请输入腹透超滤称过高值");
        assertTrue(ApplyStringUtils.XueYaJiIsEmpty("90", "140", "", "", "", "", "", ""));
        waitForToast("请输入舒张压");
        // Here 60 then 50 puts the pair's first value above its second, and that is refused.
        assertTrue(ApplyStringUtils.XueYaJiIsEmpty("", "", "", "", "", "", "60", "50"));
        waitForToast("体重秤过低值输入错误");
        // Equal bounds and blank pairs pass; all eight blank is refused by the other check.
        assertFalse(ApplyStringUtils.XueYaJiIsEmpty("120", "120", "80", "80", "", "", "", ""));
        assertTrue(ApplyStringUtils.ParameterSettingsisEmpty("", "", "", "", "", "", "", ""));
        waitForToast("请输入参数设置");
    }
}
