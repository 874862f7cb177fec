package com.up.upcbmls.view.inter;

/**
 * @mark MVP 中的 P视图抽象接口类 工作首页
 */
public interface IWorkFView {
    /**
     * Request and response codes reuse the values 0, 1 and 2, so one int serves both sets.
     */
    int REQUEST_ONE=0,REQUEST_TWO=1,REQUEST_THREE=2;
    int RESPONSE_ONE=0,RESPONSE_TWO=1,RESPONSE_THREE=2;

    /**
     * @mark 请求数据方法
     * @param type 用到的接口名
     * @param <T>  参数1= 数据请求值 参数2 = 数据请求类型
     */
    <T> T request(int type);
    /**
     * @mark 处理响应方法
     * @param data_ 数据
     * @param type 用到的接口名
     * @param <T> 响应参数 1=处理参数1 参数2=处理类型
     */
    <T> void response(T data_, int type);
}
