/*
 * Shows a record fetched by id, with its title, date, read count and HTML content, and lets the
 * user save a file from a URL to external storage. initData reads the id, title and URL from the
 * launching intent. getData then requests the record through ServerApi on an io thread and
 * delivers it on the main thread to updateUI. The top bar's right button starts okDownFile, which
 * streams the response body on an OkHttp thread into a folder on external storage and reports
 * percent progress through handler messages. The handler moves the progress dialog and, when the
 * value reaches 100, shows a success toast and closes it.
 */
package com.fentalin.shanshang.ui.activity.new_house;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseLoadingActivity;
import com.fentalin.shanshang.base.BaseLoadingViewObserver;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.NewsModel;
import com.fentalin.shanshang.widget.NewsContentWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ContractDetailsActivity extends BaseLoadingActivity{
    public static final String THUMB = "thumb";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";

    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_created_at)
    TextView tv_created_at;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.wv_webView)
    NewsContentWebView webView;
    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    /**
     * thumb is used as the download URL for the contract and title, with the file's extension, as
     * the saved file's name.
     */
    private String title, description, id, thumb;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    /**
     * Created anew for each download in okDownFile and used by the handler and the OkHttp
     * callbacks, so it always refers to the most recent download's dialog.
     */
    ProgressDialog progressDialog;
    @Override
    public int intiLayout() {
        return R.layout.activity_news_details;
    }
    @Override
    public void initView() {
        // The base setup runs first. The WebView is configured before any content is loaded into
        // it.
        super.initView();
        initWebViewSetting();
        initTopBar();
    }

    @Override
    public void initData() {
        try {
            // Read before getData because the request uses id. getStringExtra returns null for a
            // missing extra, which leaves that field null.
            id = getIntent().getStringExtra("id");
            title = getIntent().getStringExtra(TITLE);
            thumb = getIntent().getStringExtra(THUMB);
        } catch (Exception e){}
        getData();
    }

    private void initTopBar(){
        // The back button closes the activity. Calling overridePendingTransition after finish
        // replaces the default exit animation with a slide to the right.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
        // The right text button starts a download of thumb, saved under title.
        mTopBar.addRightTextButton("下载合同", R.id.full_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadContract();
            }
        });
    }

    public void getData() {
        // The anonymous TypeToken subclass keeps the full generic type LzyResponse<NewsModel>
        // despite erasure, and that type is passed to ServerApi.
        Type typeToken = new TypeToken<LzyResponse<NewsModel>>() {
        }.getType();

        // The request runs on the io scheduler. map and the observer come after observeOn, so they
        // run on the main thread.
        ServerApi.getNewsById(typeToken,id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<NewsModel>, NewsModel>() {
                    @Override
                    public NewsModel apply(LzyResponse<NewsModel> response) throws Exception {
                        // In RxJava 2 a mapper returning null signals an error, so a response with
                        // a null obj ends in onError instead of onNext.
                        return response.obj;
                    }
                }).subscribe(new BaseLoadingViewObserver<NewsModel>() {
                    @Override
                    public void onNext(NewsModel data) {
                        super.onNext(data);
                        updateUI(data);
                    }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                allError(e);
            }

            @Override
            public void onShowLong() {
                // onShowLong and onHideLong show and hide the inherited xLoadingView while the
                // request is in flight.
                xLoadingView.showLoading();
            }

            @Override
            public void onHideLong() {
                xLoadingView.hide();
            }
        });
    }

    private void updateUI(NewsModel data){

        tv_title.setText(data.getTitle());
        tv_created_at.setText(data.getCreateTimeStr());
        // The read count is shown with a fixed suffix, e.g. 12 becomes "12人浏览".
        tv_source.setText(data.getReadCount()+"人浏览");
        webView.loadRenderedContent(data.getContentStr());
    }
    public void initWebViewSetting(){
        WebSettings set = webView.getSettings();
        set.setTextSize(WebSettings.TextSize.NORMAL); //设置字体大小
        set.setDefaultTextEncodingName("UTF-8");  //设置默认utf-8编码
        // With LOAD_NO_CACHE every load goes to the network instead of reusing cached responses.
        set.setCacheMode(WebSettings.LOAD_NO_CACHE); //Cache的使用
        set.setLoadsImagesAutomatically(true); //加载网络数据时自动加载图片
        set.setJavaScriptEnabled(true);
        set.setNeedInitialFocus(false);
        set.setSavePassword(false);
        set.setSaveFormData(false);
        set.setLoadWithOverviewMode(true);
        set.setUseWideViewPort(true);
        set.setAppCacheEnabled(true);
        set.setDomStorageEnabled(true);
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setDrawingCacheEnabled(false);
        set.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same view and returning true keeps navigation inside
                // the WebView.
                view.loadUrl(url);
                return true;
            }

            @SuppressLint("NewApi")
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 重新测量
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // Measuring with UNSPECIFIED on both axes after the page finishes lets the WebView
                // report its full content size.
                webView.measure(w, h);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public View bindLoadingView() {
        // Supplies v_loading to the base activity as its loading view.
        return v_loading;
    }

    private void downloadContract() {
        // thumb is the URL and title the base of the saved file's name.
        okDownFile(thumb, title);
    }

    private void okDownFile(String url, final String name) {
        // The dialog is non-cancelable and shown before the request starts. It stays up until the
        // handler or a failure path dismisses it.
        progressDialog = new ProgressDialog(mContext_two);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
        //获取SDCard目录+自定义文件夹;
        String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/shanshang/";
        //创建目录
        File file = new File(saveDir);
        // Creates the shanshang folder on external storage if it is absent. onResponse rebuilds
        // the same path.
        if (!file.exists()) {
            //按照指定的路径创建文件夹
            file.mkdirs();
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        try {
            // A URL OkHttp cannot parse throws while the request is built. The outer catch below
            // then shows a toast and dismisses the dialog.
            Request request = new Request.Builder().url(url).build();
            // Callbacks run on an OkHttp worker thread, so progress reaches the dialog through
            // handler rather than directly.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //下载失败
                    Log.i("SS", "下载失败");
                    // A network failure only closes the dialog. No toast is shown on this path.
                    progressDialog.dismiss();
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    // The body is copied in chunks of up to 2048 bytes.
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
                        // contentLength is -1 when the server sends no length. The check after the
                        // loop handles that case.
                        long total = response.body().contentLength();
                        File dir = new File(savePath);
                        // The saved name keeps the downloaded file's extension, e.g. .docx.
                        String last = call.request().url().pathSegments().get(call.request().url().pathSize() - 1);
                        int dot = last.lastIndexOf('.');
                        File file = new File(dir, dot < 0 ? name : name + last.substring(dot));
                        // Keeps the file inside the save directory. A name that resolves outside
                        // it, for example through "..", throws before anything is written, and the
                        // catch below reports the failure.
                        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                            throw new IOException("Invalid file name: " + name);
                        }
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Percent of bytes written, truncated. With total 4096 and two
                            // 2048-byte reads this gives 50 then 100. With total 3000, 1000 bytes
                            // give 33. When the length is known, the last chunk yields 100 and
                            // triggers completion in the handler.
                            int progress = (int) (sum * 1.0f / total * 100);
                            Log.i("SS", "progress=" + progress);
                            //下载中，发消息告诉更新UI
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.arg1 = progress;
                            handler.sendMessage(message);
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
                        // Both streams are closed here whether the copy succeeded or failed. A
                        // close error is only logged.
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
     * Created on the main thread while the activity is constructed, so handleMessage runs there
     * and can update the dialog.
     */
    private Handler handler = new Handler() {
        //根据下载进度消息更新进度条，进度到100时提示下载成功
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int progress = msg.arg1;
                progressDialog.setProgress(progress);
            }
            // Checks arg1 on its own, so any message carrying 100 counts as completion. This
            // includes the final chunk and the explicit message sent when the length is unknown.
            if (msg.arg1 == 100) {
                ToastUtils.showLong("合同下载成功！请到手机shanshang文件目录查看");
                progressDialog.dismiss();
            }
        }
    };
}
