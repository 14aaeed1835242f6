/*
 * Lets the user pick local images into two grids, up to nine in the first and up to three in the
 * second, starting from lists passed in the launching intent, and uploads them when the user
 * confirms. onOk turns every selection into a CommonFile in commonFileOlds and calls getAuthImage
 * for each one. Each credential reply starts its own upload client in uploadImage, and every
 * successful upload appends to commonFileNews. Once commonFileNews holds as many entries as
 * commonFileOlds, the results and selections are posted in a MsgEvent on the EventBus and the
 * activity finishes. The "type" extra "1" hides the group, relabels a heading, posts a different
 * event code and leaves selectList2 out of the result bundle.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseActivity;
import com.fentalin.shanshang.base.BaseObserver;
import com.fentalin.shanshang.core.eventbus.Code;
import com.fentalin.shanshang.core.eventbus.MsgEvent;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.AuthImage;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.ui.adapter.GridImageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加图片
 */
public class AddPicActivity extends BaseActivity {

    /**
     * adapter shows selectList in recyclerView and adapter2 shows selectList2 in recyclerView2;
     * onActivityResult gives them new lists after each pick.
     */
    private GridImageAdapter adapter, adapter2;
    /**
     * Cap for the first grid, used by both its adapter and its gallery picker; the second grid
     * uses a literal 3 in both places.
     */
    private int maxSelectNum = 9;
    /**
     * Request code for the second grid's picker. It must differ from PictureConfig.CHOOSE_REQUEST,
     * which the first grid uses, because both are case labels in one switch in onActivityResult.
     */
    public final int CHOOSE_REQUEST = 200;
    private List<LocalMedia> selectList = new ArrayList<>();

    private List<LocalMedia> selectList2 = new ArrayList<>();

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;

    @BindView(R.id.group)
    Group group;

    @BindView(R.id.tv_zw1)
    TextView tv_zw1;

    /**
     * Stays "0" until initData reads the extra; "1" selects the reduced mode and the
     * CODE_JZ_ADDPIC event code.
     */
    String type = "0";
    /**
     * Loading dialog shown by onOk and dismissed on finishing, on the empty case, on a credential
     * error, on an upload failure or on an expired token.
     */
    QMUITipDialog tipDialog;
    /**
     * Holds only the client most recently made in uploadImage; each call replaces it, so the
     * callbacks use their own captured reference instead.
     */
    VODUploadClient uploader;

    @Override
    public void initView() {
        initTopBar();
        // Built once here and reused by every press of OK.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("图片上传中...")
                .create(false);
    }

    @Override
    public void initData() {
        try {
            //接收传递过来的数据
            selectList = (List<LocalMedia>) getIntent().getSerializableExtra("selectList");
            selectList2 = (List<LocalMedia>) getIntent().getSerializableExtra("selectList2");
            type = getIntent().getStringExtra("type");
            // If the "type" extra is missing, getStringExtra gives null and equals throws; the
            // catch then sets type to "2", a non-"1" mode, keeping whatever assignments had
            // already run.
            if (type.equals("1")) {
                group.setVisibility(View.GONE);
                tv_zw1.setText("照片");
            }

        } catch (Exception e) {
            type = "2";
        }
        // The adapters are built only after the lists are read, because each adapter receives the
        // list reference when it is created.
        initAddPic();
        initAddPic2();


    }

    private void initTopBar() {
        mTopBar.setTitle("添加图片");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only shows the confirm dialog; finishing happens in its confirm
                // action, while the exit transition is applied right away.
                showMessageNegativeDialog();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_pic;
    }

