/*
 * Lets a doctor attach qualification photos, compresses and uploads each one, and then submits the
 * uploaded server paths as a new or modified certification. On start it asks adminPresenter for
 * the existing certification, and updateLookCertification decides between add and modify and seeds
 * the grid with earlier images. mAlbumFiles backs the grid and ends with a placeholder cell while
 * there is room. New photos go through compressWithLs, which uploads them via commendPresenter and
 * receives updateImage back with the grid index. imagesList collects the server paths, and that
 * list is what the confirm button sends.
 */
package com.bravero.china_r.activity.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.adapter.CameraAdapter;
import com.bravero.china_r.bean.AreaBean;
import com.bravero.china_r.bean.CertificationInfoBean;
import com.bravero.china_r.bean.DoctorCodeBean;
import com.bravero.china_r.bean.DoctorInComeBean;
import com.bravero.china_r.bean.DoctorNoticeBean;
import com.bravero.china_r.bean.DoctorsInfoBean;
import com.bravero.china_r.bean.ImageBean;
import com.bravero.china_r.bean.IncomeInfoBean;
import com.bravero.china_r.bean.JobTitleBean;
import com.bravero.china_r.bean.MyIndexBean;
import com.bravero.china_r.bean.PatientAuditBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.bean.UpImageBean;
import com.bravero.china_r.dialog.CertificDialog;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.presenter.IPersenter.IAdminPresenter;
import com.bravero.china_r.presenter.IPersenter.ICommendPresenter;
import com.bravero.china_r.presenter.impl.AdminPresenter;
import com.bravero.china_r.presenter.impl.CommendPresenter;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IAdminView;
import com.bravero.china_r.view.Iview.ICommendView;
import com.bravero.china_r.view.init.MyGridView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 资格认证界面
 * <p>
 * 用以医生选择图片添加和修改资格认证
 */
public class CertificationActivity extends BaseActivity implements ICommendView, IAdminView {

