/*
 * Pairs a per-type request payload supplier with a result callback carrying action and position.
 */
package com.midebex.cjdg.pkactivity;

//请求网络回调
public interface InternetRequestData {
    Object requestBody(int type);
    void requestRespone(Class resultClass, Object response, int action, int position); //请求结果返回

}
