/*
 * Contract through which observers report errors, toggle a loading popup and tie Rx streams to the
 * view's lifecycle.
 */
package com.alberen.driver.base;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {

    void onErrorCode(BaseBean error);

    void showErrorMsg(String msg);

    /**
     * 请求中加载框
     */
    void showLoading(String msg);

    /**
     * 加载完成
     */
    void hideLoading();

    /**
     * @param <T>
     * @return AutoDispose
     * 用于解决内存泄露
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
