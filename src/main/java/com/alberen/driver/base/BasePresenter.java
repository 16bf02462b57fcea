package com.alberen.driver.base;

import com.alberen.driver.http.API;
import com.alberen.driver.http.RetrofitService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every presenter: holds the view and the API, runs requests on the io thread, reports on
 * the main thread, and drops every running request when the view goes.
 */
public class BasePresenter<V extends BaseView> {
    protected V baseView;
    protected API.WAZApi apiServer = RetrofitService.getInstance().getApiService();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addDisposable(Observable observable, DisposableObserver observer) {
        disposables.add((DisposableObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    public void detachView() {
        baseView = null;
        disposables.clear();
    }
}
