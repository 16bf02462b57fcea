package com.alberen.driver.module.suggest;

import com.alberen.driver.R;
import com.alberen.driver.base.BaseFragment;
import com.alberen.driver.base.BasePresenter;

/**
 * The page of the feedback history in the feedback screen.
 */
public class SuggestHistoryFrag extends BaseFragment {
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_suggest_history;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void setDefaultFragmentTitle(String title) {
    }
}
