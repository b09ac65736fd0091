/*
 * Shows a dialog that offers picking from the album or taking a photo. It then compresses each
 * image with Luban and uploads it through CommendPresenter, with this class acting as that
 * presenter's ICommendView. Chosen paths are added to photos, and compressWithLs passes the list
 * to Luban. Luban's per-file success callback shows a spinner and starts the upload. The upload
 * result arrives in updateImage, which loads the picture into the view given to setImageView and
 * stores its URL under a preference key chosen by FromActivity.
 */
package com.bravero.china_r.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.bean.AreaBean;
import com.bravero.china_r.bean.ImageBean;
import com.bravero.china_r.bean.JobTitleBean;
import com.bravero.china_r.presenter.IPersenter.ICommendPresenter;
import com.bravero.china_r.presenter.impl.CommendPresenter;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.utils.SPUtil;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.ICommendView;
import com.socks.library.KLog;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.album.api.ImageMultipleWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description:相机/相片选取对话框
 */

public class CameraDialog implements View.OnClickListener, ICommendView {

    private TextView tvPass;
    private TextView tvCancel;
    private TextView tvPhoto;
    private CenterDialog dialog;
    private ImageView imageView;
    /**
     * Paths from the album or camera; compressWithLs receives this whole list.
     */
    private List<String> photos = new ArrayList<>();
    private Activity activity;
    private ICommendPresenter presenter;
    private ProgressDialog progressDialog;

    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    /**
     * Largest number of album picks; defaults to one.
     */
    private int selectCount = 1;
    /**
     * Must not be null, because updateImage calls equals on it. The value "AddAssistantActivity"
     * sends the URL to a separate preference key.
     */
    private String FromActivity;


    public CameraDialog(Activity mContext,String FromActivity) {
        activity = mContext;
        this.FromActivity=FromActivity;
        int[] layoutIds = new int[]{R.id.tv_camera_cancel, R.id.tv_camera_photo, R.id.tv_camera_pass};
        dialog = new CenterDialog(false, mContext, R.layout.dialog_camera_item, layoutIds);
        dialog.setAlpha(0.5f);
        dialog.show();
        tvCancel = (TextView) dialog.findViewById(R.id.tv_camera_cancel);
        tvPass = (TextView) dialog.findViewById(R.id.tv_camera_pass);
        tvPhoto = (TextView) dialog.findViewById(R.id.tv_camera_photo);
        // The presenter reports back through this object's updateImage and onError.
        presenter = new CommendPresenter(this);

        tvPhoto.setOnClickListener(this);
        tvPass.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Set this before a pick finishes; updateImage draws the uploaded image into this view.
     */
    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera_photo:
                KLog.e("TAG", "进入相册");
                //相册
                selectImage();
                // The dialog closes right after the album opens; results arrive later through the
                // callbacks.
                dialog.dismiss();
                break;
            case R.id.tv_camera_pass:
                KLog.e("TAG", "进入相机");
                //相机
                takePicture();
                dialog.dismiss();
                break;
            case R.id.tv_camera_cancel:
                dialog.dismiss();
                break;
        }
    }


    /**
     * 调入相册
     */

    private void selectImage() {
        Album.image(activity) // 选择图片。

                .multipleChoice() // 多选。

                .camera(true) // 是否有相机功能。

                .columnCount(2) // 相册展示列数。

                .selectCount(selectCount) // 最多选择几个。

                .checkedList(mAlbumFiles) // 用户已经选中的文件。

                .onResult(new Action<ArrayList<AlbumFile>>() { // 用户选中的图片。

                    @Override

                    public void onAction(@NonNull ArrayList<AlbumFile> result) {


                        //循环 把所用选择的照片都保存到对应的集合中来
                        for (int i = 0; i < result.size(); i++) {
                            // Each AlbumFile gives its path on disk, which is what Luban loads.
                            photos.add(result.get(i).getPath());
                            KLog.e("TAG", "相册选择的" + " 照片" + result.get(i).getPath().toString());
                        }
                        //调用压缩方法
                        compressWithLs(photos);

                    }

                })

                .onCancel(new Action<String>() {

                    @Override

                    public void onAction(@NonNull String result) {

                        //取消逻辑。

                        ToastUtil.showToast("取消了");

                    }

                }).start();

    }


    /**
     * 调入相机
     */

    private void takePicture() {
        Album.camera(activity) // 相机功能。
                .image() // 拍照。
                .onResult(new Action<String>() {

                    @Override

                    public void onAction(@NonNull String result) {
                        // The camera returns one path string for the new photo.
                        photos.add(result);
                        //调用压缩方法
                        compressWithLs(photos);
                    }

                })

                .onCancel(new Action<String>() {

                    @Override

                    public void onAction(@NonNull String result) {

                        //取消逻辑。

                        ToastUtil.showToast("取消了");

                    }

                }).start();


    }


    /**
     * 压缩照片
     *
     * @param photos
     */
    private void compressWithLs(List<String> photos) {
        KLog.e("TAG", "执行compressWithLs方法");
        Luban.with(activity)
                .load(photos)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        KLog.e("TAG", "执行onStart方法");

                    }


                    @Override
                    public void onSuccess(File file) {
                        //返回的是file
                        KLog.e("TAG", "执行onSuccess方法");
                        // One spinner serves every file of the pick.
                        if (progressDialog == null) {
                            // Creating the spinner only once lets repeated calls reuse the same
                            // spinner.
                            progressDialog = new ProgressDialog(activity);
                        }
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("正在上传");
                        progressDialog.show();
                        //调用上传的接口
                        presenter.updateImage(activity, file, 0);
                        KLog.e("TAG", "返回文件" + file);

                    }

                    @Override
                    public void onError(Throwable e) {
                        //当压缩过程出现问题时调用
                        KLog.e("TAG", "错误信息" + e.toString());
                    }
                }).launch();    //启动压缩

    }


    private String getPath() {

        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";

        File file = new File(path);

        // mkdirs returns false when the folder already exists, so both branches return the same
        // path.
        if (file.mkdirs()) {

            return path;

        }

        return path;

    }


    @Override
    public void onError(Object error) {
        KLog.e("TAG", "错误信息" + error);
        ToastUtil.showToast("请重新上传");
        progressDialog.dismiss();

    }

    /**
     * Left empty; this dialog uses the view interface only for image uploads.
     */
    @Override
    public void updateGetArea(AreaBean areaBean) {

    }

    /**
     * Left empty for the same reason.
     */
    @Override
    public void updateGetJobTitle(JobTitleBean jobTitleBean) {

    }

    @Override
    public void updateImage(ImageBean imageBean, int what) {

        KLog.e("TAG", "执行updateImage方法" + imageBean);
        if (imageBean != null) {
            // The server returns a relative image path, which is joined to CInterface.BASE_URL
            // before loading.
            GlideUtils.loadImage(activity, CInterface.BASE_URL + imageBean.getImage_url(), imageView);
            // The same dialog serves two screens, so the key decides which stored header URL is
            // changed.
            if (FromActivity.equals("AddAssistantActivity")){
                //添加助手的时候需要进行区分修改个人信息  因为共用一个Dialog
                SPUtil.put(activity, "AddAssistantheaderUrl", imageBean.getImage_url());

            }else {
                SPUtil.put(activity, "headerUrl", imageBean.getImage_url());
                KLog.e("TAG", "图片结果" + imageBean.getImage_url());
            }
            // The spinner closes only on a non-null result; a null result only shows the retry
            // toast.
            progressDialog.dismiss();
        } else {
            ToastUtil.showToast("请重新上传");
        }

    }

}
