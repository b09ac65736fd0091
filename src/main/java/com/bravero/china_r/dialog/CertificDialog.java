/*
 * Builds and shows a centered dialog with three text buttons as soon as it is constructed, and
 * handles their taps itself. One button only dismisses. The other two call the camera or photo
 * callback, if one has been set, and then dismiss. Callers set the callbacks through the two
 * setters after construction, and they must do so before the user taps.
 */
package com.bravero.china_r.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bravero.china_r.R;

/**
 * 相册 拍照选择
 */

public class CertificDialog implements View.OnClickListener {

    private Activity activity;
    private TextView tvPhoto, tvCancel, tvPass;
    private CenterDialog dialog;
    public OnOpenCameraClickListener openCameraClickListener;
    public OnOpenPhotoClickListener openPhotoClickListener;

    public CertificDialog(Activity activity) {
        this.activity = activity;
        dialog = new CenterDialog(false, activity, R.layout.dialog_camera_item,
                new int[]{R.id.tv_camera_cancel, R.id.tv_camera_photo, R.id.tv_camera_pass});
        dialog.setAlpha(0.5f);
        dialog.show();

        tvCancel = (TextView) dialog.findViewById(R.id.tv_camera_cancel);
        tvPass = (TextView) dialog.findViewById(R.id.tv_camera_pass);
        tvPhoto = (TextView) dialog.findViewById(R.id.tv_camera_photo);

        // All three buttons share this object as their listener, and onClick tells them apart by
        // view id.
        tvPhoto.setOnClickListener(this);
        tvPass.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }


    public interface OnOpenPhotoClickListener {
        void openPhoto();
    }

    public interface OnOpenCameraClickListener {
        void openCamera();
    }


    /**
     * Despite its name, this sets the camera callback, which the tv_camera_pass button fires.
     */
    public void setOpenClickListener(OnOpenCameraClickListener openCameraClickListener) {
        this.openCameraClickListener = openCameraClickListener;
    }

    public void setOpenPhotoClickListener(OnOpenPhotoClickListener openPhotoClickListener) {
        this.openPhotoClickListener = openPhotoClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera_cancel:
                // Cancel dismisses without calling either callback.
                dialog.dismiss();
                break;
            case R.id.tv_camera_pass:
                if (openCameraClickListener != null) {
                    openCameraClickListener.openCamera();
                }
                // The callback runs before the dismiss, and the isShowing check skips dismissing
                // if the dialog is no longer shown by then.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.tv_camera_photo:
                if (openPhotoClickListener != null) {
                    openPhotoClickListener.openPhoto();
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }


}
