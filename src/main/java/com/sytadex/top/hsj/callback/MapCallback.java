/*
 * Callback that receives a single untyped Map as an operation's result.
 */
package com.sytadex.top.hsj.callback;

import java.util.Map;

public interface MapCallback {
    void onResult(Map result);
}
