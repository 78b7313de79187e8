/*
 * Downloads a URL asynchronously with one shared OkHttpClient and writes the body into a file in
 * the given directory, named after the URL's last path segment. Progress, success and failure
 * reach the caller's DownloadListener on OkHttp's background thread, so UI updates there must be
 * posted to the main thread.
 */
package com.sytadex.top.hsj.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp文件下载
 *
 */

public class HttpDownloader {
    /**
     * A single client in the shared instance lets every download reuse its connection pool and
     * dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();

    private static HttpDownloader instance;

    public static HttpDownloader getInstance() {
        if (instance == null) {
            instance = new HttpDownloader();
        }
        return instance;
    }

    private HttpDownloader() {

    }

    public void download(final String url, final String destFileDir, final DownloadListener listener) {
        final Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override

            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onFailure();
            }

            @Override

            public void onResponse(Call call, Response response) {
                InputStream inputStream = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    inputStream = response.body().byteStream();
                    // Non-2xx responses become an exception so they reach the same onFailure path
                    // as I/O errors, before any file is created.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long total = response.body().contentLength();
                    File file = new File(destFileDir, fileNameFromUrl(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = inputStream.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // The percentage is computed in float from bytes so far over
                        // contentLength: 512 of 2048 bytes gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onProgress(progress, total);
                    }
                    fos.flush();
                    // 下载完成
                    listener.onSuccess();


                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailure();

                } finally {
                    try {
                        if (inputStream != null)
                            inputStream.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private String fileNameFromUrl(String url) {
        // Takes everything after the last slash, so a URL ending in "/files/app.apk" gives
        // "app.apk"; a query string would remain part of the name.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public interface DownloadListener {
        void onSuccess();

        void onProgress(int progress, long total);

        void onFailure();
    }

}
