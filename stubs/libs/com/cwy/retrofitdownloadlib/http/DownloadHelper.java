// Stand-in for the download library's file download (com.cwy.retrofitdownloadlib, not served): a GET through
// OkHttp on a background thread, saved to dirPath/fileName, with callbacks on the main thread.
package com.cwy.retrofitdownloadlib.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadHelper {
    private static final DownloadHelper INSTANCE = new DownloadHelper();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DownloadHelper getInstance() {
        return INSTANCE;
    }

    public void downloadFile(String url, String dirPath, String fileName, FileDownloadCallback<File> callback) {
        Thread t = new Thread(() -> {
            File file = new File(dirPath, fileName);
            try {
                Request request = new Request.Builder().url(server(url)).build();
                try (Response response = HttpMethods.getInstance().client().newCall(request).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + request.url());
                    ResponseBody body = response.body();
                    int total = (int) body.contentLength();
                    new File(dirPath).mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int done = 0;
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            int progress = done;
                            main.post(() -> callback.onProgress(progress, total));
                        }
                    }
                }
                main.post(() -> callback.onDownLoadSuccess(file));
            } catch (IOException | RuntimeException e) {
                file.delete();
                main.post(() -> callback.onDownLoadFail(e));
            }
        }, "file-download");
        t.setDaemon(true);
        t.start();
    }

    /**
     * The app's setting {@code driver.server} (a system property, e.g. http://127.0.0.1:8080/) points
     * downloads at that server: its scheme, host and port replace the URL's, the path and query stay.
     * Without the setting the URL is used as given.
     */
    static HttpUrl server(String url) {
        HttpUrl u = HttpUrl.get(url);
        String setting = System.getProperty("driver.server");
        if (setting == null || setting.isEmpty()) return u;
        HttpUrl s = HttpUrl.get(setting);
        return u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
    }
}
