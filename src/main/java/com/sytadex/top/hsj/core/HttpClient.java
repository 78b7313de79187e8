/*
 * Singleton that issues a GET through HttpUtil and relays the outcome to a ResponseCallback.
 */
package com.sytadex.top.hsj.core;

import com.sytadex.top.hsj.callback.ResponseCallback;
import com.sytadex.top.hsj.util.HttpUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HttpClient {

    private static HttpClient instance;

    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    private HttpClient() {

    }

    public void sendRequest(String url, final ResponseCallback callback) {
        HttpUtil.get(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is reported through onBegin, and the IOException is not passed
                // on.
                callback.onBegin();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The Response is handed over unchanged; this method neither reads nor closes it.
                callback.onResponse(response);
            }
        });
    }
}
