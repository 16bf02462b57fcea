/*
 * Feedback screen with two fixed pages, a suggestion form and the suggestion history, held in a
 * ViewPager2. initView builds the list of two fragments, hands it to the adapter, and turns off
 * swiping. As a result, the pages change only through the two tab rows' click handlers, which call
 * setCurrentItem. Each click handler moves the underline and sets the tab colors. The page
 * callback sets the colors again for whichever page is selected, so the colors follow the page. No
 * presenter is used; createPresenter returns null.
 */
package com.alberen.driver.module.suggest;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.adapter.AuthCenterFragAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SuggestActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.suggest_tv)
    public TextView suggest_tv;
    @BindView(R.id.history_tv)
    public TextView history_tv;
    @BindView(R.id.suggest_lin)
    public LinearLayout suggest_lin;
    @BindView(R.id.history_lin)
    public LinearLayout history_lin;
    @BindView(R.id.suggest_bottom_tv)
    public TextView suggest_bottom_tv;
    @BindView(R.id.history_bottom_tv)
    public TextView history_bottom_tv;

    /**
     * The fragment at index 0 is the suggestion form and index 1 is the history; the click
     * handlers rely on these positions.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public SuggestFrag suggestFrag;
    public SuggestHistoryFrag suggestHistoryFrag;

    public AuthCenterFragAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    /**
     * Creates each fragment only if it is missing, then appends both. It is called once from
     * initView, before the adapter is built from the list.
     */
    public final void initFragments() {
        if (null == suggestFrag) suggestFrag = new SuggestFrag();
        if (null == suggestHistoryFrag) suggestHistoryFrag = new SuggestHistoryFrag();
        fragments.add(suggestFrag);
        fragments.add(suggestHistoryFrag);
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        setBlackTitle();
        initBackAction();
        initFragments();
        adapter = new AuthCenterFragAdapter(this, fragments);
        viewPager.setAdapter(adapter);
        // With swiping off, only setCurrentItem from the tab clicks changes the page.
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Page 0 highlights the suggestion tab, and any other position highlights the history
            // tab. The underline is not changed here, only in the click handlers.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    suggest_tv.setTextColor(getResources().getColor(R.color.colorMyBlue));
                    history_tv.setTextColor(getResources().getColor(R.color.color_999999));
                } else {
                    suggest_tv.setTextColor(getResources().getColor(R.color.color_999999));
                    history_tv.setTextColor(getResources().getColor(R.color.colorMyBlue));
                }
            }
        });
        // Throttled to one tap per second, and it selects page 0 with its underline shown and the
        // history underline hidden. INVISIBLE keeps the hidden underline's space so the tab row
        // layout does not shift.
        RxView.clicks(suggest_lin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                suggest_bottom_tv.setVisibility(View.VISIBLE);
                history_bottom_tv.setVisibility(View.INVISIBLE);
                suggest_tv.setTextColor(getResources().getColor(R.color.colorMyBlue));
                history_tv.setTextColor(getResources().getColor(R.color.color_999999));
                viewPager.setCurrentItem(0);
            }
        });
        // Mirror of the suggestion tab handler, selecting page 1.
        RxView.clicks(history_lin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                suggest_bottom_tv.setVisibility(View.INVISIBLE);
                history_bottom_tv.setVisibility(View.VISIBLE);
                suggest_tv.setTextColor(getResources().getColor(R.color.color_999999));
                history_tv.setTextColor(getResources().getColor(R.color.colorMyBlue));
                viewPager.setCurrentItem(1);
            }
        });
    }
}
