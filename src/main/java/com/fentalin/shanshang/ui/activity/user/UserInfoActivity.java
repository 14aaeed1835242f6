/*
 * Shows the stored user's name, sex and avatar and lets each be edited, with every edit ending in
 * upUserInfo, which sends name, sex and logo together. Name and sex edits go straight from their
 * dialogs to upUserInfo. An avatar edit takes a longer path: the picker, then onActivityResult,
 * then getAuthImage to fetch upload credentials, then uploadImage for the VOD upload, and finally
 * upUserInfo with the new image id. The fields sex and logo carry the current values between these
 * steps, and tipDialog is the one busy indicator shared by all of them.
 */
package com.fentalin.shanshang.ui.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseActivity;
import com.fentalin.shanshang.base.BaseObserver;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.AuthImage;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.model.UserInfo;
import com.fentalin.shanshang.utils.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex2)
    TextView tv_sex2;
    @BindView(R.id.iv_userPic)
    QMUIRadiusImageView iv_userPic;
    /**
     * Dialog style used by both the name dialog and the sex menu.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    /**
     * Replaced by a new client on each avatar upload; the upload callback reads this field, so it
     * refers to the most recent client.
     */
    VODUploadClient uploader;
    UserInfo userInfo = new UserInfo();
    String[] typeName = {"realName", "sex", "logo"};
    /**
     * Sex code sent to the server: initData shows 1 as 男士 and any other value as 女士, and the menu
     * stores which + 1, so 先生 gives 1 and 女士 gives 2.
     */
    int sex;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private int CHOOSE_REQUEST = 332;
    private List<LocalMedia> selectImageList = new ArrayList<>();
    QMUITipDialog tipDialog;
    /**
     * Image id sent as the logo in every update; it starts as the stored logo and is replaced only
     * after a successful upload.
     */
    String logo;

    @Override
    public int intiLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        mTopBar.setTitle("个人中心");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);

            }
        });
        // Built once and reused: upUserInfo shows it while subscribing, and the avatar flow shows
        // it from pick until upload success or failure.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
    }


    @Override
    public void initData() {
        // logo and sex are seeded here because upUserInfo always sends name, sex and logo together.
        userInfo.loadUser();
        // Seeded so that a name-only or sex-only edit resends the existing values instead of blank
        // ones.
        logo = userInfo.getLogo();
        sex = userInfo.getSex();
        tv_name.setText(userInfo.getRealName());
        if (userInfo.getSex() == 1) {
            tv_sex2.setText("男士");
        } else {
            tv_sex2.setText("女士");
        }
        // With an empty logo path, nothing is loaded and the view keeps its layout image;
        // otherwise the image loads at 70x70.
        if (ObjectUtils.isNotEmpty(userInfo.getLogoPath())) {
            ImageLoader.loadImageWH(iv_userPic, userInfo.getLogoPath(), 70, 70);
        }
    }

    /**
     * 更新用户信息
     */
    protected void upUserInfo() {
        // The anonymous TypeToken subclass keeps the full generic type LzyResponse<KeyValue> so
        // the response can be parsed into it.
        Type mType = new TypeToken<LzyResponse<KeyValue>>() {
        }.getType();
        // Reads the name from tv_name rather than from userInfo, so callers must set the text
        // first; the request runs on the io scheduler, results arrive on the main thread, and map
        // unwraps obj.
        ServerApi.upUserInfo(mType, tv_name.getText().toString(), sex, logo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<LzyResponse<KeyValue>, KeyValue>() {
            @Override
            public KeyValue apply(LzyResponse<KeyValue> lzyResponse) throws Exception {
                return lzyResponse.obj;
            }

        }).subscribe(new BaseObserver<KeyValue>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Shown when the request is subscribed; onError and onComplete each dismiss it, so
                // it closes on either outcome.
                tipDialog.show();
            }

            @Override
            public void onNext(KeyValue api) {
                super.onNext(api);
                ToastUtils.showShort("修改成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tipDialog.dismiss();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                tipDialog.dismiss();
            }

        });

    }

    @OnClick(R.id.tv_name)
    public void showFirstNameDialog() {
        // The builder is referenced inside the confirm action to read what was typed.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("姓名")
                .setPlaceholder("请填入您的姓名")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    CharSequence text = builder.getEditText().getText();
                    // Empty or null input keeps the dialog open and only shows a toast, so a blank
                    // name is never sent.
                    if (text != null && text.length() > 0) {
                        // The text is set before upUserInfo because that method takes the name
                        // from this view.
                        tv_name.setText(text);
                        dialog.dismiss();
                        upUserInfo();
                    } else {
                        Toast.makeText(mContext_two, "请填入您的姓名", Toast.LENGTH_SHORT).show();
                    }
                }).create(mCurrentDialogStyle).show();
    }

    @OnClick(R.id.tv_sex2)
    public void showMenuDialog() {
        final String[] items = new String[]{"先生", "女士"};
        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index maps to the sex code: index 0 (先生) stores 1 and index 1 (女士)
                        // stores 2, before the update is sent.
                        tv_sex2.setText(items[which]);
                        sex = which + 1;
                        upUserInfo();
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * 选择头像图片
     */
    @OnClick(R.id.iv_userPic)
    public void onChooseAvatar() {
        // Opens an image-only picker limited to exactly one image, with a camera entry and
        // compression; the result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)

                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false

                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// int 裁剪比例
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_REQUEST) {
                selectImageList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectImageList) {
                    Log.i("图片-----》", media.getPath());
                }
                // The first image is previewed locally at once, then credentials are requested;
                // the tip dialog stays up while the upload runs.
                if (ObjectUtils.isNotEmpty(selectImageList)) {
                    Glide.with(mContext_two).load(getPath(selectImageList.get(0))).into(iv_userPic);
                    getAuthImage(1, getPath(selectImageList.get(0)));
                    tipDialog.show();
                }
            }
        }
    }

    public void getAuthImage(int fileType, String picPath) {
        Type mType = new TypeToken<LzyResponse<AuthImage>>() {
        }.getType();
        // Requests upload credentials for a jpg image; the returned AuthImage supplies the upload
        // auth, the upload address and the image id that becomes the logo.
        ServerApi.FileAuthImage(mType, "图片", "jpg").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<LzyResponse<AuthImage>, AuthImage>() {
            @Override
            public AuthImage apply(LzyResponse<AuthImage> lzyResponse) throws Exception {
                return lzyResponse.obj;
            }
        }).subscribe(new BaseObserver<AuthImage>(mContext) {
            @Override
            public void onNext(AuthImage authImage) {
                //上传图片
                uploadImage(fileType, picPath, authImage);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tipDialog.dismiss();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * A new client is created for each upload, and uploader is replaced. The auth and address in
     * authImage are applied per file when the upload starts.
     */
    public void uploadImage(int fileType, String filePath, AuthImage authImage) {
        uploader = new VODUploadClientImpl(getApplicationContext());
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                super.onUploadSucceed(info);
                CommonFile commonFile = new CommonFile();
                commonFile.setFilePath(authImage.getImageId());
                commonFile.setFileType(fileType);
                commonFile.setReqPath("https://" + info.getBucket() + info.getEndpoint().replaceFirst("https://", ".") + "/" + info.getObject());
                // The logo is updated before upUserInfo, because upUserInfo sends this field.
                logo = authImage.getImageId();
                upUserInfo();
                tipDialog.dismiss();
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String errorCode, String errorMsg) {
                super.onUploadFailed(info, errorCode, errorMsg);
                // On failure, logo keeps its previous value, so no update is sent to the server.
                tipDialog.dismiss();
                ToastUtils.showLong("上传失败，请重试！");
                LogUtils.d("onUploadFailed:" + errorMsg);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                super.onUploadProgress(info, uploadedSize, totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                super.onUploadTokenExpired();
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                super.onUploadStarted(info);
                // The credentials are attached when the file starts uploading, because addFile
                // only carries the path and the VOD metadata.
                uploader.setUploadAuthAndAddress(info, authImage.getUploadAuth(), authImage.getUploadAddress());
            }
        };
        //初始化
        uploader.init(callback);
        // 设置分片大小
        uploader.setPartSize(1048576);
        // Queues the single picked file; start() begins the upload, and the callback above handles
        // the result.
        uploader.addFile(filePath, getVodInfo());//传入文件路径和点播信息
        uploader.start();
    }

    /**
     * Builds the same fixed metadata for every upload: title, description, category 1, processing
     * on, an empty cover URL, one tag and priority 7.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();

        vodInfo.setTitle("标题");
        vodInfo.setDesc("描述.");
        vodInfo.setCateId(1);
        vodInfo.setIsProcess(true);
        vodInfo.setCoverUrl("");
        List<String> tags = new ArrayList<>();
        tags.add("标签");
        vodInfo.setTags(tags);
        vodInfo.setPriority(7);

        return vodInfo;
    }


}
