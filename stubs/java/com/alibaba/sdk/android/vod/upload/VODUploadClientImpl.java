// Stand-in for the Aliyun VOD upload SDK (not served): sends each queued file by HTTP POST to the address given for it, reporting on the main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Wire format (send and locate are the two places to adapt): the file's bytes are POSTed to
 * uploadAddress, an http(s) URL, with "X-Upload-Auth: uploadAuth" and
 * "Content-Type: application/octet-stream"; any 2xx answer is success. The stored file is then
 * taken to be at uploadAddress itself, which is split into bucket (first label of the host),
 * endpoint ("https://" + rest of the host + port) and object (the path), so that callers'
 * "https://" + bucket + "." + host + "/" + object is uploadAddress with an https scheme.
 *
 * onUploadStarted runs on the main thread before the file is sent, and the auth and address are
 * read right after it returns. Sending runs on a background thread.
 */
public class VODUploadClientImpl implements VODUploadClient {
    /** Auth and address per file, kept across clients: a caller may give them to any client. */
    private static final Map<UploadFileInfo, String[]> GRANTS = new WeakHashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback = new VODUploadCallback() {
    };
    private long partSize = 1024 * 1024;
    private boolean running;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        queue.add(new UploadFileInfo(filePath));
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        synchronized (GRANTS) {
            GRANTS.put(info, new String[]{uploadAuth, uploadAddress});
        }
    }

    @Override
    public void start() {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (!running) {
                    running = true;
                    next();
                }
            }
        });
    }

    /** On the main thread: announces the next queued file, then sends it in the background. */
    private void next() {
        if (queue.isEmpty()) {
            running = false;
            return;
        }
        final UploadFileInfo info = queue.remove(0);
        callback.onUploadStarted(info);
        final String[] grant;
        synchronized (GRANTS) {
            grant = GRANTS.get(info);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (grant == null || grant[1] == null) {
                    failed(info, "NoUploadAddress", "no upload address was set for " + info.getFilePath());
                } else {
                    send(info, grant[0], grant[1]);
                }
            }
        }, "vod-upload").start();
    }

    private void send(final UploadFileInfo info, String uploadAuth, String uploadAddress) {
        HttpURLConnection connection = null;
        try {
            File file = new File(info.getFilePath());
            final long total = file.length();
            URL url = new URL(uploadAddress);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            if (uploadAuth != null) {
                connection.setRequestProperty("X-Upload-Auth", uploadAuth);
            }
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                long sent = 0;
                long reported = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (sent - reported >= partSize || sent == total) {
                        reported = sent;
                        final long uploaded = sent;
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onUploadProgress(info, uploaded, total);
                            }
                        });
                    }
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                failed(info, String.valueOf(code), connection.getResponseMessage());
                return;
            }
            locate(info, url);
            onMain(new Runnable() {
                @Override
                public void run() {
                    callback.onUploadSucceed(info);
                    next();
                }
            });
        } catch (IOException e) {
            failed(info, e.getClass().getSimpleName(), e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Where the stored file is: here, at the upload address itself. */
    private static void locate(UploadFileInfo info, URL url) {
        String host = url.getHost();
        int dot = host.indexOf('.');
        String port = url.getPort() == -1 ? "" : ":" + url.getPort();
        info.setBucket(dot < 0 ? host : host.substring(0, dot));
        info.setEndpoint("https://" + (dot < 0 ? "" : host.substring(dot + 1)) + port);
        String path = url.getPath();
        info.setObject(path.startsWith("/") ? path.substring(1) : path);
    }

    private void failed(final UploadFileInfo info, final String code, final String message) {
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onUploadFailed(info, code, message);
                next();
            }
        });
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }
}
