/*
 * Callback with onBegin for the start of some work and onResult for its untyped outcome.
 */
package com.sytadex.top.hsj.callback;

public interface ObjectCallback {
    void onBegin();

    void onResult(final Object result);
}
