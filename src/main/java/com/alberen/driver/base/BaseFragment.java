/*
 * Base fragment that subclasses extend by supplying a layout, a presenter, view setup and data
 * loading; it handles the loading popup, status-bar styling, lazy loading and server error
 * results. onCreate opens the default MMKV store and builds the popup, then onCreateView inflates
 * getLayoutId(), binds views, creates the presenter, runs initMapView and initView, and tries
 * lazyLoad. lazyLoad calls initData only when the view exists and the fragment is visible.
 * Visibility comes from setUserVisibleHint or onHiddenChanged. onDestroyView clears the prepared
 * flag, unbinds views and detaches the presenter.
 */
package com.alberen.driver.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.alberen.driver.R;
import com.alberen.driver.module.login_code.LoginCodeActivity;
import com.alberen.driver.popup.ToastPopup;

import app.util.ActivityStack;
import app.util.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    private Unbinder unbinder;
    /**
     * Assigned from createPresenter() in onCreateView; onDestroyView null-checks it, so a subclass
     * may return null.
     */
    public P presenter;
    /**
     * 是否对用户可见
     */
    private boolean isFragmentVisible;
    /**
     * 是否是第一次加载
     */
    private boolean isFirstLoad = true;
    /**
     * 标志位，View已经初始化完成。
     */
    private boolean isPrepared;
    /**
     * Read through getTitle(), which asks the subclass to fill it while it is null.
     */
    public String fragmentTitle;
    /**
     * Taken from ActivityStack's top activity when the view is created, not from getActivity().
     */
    public Context mContext;
    /**
     * Default MMKV store, assigned in onCreate; it holds the LOGINTOKEN and LOGINSTATE keys that
     * onErrorCode resets.
     */
    public MMKV myMMKVa;
    /**
     * One-shot flag: lazyLoad clears it as soon as it triggers a load.
     */
    private boolean forceLoad = false;

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed at the fragment's ON_DESTROY, not when only its
        // view is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public String getLoginToken() {
        // Gives "-1" when no token is stored; onErrorCode writes "-1" back on logout, so both
        // cases read the same.
        return myMMKVa.decodeString("LOGINTOKEN", "-1");
    }

    public String getTitle() {
        // Calls setDefaultFragmentTitle(null) so the subclass can set a default; an empty or
        // still-null title comes back as "".
        if (fragmentTitle == null) setDefaultFragmentTitle(null);
        return TextUtils.isEmpty(fragmentTitle) ? "" : fragmentTitle;
    }

    @Override
    public void hideLoading() {
        // The popup is created in onCreate, so this relies on onCreate having run.
        toastPopup.dismiss();
    }

    public void initBlackTitle() {
        // Dark status-bar font for light headers; onPause resets the bar again.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public void initWhiteTitle() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    private void initListener() {

    }

    /**
     * Hook that runs after view binding and before initView, and gets savedInstanceState; the
     * default does nothing.
     */
    public void initMapView(View view, Bundle savedInstanceState) {

    }

    /**
     * Loading popup bound to the host activity; showLoading and hideLoading drive it.
     */
    private ToastPopup toastPopup;

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    /**
     * Example: the first time the fragment is shown, prepared, visible and first-load are all
     * true, so initData runs and isFirstLoad becomes false. Hiding and showing it again calls
     * lazyLoad with both first-load and forceLoad false, so nothing reloads unless
     * setForceLoad(true) was called before. A fragment that never gets setUserVisibleHint(true) or
     * onHiddenChanged(false) stays not visible here, so initData does not run.
     */
    public void lazyLoad() {
        if (isPrepared() && isFragmentVisible() && (forceLoad || isFirstLoad())) {
            // Both flags are cleared before initData, so a lazyLoad call made during initData does
            // not load a second time.
            forceLoad = false;
            isFirstLoad = false;
            initData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myMMKVa = MMKV.defaultMMKV();
        toastPopup = new ToastPopup(getActivity());
        Bundle argument = getArguments();
        // initVariables only gets arguments that hold at least one entry.
        if (argument != null && argument.size() > 0)
            initVariables(argument);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset on every view creation, so a view rebuilt after onDestroyView loads its data
        // again.
        isFirstLoad = true;
        View view = inflater.inflate(getLayoutId(), container, false);
        // Set before the lazyLoad call below, which needs it to be true.
        isPrepared = true;
        // 绑定到butterknife
        unbinder = ButterKnife.bind(this, view);
        mContext = ActivityStack.getTopActivity();
        // Created before initView so view setup can already use the presenter.
        presenter = createPresenter();
        initMapView(view, savedInstanceState);
        initView();
        // Covers visibility that was reported before the view existed, when lazyLoad could not run
        // yet.
        lazyLoad();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that visibility changes while there is no view do not call initData.
        isPrepared = false;
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Acts on the error text. "Token 已过期" and "token不存在" clear the stored login and send the user
     * to LoginCodeActivity. "连接错误" shows a network toast. "游客模式" opens login but keeps the stored
     * state and the other activities. Any other text is ignored.
     */
    @Override
    public void onErrorCode(BaseBean error) {
        if (!TextUtils.isEmpty(error.result.toString()) && error.result.equals("Token 已过期")) {
            // The stored login is cleared before the checks below, so it is reset even when no
            // navigation follows.
            myMMKVa.encode("LOGINTOKEN", "-1");
            myMMKVa.encode("LOGINSTATE", false);
            if (ActivityStack.getTopActivity() == null) {
                return;
            }
            // No second login screen is opened when login is already on top.
            if (ActivityStack.getTopActivity().getClass().equals(LoginCodeActivity.class)) {
                return;
            }
            Intent intent = new Intent(getActivity(), LoginCodeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // The login activity is started first, then finishAll closes the tracked activities.
            ActivityStack.finishAll();

            return;
        }

        if (!TextUtils.isEmpty(error.result.toString()) && error.result.equals("token不存在")) {
            myMMKVa.encode("LOGINTOKEN", "-1");
            myMMKVa.encode("LOGINSTATE", false);
            if (ActivityStack.getTopActivity() == null) {
                return;
            }
            if (ActivityStack.getTopActivity().getClass().equals(LoginCodeActivity.class)) {
                return;
            }
            Intent intent = new Intent(getActivity(), LoginCodeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            ActivityStack.finishAll();
            return;
        }

        if (!TextUtils.isEmpty(error.result.toString()) && error.result.equals("连接错误")) {
            ToastUtils.showToast("网络异常");
            return;
        }
        if (!TextUtils.isEmpty(error.result.toString()) && error.result.equals("游客模式")) {
            Intent intent = new Intent(getActivity(), LoginCodeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public void onInvisible() {
        isFragmentVisible = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the status-bar styling from initBlackTitle or initWhiteTitle when the fragment
        // pauses.
        ImmersionBar.with(this).reset();
        ImmersionBar.destroy(getActivity(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        initListener();
    }

    public void onVisible() {
        isFragmentVisible = true;
        lazyLoad();
    }

    /**
     * Setting true makes the next onVisible reload through initData even after the first load.
     */
    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    public void setIsFirstLoad(boolean firstLoad) {
        this.isFirstLoad = firstLoad;
    }

    public void setTitle(String title) {
        this.fragmentTitle = title;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        toastPopup.showLoading(msg);
    }

    /**
     * The dialog cannot be cancelled: the positive button opens this app's system settings page
     * and the negative one only closes it.
     */
    public void showMissingPermissionDialog() {
        /**
         * 当所需权限不满足的时候调用此方法
         */
        new MaterialDialog.Builder(getActivity())
                .titleColor(getResources().getColor(R.color.colorPrimary))
                .title("提示")
                .content("权限设置不完全可能影响应用功能，请您去设置")
                .positiveColor(getActivity().getResources().getColor(R.color.colorPrimary))
                .negativeColor(getActivity().getResources().getColor(R.color.colorPrimary))
                .cancelable(false)
                .positiveText("设置").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                startAppSettings();
            }
        }).negativeText("取消").show();
    }

    /**
     * With close set to true, the host activity finishes after the new activity is started.
     */
    public void startActivity(Class<?> clazz, boolean close) {
        this.startActivity(new Intent(getActivity(), clazz));
        if (close) {
            getActivity().finish();
        }
    }

    public void startAppSettings() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package: URI so the settings screen opens the details page for this app.
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivity(intent);
    }

    public abstract P createPresenter();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * Called from onCreate only when arguments exist and are not empty; the default ignores them.
     */
    public void initVariables(Bundle bundle) {

    }

    public abstract void initView();

    public abstract int getLayoutId();

    /**
     * getTitle calls this with null while no title is set.
     */
    public abstract void setDefaultFragmentTitle(String title);
}
