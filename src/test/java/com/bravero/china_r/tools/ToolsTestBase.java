package com.bravero.china_r.tools;

import android.app.Activity;
import android.content.Intent;

import com.bravero.china_r.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Helpers for the patient tools' tests. The screen is tall, so a whole page of rows is laid out.
 */
@Config(qualifiers = "w360dp-h4000dp")
public abstract class ToolsTestBase extends AppTestBase {

    protected static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        intent.setClass(context(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
