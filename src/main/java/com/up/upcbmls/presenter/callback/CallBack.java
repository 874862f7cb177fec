/*
 * A generic listener with two outcomes: onSuccess gets the result, onError the failure.
 */
package com.up.upcbmls.presenter.callback;

public interface CallBack<T>{
        void onSuccess(T t);
        void onError(Throwable e);
}
