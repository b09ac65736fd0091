/*
 * Shows a title, a message and up to two text buttons, inflating its layout once in the
 * constructor. Callers construct it, call init to fill the texts and set the listener, then show
 * it. Clicks on either button go to that listener together with the dialog; the dialog does not
 * dismiss itself, so the listener decides whether to close it.
 */
package com.bravero.china_r.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bravero.china_r.R;

/**
 * 通用提示框：标题、内容和左右两个按钮
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    /**
     * 点击的位置；TEXTVIEW 表示按钮为文字按钮
     */
    public enum Type {
        LEFT, RIGHT, TEXTVIEW
    }

    public interface OnCustomDialogClickListener {
        void onClick(CustomDialog dialog, Type type);
    }

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;
    private OnCustomDialogClickListener listener;

    public CustomDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_custom);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        tvContent = (TextView) findViewById(R.id.tv_dialog_content);
        tvLeft = (TextView) findViewById(R.id.tv_dialog_left);
        tvRight = (TextView) findViewById(R.id.tv_dialog_right);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /**
     * 按钮样式，目前只有文字按钮
     */
    public void setDismissButton(Type type) {
        tvLeft.setClickable(true);
        tvRight.setClickable(true);
    }

    /**
     * 空字符串的标题、内容或按钮不显示
     */
    public void init(String title, String content, String left, String right, OnCustomDialogClickListener listener) {
        this.listener = listener;
        setText(tvTitle, title);
        setText(tvContent, content);
        setText(tvLeft, left);
        setText(tvRight, right);
    }

    private void setText(TextView textView, String text) {
        textView.setText(text);
        // null or an empty string hides the view; setText still runs first, so a hidden view also
        // loses its old text.
        textView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Before init, or with a null listener, clicks do nothing and the dialog stays open.
        if (listener == null) {
            return;
        }
        // Only the two buttons use this listener, so any id other than the left button's is
        // reported as RIGHT; TEXTVIEW is never sent from here.
        listener.onClick(this, v.getId() == R.id.tv_dialog_left ? Type.LEFT : Type.RIGHT);
    }
}
