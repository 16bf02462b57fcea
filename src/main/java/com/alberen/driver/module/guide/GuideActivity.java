/*
 * Shows a paged guide next to a countdown view, and leaves it for the splash screen through
 * enterApp. There are four ways out: tapping the experience_btn inside a page, tapping the
 * countdown view, the countdown reporting type 0, or a left swipe on the last page. The
 * page-change callback records the selected page in currentPosition, and dispatchTouchEvent reads
 * that value to spot the last-page swipe. enterApp writes false under SHOWGUIDEV6 in myMMKVa
 * before it starts SplashActivity.
 */
package com.alberen.driver.module.guide;

import android.view.MotionEvent;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alberen.driver.R;
import com.alberen.driver.adapter.GuideAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.module.splash.SplashActivity;
import com.alberen.driver.widget.CountDownView;

import app.blank.BlankPresenter;
import app.blank.BlankView;
import app.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<BlankPresenter> implements BlankView {

    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.count_down_view)
    public CountDownView count_down_view;

    /**
     * Backing list shared with the adapter; its size fixes which index counts as the last page.
     */
    public List<Integer> items = new ArrayList<>();
    public GuideAdapter adapter;
    /**
     * Zero-based index of the selected page, written only by onPageSelected.
     */
    public int currentPosition;

    /**
     * X positions of the latest touch down and touch up, compared to measure a horizontal swipe.
     */
    public float downX;
    public float upX;

    /**
     * Static wrapper so the listeners below can leave the guide through one entry point.
     */
    public static void skipGuide(GuideActivity activity) {
        activity.enterApp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only watches touches: every event still goes on to super, so the pager keeps its own
        // scrolling.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                upX = ev.getX();
                int screenWidth = SystemUtils.getScreenWidth();
                if (currentPosition == items.size() - 1) {
                    // downX - upX is positive for a leftward swipe, and the threshold uses integer
                    // division, e.g. width 1080 gives 216, so the finger must travel at least 216
                    // px left.
                    if (downX - upX >= screenWidth / 5) {
                        enterApp();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void enterApp() {
        // The stored false is written before leaving, so it is already set when the next screen
        // starts.
        myMMKVa.encode("SHOWGUIDEV6", false);
        startActivity(SplashActivity.class, true);
    }


    @Override
    public BlankPresenter createPresenter() {
        return new BlankPresenter(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {

        count_down_view.setOutLineColor(getResources().getColor(R.color.blue));
        count_down_view.setInCircleColor(getResources().getColor(R.color.blue));
        count_down_view.setProgressColor(getResources().getColor(R.color.guide_progress));
        // Applies the three colours set just above.
        count_down_view.refresh();

        items.clear();
        // The adapter gets the same list instance that dispatchTouchEvent measures.
        adapter = new GuideAdapter(items, GuideActivity.this);
        // 给启动按钮绑定监听
        viewPager.setAdapter(adapter);
        // Child clicks are reported only for registered ids, so the listener below fires for
        // experience_btn taps on any page.
        adapter.addChildClickViewIds(R.id.experience_btn);
        adapter.setOnItemChildClickListener((adapter, view, position) -> skipGuide(GuideActivity.this));
        // 监听页面切换，记录当前位置
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the last-page swipe check in step with the page the user sees.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        count_down_view.startCountDown(0
                , new CountDownView.OnCountDownListener() {
                    @Override
                    public void onCountDown(int value, int type) {
                        // Only type 0 leaves the guide; other callbacks are ignored.
                        if (type == 0) {
                            skipGuide(GuideActivity.this);
                        }
                    }
                });
        count_down_view.setOnClickListener(v -> {
            skipGuide(GuideActivity.this);
        });
    }
}
