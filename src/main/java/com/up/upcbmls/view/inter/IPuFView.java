package com.up.upcbmls.view.inter;

/**
 * @mark MVP 中的 P视图抽象接口类
 */
public interface IPuFView {
    /**
     * Its implementer only takes responses, so no request method is declared.
     */
    int RESPONSE_ONE=0,RESPONSE_TWO=1,RESPONSE_THREE=2;

    /**
     * @mark 处理响应方法
     * @param data_ 数据
     * @param type 用到的接口名
     * @param <T> 响应参数 1=处理参数1 参数2=处理类型
     */
    <T> void response(T data_,int type);
}
