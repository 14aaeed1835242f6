/*
 * Shows a screen whose top bar has a back button and a contract download button, and downloads a
 * file to external storage with a progress dialog. initView reads the intent extras and builds the
 * top bar. The download button sends the thumb extra as the URL and the title extra as the file
 * name to okDownFile. okDownFile streams the response on an OkHttp worker thread and posts
 * percentages to the handler, which moves the shared progressDialog and dismisses it at 100.
 * onActivityResult hands a picked Uri to whichever upload callback is pending.
 */
package com.fentalin.shanshang.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseActivity;
import com.fentalin.shanshang.view.TBSFileView;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyWebViewActivity extends BaseActivity {
    /**
     * Keys for the intent extras read in initView. The isShowTitle flag uses a literal key
     * instead.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String THUMB = "thumb";
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tvs_file)
    TBSFileView pdfLoadView;
    private String url, title, description, thumb;
    private ValueCallback<Uri[]> uploadFiles;
    private ValueCallback<Uri> uploadFile;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    private boolean isShowTitle;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // An exception while reading extras or building the top bar is swallowed, so the fields
        // set before it keep their values and the rest stay null.
        try {
            url = getIntent().getStringExtra(URL);
            title = getIntent().getStringExtra(TITLE);
            description = getIntent().getStringExtra(DESCRIPTION);
            thumb = getIntent().getStringExtra(THUMB);
            // Defaults to true, so the title shows unless a caller passes false.
            isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
            initTopBar(title);
        } catch (Exception e) {

        }
        pb.setMax(100);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_my_web_view;
    }

    private void initTopBar(String title) {
        //返回按钮
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
        // With isShowTitle false the title is blank, even when a title extra was given.
        mTopBar.setTitle(!isShowTitle ? "" : title);//标题
        // The button is created with the id R.id.full_id, and a click starts a download of the
        // contract.
        Button full = mTopBar.addRightTextButton("下载合同",
                R.id.full_id);
        full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadContract();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // Request code 0 is the file picker. Each pending callback gets one value and is then
            // cleared, so a later result cannot reach it again.
            if (requestCode == 0) { // 选择文件返回
                if (uploadFile != null) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (uploadFiles != null) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    // The multi-file callback always gets a one-element array, which is {null}
                    // when the result Intent is null.
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // On cancel only the single-file callback is answered; uploadFiles stays pending.
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void downloadContract() {
        // The file name is the title extra, so it must be a plain name inside the save folder or
        // the write below is refused.
        okDownFile(thumb, title);
    }

    /**
     * Replaced by each okDownFile call, then read by the network callback and the handler. A
     * progress message that arrives before the first download would find it null.
     */
    ProgressDialog progressDialog;

    /**
     * 执行下载
     *
     * @param url
     * @param fileName
     */
    private void okDownFile(final String url, final String fileName) {
        progressDialog = new ProgressDialog(mContext_two);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so it stays up until the failure path or the handler's 100 message
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The shanshang folder is created before the request is sent, so the callback can open a
        // file in it directly.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/shanshang/";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        // A null or malformed URL makes the request builder throw before anything is enqueued, and
        // that is caught at the bottom.
        try {
            final Request request = new Request.Builder().url(url).build();
            final Call call = okHttpClient.newCall(request);
            // The callbacks run on an OkHttp worker thread. Progress therefore goes through the
            // handler rather than straight to the dialog.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, IOException e) {
                    Log.i("SS","下载失败");
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/shanshang/";
                    try {
                        // An error status such as 404 saves nothing and is reported as a failure.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        is = response.body().byteStream();
                        // This is -1 when the server sends no length. The percentage below is then
                        // negative and is replaced by the final message after the loop.
                        long total = response.body().contentLength();
                        File saveDir = new File(savePath);
                        File file = new File(saveDir, fileName);
                        // A name that resolves outside saveDir, such as one containing "../", is
                        // rejected. The IOException is caught below, which reports the failure.
                        if (!file.getCanonicalPath().startsWith(saveDir.getCanonicalPath() + File.separator)) {
                            throw new IOException("Invalid file name: " + fileName);
                        }
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Float math gives a whole percent. With total 10000, the first
                            // 2048-byte chunk gives 20 and the last chunk gives 100. The 100 makes
                            // the handler show success and close the dialog.
                            int progress = (int) (sum * 1.0f / total * 100);
                            Log.i("SS", "progress=" + progress);
                            // 将进度发送给Handler
                            Message msg = handler.obtainMessage();
                            msg.what = 1;
                            msg.arg1 = progress;
                            handler.sendMessage(msg);
                        }
                        fos.flush();
                        // Without a content length no chunk reports 100, so the end is reported here.
                        if (total <= 0) {
                            handler.sendMessage(handler.obtainMessage(1, 100, 0));
                        }
                        Log.i("SS", "文件下载成功!");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showLong("文件下载失败");
                        progressDialog.dismiss();
                    } finally {
                        // The streams are closed on both success and failure. A close error is
                        // only printed.
                        if (is != null)
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        if (fos != null)
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                    }
                }
            });
        } catch (Exception e) {
            ToastUtils.showLong("文件下载失败");
            progressDialog.dismiss();
        }

    }

    /**
     * The no-argument Handler attaches to the looper of the thread that creates the activity, the
     * main thread, so handleMessage can touch the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int progress = msg.arg1;
                progressDialog.setProgress(progress);
            }
            // Any message whose arg1 is 100 ends the download, whatever its what value.
            if (msg.arg1 == 100) {
                ToastUtils.showLong("合同下载成功！请到手机shanshang文件目录查看");
                progressDialog.dismiss();
            }
        }
    };

}
