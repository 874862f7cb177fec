/*
 * Generic result listener: one call delivers a T value, the other a Throwable on failure.
 */
package com.up.upcbmls.model.callback;

public interface CallBack<T>{
    void onSuccess(T t);
    void onError(Throwable e);
}
