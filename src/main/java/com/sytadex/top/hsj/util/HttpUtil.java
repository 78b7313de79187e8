/*
 * Sends an asynchronous GET through the OkHttpClient shared by BaseApplication and hands the
 * response or failure to the caller's Callback. A URL that OkHttp cannot parse only produces a
 * toast.
 */
package com.sytadex.top.hsj.util;

import com.sytadex.top.hsj.base.BaseApplication;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUtil {
    /**
     * 发送Get请求
     */
    public static void get(String url, final Callback callback){
        try {
            OkHttpClient client = BaseApplication.getHttpClient();

            // Request.Builder.url throws IllegalArgumentException for a malformed URL, which is
            // the case caught below.
            final Request.Builder builder = new Request.Builder().url(url);
            builder.method("GET",null);
            Request request = builder.build();
            Call mcall= client.newCall(request);
            // enqueue returns at once; OkHttp runs the callback on its own worker thread, so UI
            // work there needs AppUtil.postToMain.
            mcall.enqueue(callback);
        }catch (IllegalArgumentException ie){
            AppUtil.showToast("请检查地址是否正确!");
        }
    }
}
