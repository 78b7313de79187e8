package com.newland.newpaysdk;

/** Stand-in for the Newland pay SDK's result listener (core/PhonePayManager). */
public interface OnResultListener {
    void onSuccess(Object result);

    void onFailure(int code, String message);
}
