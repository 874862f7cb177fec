/*
 * Generic pair of a String code and a data value of type T, both set only in the constructor,
 * since the class has no setters.
 */
package com.up.upcbmls.entity;

public class ResponseBody<T> {
    private String code;
    private T data;

    public ResponseBody(String code, T data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