    public void initAddPic() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext_two, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(mContext_two, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {

                // A tap opens the full-screen preview of the whole list at that position, but only
                // when the item's type maps to 1 through pictureToVideo; other values do nothing.
                // The size check skips an empty list.
                if (selectList.size() > 0) {
                    int pictype = PictureMimeType.pictureToVideo(selectList.get(position).getPictureType());
                    switch (pictype) {
                        case 1:

                            PictureSelector.create(AddPicActivity.this).themeStyle(R.style.picture_Sina_style).openExternalPreview(position, selectList);

                            break;


                    }
                }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens an image-only gallery with multiple selection of 1 to maxSelectNum images,
            // compression on and cropping off, with selectList preselected; the result returns to
            // onActivityResult under PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(AddPicActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_Sina_style)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(16, 9)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .cropCompressQuality(90)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }
    };


    public void initAddPic2() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext_two, 4, GridLayoutManager.VERTICAL, false);
        recyclerView2.setLayoutManager(manager);
        // Same setup as the first grid, but bound to selectList2, capped at 3, and given its own
        // add listener so its picks come back under CHOOSE_REQUEST.
        adapter2 = new GridImageAdapter(mContext_two, onAddPicClickListener2);
        adapter2.setList(selectList2);
        adapter2.setSelectMax(3);
        recyclerView2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {

                if (selectList2.size() > 0) {
                    int pictype = PictureMimeType.pictureToVideo(selectList2.get(position).getPictureType());
                    switch (pictype) {
                        case 1:
                            PictureSelector.create(AddPicActivity.this).themeStyle(R.style.picture_Sina_style).openExternalPreview(position, selectList2);
                            break;

                    }
                }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Mirrors the first picker with a cap of 3 and selectList2 preselected; the result
            // arrives under this activity's CHOOSE_REQUEST (200).
            PictureSelector.create(AddPicActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_Sina_style)
                    .maxSelectNum(3)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(16, 9)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(selectList2)
                    .cropCompressQuality(90)
                    .minimumCompressSize(100)
                    .forResult(CHOOSE_REQUEST);


        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the grids keep their old lists.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // The adapter must be handed the new list object, because the field now points
                    // somewhere other than the list the adapter held.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList2 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList2) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapter2.setList(selectList2);
                    adapter2.notifyDataSetChanged();
                    break;
            }

        }
    }

    private String getPath() {
        // mkdirs returns false when the folder already exists or cannot be made, yet both branches
        // return the same path, so the caller gets it either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }


    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * "取消" only closes the dialog; the negative-styled "确定" finishes the activity and then
     * dismisses itself.
     */
    private void showMessageNegativeDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext_two)
                .setTitle("提示")
                .setMessage("退出后本次操作将无法保存，是否确定退出？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        finish();
                        dialog.dismiss();

                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Files to upload, built by onOk from both grids; its size is the completion target checked in
     * uploadImage.
     */
    List<CommonFile> commonFileOlds = new ArrayList<>();
    /**
     * Finished uploads, added by the upload callbacks in completion order, which need not match
     * the selection order.
     */
    List<CommonFile> commonFileNews = new ArrayList<>();

    @OnClick({R.id.tv_ok})
    public void onOk() {
        // Clearing both lists makes each press start a fresh batch; the dialog stays up until the
        // batch ends or fails.
        tipDialog.show();
        commonFileOlds.clear();
        commonFileNews.clear();
        // First-grid images get file type 2 and second-grid images file type 3, and both go into
        // commonFileOlds. Example: 4 and 2 picks give 6 entries and 6 credential requests.
        for (int i = 0; i < selectList.size(); i++) {
            CommonFile commonFile = new CommonFile();
            commonFile.setFilePath(getPathUrl(selectList.get(i)));
            commonFile.setFileType(2);
            commonFileOlds.add(commonFile);

        }
        for (int i = 0; i < selectList2.size(); i++) {
            CommonFile commonFile = new CommonFile();
            commonFile.setFilePath(getPathUrl(selectList2.get(i)));
            commonFile.setFileType(3);
            commonFileOlds.add(commonFile);

        }


        // All requests are sent before the empty check, so when there is at least one picture,
        // finishing happens later in uploadImage.
        for (int i = 0; i < commonFileOlds.size(); i++) {
            getAuthImage(commonFileOlds.get(i).getFileType(), commonFileOlds.get(i).getFilePath());
        }
        // With no picture left there is nothing to upload: the empty lists are handed back at once.
        if (commonFileOlds.isEmpty()) {
            // Chooses the event code the same way uploadImage does, but this bundle carries
            // selectList2 in both modes.
            MsgEvent eventMsg = new MsgEvent(type.equals("1") ? Code.CODE_JZ_ADDPIC : Code.CODE_ADDPIC, "");
            Bundle bl = new Bundle();
            bl.putSerializable("commonFileImages", (Serializable) commonFileNews);
            bl.putSerializable("selectList", (Serializable) selectList);
            bl.putSerializable("selectList2", (Serializable) selectList2);
            eventMsg.putBundle(bl);
            EventBus.getDefault().post(eventMsg);
            tipDialog.dismiss();
            finish();
        }

    }


    public void getAuthImage(int fileType, String picPath) {

        // Asks the server for an upload credential for one jpg image; the call runs on the io
        // scheduler and the result is delivered on the main thread.
        ServerApi.FileAuthImage(new TypeToken<LzyResponse<AuthImage>>() {
        }.getType(), "图片", "jpg").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<LzyResponse<AuthImage>, AuthImage>() {
            @Override
            public AuthImage apply(LzyResponse<AuthImage> authImageLzyResponse) throws Exception {
                // Unwraps the payload from the response envelope.
                return authImageLzyResponse.obj;
            }
        }).subscribe(new BaseObserver<AuthImage>(mContext) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AuthImage authImage) {
                // fileType and picPath are captured per call, so each credential is paired with
                // the file that requested it even when replies arrive out of order.
                uploadImage(fileType, picPath, authImage);

            }

            @Override
            public void onError(Throwable e) {
                // A failed credential request hides the loading dialog, while the other files keep
                // going; this file adds nothing to commonFileNews, so the batch does not finish.
                super.onError(e);
                tipDialog.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void uploadImage(int fileType, String picPath, AuthImage authImage) {
        // Each file gets its own client, so files upload in parallel. The callback keeps this
        // file's type, credential and client.
        uploader = new VODUploadClientImpl(getApplicationContext());
        final VODUploadClient client = uploader;
        // 上传回调。
        VODUploadCallback callback = new VODUploadCallback() {

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                super.onUploadSucceed(info);
                CommonFile item = new CommonFile();
                // The stored path is the server's image id from the credential, not a local path;
                // reqPath holds the URL of the uploaded object.
                item.setFilePath(authImage.getImageId());
                item.setFileType(fileType);
                item.setReqPath("https://" + info.getBucket() + info.getEndpoint().replaceFirst("https://", ".") + "/" + info.getObject());
                commonFileNews.add(item);
                // Completion needs every file in the batch to succeed: with 6 entries in
                // commonFileOlds, only the sixth success posts the event and finishes.
                if (commonFileNews.size() == commonFileOlds.size()) {

                    // The non-"1" mode posts CODE_ADDPIC with both selection lists; mode "1" posts
                    // CODE_JZ_ADDPIC without selectList2.
                    if (!type.equals("1")) {
                        MsgEvent eventMsg = new MsgEvent(Code.CODE_ADDPIC, "");
                        Bundle bl = new Bundle();
                        bl.putSerializable("commonFileImages", (Serializable) commonFileNews);
                        bl.putSerializable("selectList", (Serializable) selectList);
                        bl.putSerializable("selectList2", (Serializable) selectList2);
                        eventMsg.putBundle(bl);
                        EventBus.getDefault().post(eventMsg);
                    } else {
                        MsgEvent eventMsg = new MsgEvent(Code.CODE_JZ_ADDPIC, "");
                        Bundle bl = new Bundle();
                        bl.putSerializable("commonFileImages", (Serializable) commonFileNews);
                        bl.putSerializable("selectList", (Serializable) selectList);
                        eventMsg.putBundle(bl);
                        EventBus.getDefault().post(eventMsg);
                    }
                    tipDialog.dismiss();
                    finish();
                }
                LogUtils.d("commonFileNews:" + commonFileNews.size());
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                super.onUploadFailed(info, code, message);
                // A failure hides the dialog and shows a retry toast but leaves the activity open;
                // since this file never joins commonFileNews, the batch does not finish, and a new
                // press of OK starts over.
                tipDialog.dismiss();
                ToastUtils.showLong("上传失败，请重试！");
                LogUtils.d("onUploadFailed:" + message);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                super.onUploadProgress(info, uploadedSize, totalSize);

            }


            @Override
            public void onUploadTokenExpired() {
                super.onUploadTokenExpired();
                // An expired token only hides the dialog; no new credential is requested here.
                tipDialog.dismiss();
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                super.onUploadStarted(info);
                // 文件开始上传
                client.setUploadAuthAndAddress(info, authImage.getUploadAuth(),
                        authImage.getUploadAddress());
            }
        };
        // The callback is set before the file is added and the upload started; each part is 1024 *
        // 1024 = 1048576 bytes.
        uploader.init(callback);
        uploader.setPartSize(1024 * 1024);
        uploader.addFile(picPath, getVodInfo());
        uploader.start();


    }

    private VodInfo getVodInfo() {
        // 点播上传相关设置
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题");
        vodInfo.setDesc("描述." );
        vodInfo.setCateId(1);
        vodInfo.setIsProcess(true);
        vodInfo.setCoverUrl("");
        List<String> tags = new ArrayList<String>();
        tags.add("标签");
        vodInfo.setTags(tags);
        vodInfo.setPriority(7);
        return vodInfo;
    }

    public String getPathUrl(LocalMedia media) {
        String imagePath;
        // Example: cut true and compressed false returns getCutPath(); cut true and compressed
        // true skips the first branch and returns getCompressPath(); both false returns getPath().
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            imagePath = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            imagePath = media.getCompressPath();
        } else {
            // 原图
            imagePath = media.getPath();
        }
        return imagePath;
    }


}