    @Bind(R.id.iv_left)
    RelativeLayout mRlLeft;

    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.btn_sure)
    Button mBtnSure;

    private CameraAdapter adapter;
    private CertificDialog certificDialog;
    @Bind(R.id.gv_publish_picture_list)
    MyGridView myGridView;
    /**
     * Grid data holding stored images, new picks and possibly a trailing placeholder; its indexes
     * are the positions used by the upload, retry and delete callbacks.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    /**
     * Local paths handed to Luban, rebuilt on every compressWithLs call.
     */
    private List<String> photos = new ArrayList<>();

    //上传图片接口
    private ICommendPresenter commendPresenter;
    // 请求认证信息接口
    private IAdminPresenter adminPresenter;
    //已压缩处理的图片数量
    private int number = 0;
    //压缩后的文件
    private List<File> filesList = new ArrayList<>();
    // 上传成功的集合
    private List<String> imagesList = new ArrayList<>();
    /**
     * Read only by onViewClicked's confirm branch, which skips its loop while this list is empty.
     */
    private List<UpImageBean> upImageBeen = new ArrayList<>();
    /**
     * Reused both as the gallery URL array in previewImages and as the server path array sent on
     * confirm.
     */
    private String[] images;

    // 判断是否走的是修改接口
    private boolean isTag = false;
    /**
     * Certification id returned by the lookup; a non-empty value makes confirm modify that record
     * instead of adding a new one.
     */
    private String certifyId = "";

    @Override
    protected int getResId() {
        return R.id.ll_certification_layout;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initViews() {
        // Must come first, because every @Bind field used below is null until this call.
        ButterKnife.bind(this);
        mRlLeft.setVisibility(View.VISIBLE);
        mTvTitleMid.setText("职业认证");

        commendPresenter = new CommendPresenter(this);
        adminPresenter = new AdminPresenter(this);
        // The reply arrives in updateLookCertification, which fills the grid and appends the
        // placeholder cell.
        adminPresenter.lookCertification(this, getDoctorId());
        adapter = new CameraAdapter(this, mAlbumFiles);
        myGridView.setAdapter(adapter);
    }


    // 图片未满9张时在末尾添加一个占位项
    private void addHeader() {
        // size() <= 8 means fewer than nine entries: with eight images a placeholder becomes the
        // ninth cell, and with nine none is added. The placeholder is marked "压缩", so
        // compressWithLs never sends it to Luban.
        if (mAlbumFiles.size() <= 8) {
            AlbumFile file = new AlbumFile();
            file.setBucketName("暂无");
            file.setMimeType("压缩");
            file.setChecked(true);
            mAlbumFiles.add(file);
        }
        // Refreshes even when no placeholder was added, because callers have just changed the
        // list.
        adapter.notifyDataSetChanged();
    }

    /**
     * 预览图片
     *
     * @param pro 位置索引
     */
    private void previewImages(final int pro) {
        List<String> stringList = new ArrayList<>();
        // Builds full URLs by prefixing BASE_URL to each stored server path, in the order the
        // paths were recorded.
        for (int i = 0; i < imagesList.size(); i++) {
            String url = CInterface.BASE_URL + imagesList.get(i);
            stringList.add(url);
        }
        images = stringList.toArray(new String[stringList.size()]);
        ArrayList<String> imageList = new ArrayList<>();
        Collections.addAll(imageList, images);

        // pro is the start position in this URL list; the result callback ignores any change made
        // in the gallery.
        Album.gallery(this)
                .checkedList(imageList)/* 全部图片，选中的会显示可取消标记 */
                .currentPosition(pro)/* 当前位置 */
                .onResult(new Action<ArrayList<String>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<String> list) {
                    }
                }).start();
    }

    private void previewImage(int position) {
        if (mAlbumFiles != null && mAlbumFiles.size() <= 0) {
            mAlbumFiles.remove(position - 1);
            Album.galleryAlbum(this).checkable(true).checkedList(mAlbumFiles).currentPosition(position)
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        }
                    })
                    .start();
        } else {
            ToastUtil.showToast("没有选择");
        }
    }


    @Override
    protected void setListener() {
        // Listeners are attached only if initViews has already created the adapter; otherwise none
        // are wired.
        if (adapter != null) {
            adapter.setItemClickListener(new CameraAdapter.OnImageItemClickListener() {
                @Override
                public void onImageSelect(int position) {
                    previewImages(position);
                }

                @Override
                public void openPhoto() {
                    // openDialog builds the chooser whose two choices lead to takePicture and
                    // selectImage.
                    openDialog();
                }

            });

            adapter.setDeleteImageClickListener(new CameraAdapter.OnDeleteImageClickListener() {
                @Override
                public void delete(int pro) {
                    // 只移除这张图自己的上传地址，上传中或上传失败的图还没有地址
                    imagesList.remove(mAlbumFiles.remove(pro).getThumbPath());
                    // filesList can be shorter than the grid while compressions are still pending,
                    // so the index is checked before removal.
                    if (filesList.size() > pro) {
                        filesList.remove(pro);
                    }
                    // number is the grid index under which the next compressed file will be
                    // uploaded, so it moves back by one for each deleted entry.
                    number--;
                    adapter.notifyDataSetChanged();
                }
            });

            adapter.setRestartClickListener(new CameraAdapter.OnRestartClickListener() {
                @Override
                public void onRestart(int position) {
                    // Retries the upload of the compressed file at this index; the reply comes
                    // back to updateImage with the same index.
                    commendPresenter.updateImage(CertificationActivity.this, filesList.get(position), position);
                }
            });
        }
    }

    @Override
    protected void initContent() {

    }

    @Override
    public void onError(Object object) {

    }

    @Override
    public void updateGetArea(AreaBean areaBean) {

    }

    @Override
    public void updateGetJobTitle(JobTitleBean jobTitleBean) {

    }

    @Override
    public void updateImage(ImageBean imageBean, int number) {
        // Only a success changes state; on failure the entry keeps its checked flag and the
        // adapter is still refreshed.
        if (imageBean.OK()) {
            // This number is the parameter, the index passed to commendPresenter.updateImage, and
            // it shadows the field of the same name.
            mAlbumFiles.get(number).setChecked(false);
            // 记下这张图的上传地址，删除时据此从imagesList中移除
            mAlbumFiles.get(number).setThumbPath(imageBean.getImage_url());
            // imagesList gains paths in reply order, which is the order sent on confirm and shown
            // in previewImages.
            imagesList.add(imageBean.getImage_url());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateDoctorInfo(DoctorsInfoBean doctorsInfoBean) {

    }

    @Override
    public void updateModifyDoctorInfo(SuccessBean successBean) {

    }

    @Override
    public void updateAddCertification(SuccessBean successBean) {
        // Any errmsg other than "ok" leaves the screen open with no message.
        if (successBean.getErrmsg().equals("ok")) {
            ToastUtil.showToast("上传成功");
            Intent intent = new Intent();
            intent.putExtra("flag", "success");
            // Returns result code 1 with the extra flag "success" to the caller, then closes.
            setResult(1, intent);
            finish();
        }
    }

    @Override
    public void updateModifyCertification(SuccessBean successBean) {
        // Same success handling as updateAddCertification, only with a different toast.
        if (successBean.getErrmsg().equals("ok")) {
            ToastUtil.showToast("修改成功");
            Intent intent = new Intent();
            intent.putExtra("flag", "success");
            setResult(1, intent);
            finish();
        }
    }

    /**
     * 获取之前认证信息资格图片等
     */
    @Override
    public void updateLookCertification(CertificationInfoBean certificationInfoBean) {
        // A failed lookup still reaches addHeader below, so the grid shows a placeholder cell
        // either way.
        if (certificationInfoBean.OK()) {
            //认证信息
            certifyId = certificationInfoBean.getCertification_id();
            if (!StringUtils.isEmpty(certifyId)) {
                // From here on, confirm calls modifyCertification with certifyId.
                isTag = true;
            }

            if (certificationInfoBean.getImages().size() != 0) {
                imagesList.addAll(certificationInfoBean.getImages());
                // Images are shown only when a certification id exists; without one they are still
                // kept in imagesList and sent on confirm.
                if (!StringUtils.isEmpty(certifyId)) {
                    if (imagesList.size() > 0) {
                        // Starting number at the image count puts the next upload at the grid
                        // index right after these entries. For example, three stored images give
                        // number 3, and the first new photo lands at index 3 once the placeholder
                        // is removed.
                        number = imagesList.size();
                        for (int i = 0; i < imagesList.size(); i++) {
                            AlbumFile file = new AlbumFile();
                            file.setMediaType(AlbumFile.TYPE_IMAGE);
                            // Marked "压缩" so compressWithLs skips these. path and thumbPath both
                            // hold the server path, and thumbPath is what lets delete drop it from
                            // imagesList.
                            file.setMimeType("压缩");
                            file.setBucketName("获取");
                            file.setPath(imagesList.get(i));
                            file.setThumbPath(imagesList.get(i));
                            mAlbumFiles.add(file);
                            // Keeps filesList aligned with the grid; these File objects wrap
                            // server paths, so retrying one of them passes that path to the
                            // upload.
                            filesList.add(new File(imagesList.get(i)));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        addHeader();
    }

    @Override
    public void updateDoctorCode(DoctorCodeBean doctorCodeBean) {

    }

    @Override
    public void updateDoctorIncome(DoctorInComeBean doctorInComeBean) {

    }

    @Override
    public void updatePatientAudit(PatientAuditBean patientAuditBean) {

    }

    @Override
    public void updateDoctorNews(DoctorNoticeBean doctorNoticeBean) {

    }

    @Override
    public void bindCart(SuccessBean successBean) {

    }

    @Override
    public void patientAudit(SuccessBean successBean) {

    }

    @Override
    public void myIndex(MyIndexBean indexBean) {

    }

    @Override
    public void getMoney(SuccessBean successBean) {

    }

    @Override
    public void doctorAudit(SuccessBean successBean) {

    }

    @Override
    public void incomeInfo(IncomeInfoBean incomeInfoBean) {

    }

    @Override
    public void updateModifyAssistantDoctor(SuccessBean successBean) {

    }

    @OnClick({R.id.btn_sure, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                if (upImageBeen.size() > 0) {
                    for (int i = 0; i < imagesList.size(); i++) {
                        String url = upImageBeen.get(i).getUrl();
                        imagesList.add(url);
                    }
                }
                // A snapshot of imagesList at tap time; images whose upload has not yet returned
                // are not included.
                images = imagesList.toArray(new String[imagesList.size()]);
                // 认证
                if (isTag) {
                    adminPresenter.modifyCertification(this, certifyId, images);
                } else {
                    adminPresenter.addCertification(this, getDoctorId(), images);
                }
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void openDialog() {
        // A new dialog is built on every call, and its camera and album choices lead to
        // takePicture and selectImage.
        certificDialog = new CertificDialog(this);
        certificDialog.setOpenClickListener(new CertificDialog.OnOpenCameraClickListener() {
            @Override
            public void openCamera() {
                takePicture();
            }
        });

        certificDialog.setOpenPhotoClickListener(new CertificDialog.OnOpenPhotoClickListener() {
            @Override
            public void openPhoto() {
                selectImage();
            }
        });
    }

    private void takePicture() {
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        // Drops the trailing placeholder before adding the photo, so the
                        // placeholder is expected to be last; addHeader puts it back if there is
                        // room.
                        mAlbumFiles.remove(mAlbumFiles.size() - 1);
                        AlbumFile file = new AlbumFile();
                        file.setBucketName("camera");
                        // Any mime type other than "压缩" makes compressWithLs pick this file up.
                        file.setMimeType("camera");
                        file.setChecked(true);
                        file.setMediaType(AlbumFile.TYPE_IMAGE);
                        file.setPath(result);
                        mAlbumFiles.add(file);
                        // Passes the whole grid, and compressWithLs filters it down to entries not
                        // yet compressed.
                        compressWithLs(mAlbumFiles);
                        addHeader();
                    }
                }).onCancel(new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
                ToastUtil.showToast("取消了");
            }
        }).start();
    }


    private void selectImage() {
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(2)
                .selectCount(9 - mAlbumFiles.size())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // Removes the trailing placeholder so the new picks follow the existing
                        // images.
                        if (mAlbumFiles.size() > 0) {
                            mAlbumFiles.remove(mAlbumFiles.size() - 1);
                        }
                        mAlbumFiles.addAll(result);
                        compressWithLs(mAlbumFiles);
                        addHeader();
                    }
                }).onCancel(new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
                ToastUtil.showToast("取消了");
            }
        })
                .start();
    }

    // 压缩图片 Listener 方式，压缩成功后上传
    private void compressWithLs(List<AlbumFile> files) {
        // Cleared first so files listed in an earlier call are not sent again.
        photos.clear();
        for (int i = 0; i < files.size(); i++) {
            // Entries marked "压缩" are skipped: the placeholder, server images and picks whose
            // compression has already succeeded.
            if (!files.get(i).getMimeType().equals("压缩")) {
                photos.add(files.get(i).getPath());
            }
        }
        Luban.with(this)
                .load(photos)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    // Each result takes the grid index held in number, so this relies on Luban
                    // reporting files in the order of photos. For example, two server images give
                    // number 2, so a new pick at index 2 is marked and uploaded as index 2, and
                    // number becomes 3.
                    @Override
                    public void onSuccess(File file) {
                        //将压缩好的图片添加到集合内
                        filesList.add(file);
                        //修改图片状态
                        mAlbumFiles.get(number).setMimeType("压缩");
                        commendPresenter.updateImage(CertificationActivity.this, file, number);
                        number++;
                    }

                    // A failed compression adds no file and does not advance number.
                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

}
