/*
 * Builds a waiting dialog with an optional message and returns it unshown, so the caller calls
 * show() and later dismiss(). isTransBg picks the app's LoadingDialog style instead of the
 * platform dialog theme.
 */
package com.bravero.china_r.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bravero.china_r.R;

/**
 * 网络请求时的加载框
 */
public class LoadingDialog {

    public static Dialog showWaitDialog(Context context, String msg, boolean isTransBg, boolean isCancelable) {
        Dialog dialog = new Dialog(context, isTransBg ? R.style.LoadingDialog : android.R.style.Theme_Dialog);
        View view = View.inflate(context, R.layout.dialog_loading, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_loading_msg);
        tvMsg.setText(msg);
        tvMsg.setVisibility(msg == null || msg.length() == 0 ? View.GONE : View.VISIBLE);
        dialog.setContentView(view);
        dialog.setCancelable(isCancelable);
        // A touch outside never closes it, even when isCancelable is true; in that case only back
        // cancels it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
