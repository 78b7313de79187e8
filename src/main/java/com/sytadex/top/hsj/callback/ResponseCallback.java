/*
 * Callback pairing onBegin with onResponse, which receives the raw OkHttp Response.
 */
package com.sytadex.top.hsj.callback;

import okhttp3.Response;

public interface ResponseCallback {
    void onBegin();

    void onResponse(final Response result);
}
