/*
 * RxJava observer base that drives a view's loading popup and turns every failure into a message.
 * onStart shows the popup, using the given text or "请求中" when that text is empty. onNext forwards
 * each item to onSuccess, and onComplete or onError hides the popup. onError maps the throwable's
 * type to a BaseException with a fixed message. It reports BaseException and connection failures
 * to view.onErrorCode, then calls both onError overloads.
 */
package com.alberen.driver.base;

import android.text.TextUtils;

import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<T> {
    public BaseView view;

    private String dialogMessage;
    /**
     * 请求加载框显示
     */
    private boolean isShowDialog;

    /**
     * Leaves isShowDialog false, so this observer never shows or hides the popup.
     */
    public BaseObserver(BaseView view) {
        this.view = view;
    }

    public BaseObserver(BaseView view, boolean showDialog) {
        this.view = view;
        this.isShowDialog = showDialog;
        this.dialogMessage = "";
    }

    public BaseObserver(BaseView view, boolean showDialog, String message) {
        this.view = view;
        this.isShowDialog = showDialog;
        this.dialogMessage = message;
    }

    @Override
    public void onComplete() {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
        BaseException baseException;
        if (e != null) {
            // Only BaseException and connection failures reach view.onErrorCode. "连接错误" is the
            // text BaseFragment turns into a network toast, and other types only reach the
            // subclass callbacks.
            if (e instanceof BaseException) {
                baseException = (BaseException) e;
                if (view != null) {
                    view.onErrorCode(new BaseBean(baseException.getErrorCode(), baseException.getErrorMsg()));
                }
            } else if (e instanceof HttpException) {
                baseException = new BaseException("网络问题", e);
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                baseException = new BaseException("连接错误", e);
                if (view != null) {
                    view.onErrorCode(new BaseBean(baseException.getErrorCode(), baseException.getErrorMsg()));
                }
            } else if (e instanceof InterruptedIOException) {
                baseException = new BaseException("连接超时", e);
            } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
                baseException = new BaseException("返回数据有误", e);
            } else {
                baseException = new BaseException("未知错误", e);
            }
        } else {
            baseException = new BaseException("未知错误");
        }
        // The code-and-message overload runs first, then the message-only one.
        onError(baseException.getErrorCode(), baseException.getErrorMsg());
        onError(baseException.getErrorMsg());
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String msg);

    /**
     * Optional hook for subclasses that need the error code; the default does nothing.
     */
    public void onError(int errorCode, String msg) {
    }

    @Override
    public void onNext(T tBaseBean) {
        onSuccess(tBaseBean);
    }

    @Override
    public void onStart() {
        if (view != null && isShowDialog) {
            if (TextUtils.isEmpty(dialogMessage)) {
                view.showLoading("请求中");
            } else {
                view.showLoading(dialogMessage);
            }
        }
    }
}
