/*
 * Shows one complaint or feedback record, identified by the intent extra "EXTRADATA", and lets the
 * driver rate how it was handled. initData asks the presenter for the record, and the presenter
 * answers through showSuggestDetail. That method fills the texts and the picture grid and, for
 * status "2", reveals the rating section and requests the rating state. Three clickable rows set
 * satisfactionScore to 100, 60 or 20 and restyle themselves, and the submit button sends that
 * score. Once a rating exists, showEvaluateState or showScoreSubmitted locks the rows and leaves
 * only the chosen one visible.
 */
package com.alberen.driver.module.suggest;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.adapter.SuggestDetailPicAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.EvaluateStateModel;
import com.alberen.driver.bean.remote.SuggestDetailModel;

import app.suggest.SuggestDetailView;
import app.suggest.SuggestEvaluatePresenter;
import app.util.TextViewUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SuggestDetailActivity extends BaseActivity<SuggestEvaluatePresenter> implements SuggestDetailView {
    /**
     * Record id read from the intent in initData and handed to the presenter's detail load.
     */
    private String extraData;
    @BindView(R.id.type_tv)
    public TextView type_tv;
    @BindView(R.id.content_tv)
    public TextView content_tv;
    @BindView(R.id.feed_back_content_tv)
    public TextView feed_back_content_tv;
    @BindView(R.id.service_high_tv)
    public TextView service_high_tv;
    @BindView(R.id.service_mid_tv)
    public TextView service_mid_tv;
    @BindView(R.id.service_low_tv)
    public TextView service_low_tv;
    @BindView(R.id.submit_tv)
    public TextView submit_tv;
    @BindView(R.id.service_high_lin)
    public LinearLayout service_high_lin;
    @BindView(R.id.service_mid_lin)
    public LinearLayout service_mid_lin;
    @BindView(R.id.service_low_lin)
    public LinearLayout service_low_lin;
    @BindView(R.id.service_satisfaction_lin)
    public LinearLayout service_satisfaction_lin;
    @BindView(R.id.service_high_iv)
    public ImageView service_high_iv;
    @BindView(R.id.service_mid_iv)
    public ImageView service_mid_iv;
    @BindView(R.id.service_low_iv)
    public ImageView service_low_iv;
    @BindView(R.id.pic_rv)
    public RecyclerView pic_rv;
    /**
     * Last record delivered to showSuggestDetail; the submit handler reads its work item id from
     * here, and the field stays null until the detail has arrived.
     */
    private SuggestDetailModel detailModel;
    /**
     * Backing list for the picture grid; showSuggestDetail swaps in a new list rather than filling
     * this one, so the adapter has to be handed the replacement through setList.
     */
    private List<String> picUrls = new ArrayList<>();
    private SuggestDetailPicAdapter picAdapter;
    /**
     * Score of the chosen row: 100 high, 60 middle, 20 low. Pressing submit without touching a row
     * therefore sends 100, and showScoreSubmitted reads this value to decide which row stays
     * visible.
     */
    private int satisfactionScore = 100; //默认满意度100

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest_detail;
    }

    @Override
    public SuggestEvaluatePresenter createPresenter() {
        return new SuggestEvaluatePresenter(this);
    }

    @Override
    public void initData() {
        // A missing extra gives null, which is passed to the presenter unchanged.
        extraData = getIntent().getStringExtra("EXTRADATA");
        presenter.loadSuggestDetail(extraData);
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        setSelfTitle("投诉反馈详情");
        initBackAction();
        // Pictures are laid out three per row.
        pic_rv.setLayoutManager(new GridLayoutManager(this, 3));
        // picAdapter has to exist before the presenter's detail reply arrives, because
        // showSuggestDetail calls setList on it.
        picAdapter = new SuggestDetailPicAdapter(picUrls, this);
        pic_rv.setAdapter(picAdapter);
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a quick double tap sends one submission rather than two; the same throttle guards
        // each of the three rows.
        RxView.clicks(submit_tv).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    // The work item id is passed for two of the arguments, and the user id and
                    // name are read from myMMKVa under USERID and USERNAME; the outcome comes back
                    // through showScoreSubmitted or showScoreError.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 提交评价
                        presenter.submitScore(detailModel.getWork_item_id(), "2", myMMKVa.decodeString("USERID"), "driver", detailModel.getWork_item_id(), "work_order", satisfactionScore, 20,20,20, myMMKVa.decodeString("USERNAME"));
                    }
                });

        // High row, score 100. All three row handlers restyle every row rather than only the
        // clicked one, so exactly one row looks chosen after any click, whatever was chosen
        // before.
        RxView.clicks(service_high_lin).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //满意度高，100
                        satisfactionScore = 100;
                        // The chosen row always gets background bg_satisfaction_checked and text
                        // color suggest_option_checked. The other rows get bg_satisfaction_unchecked
                        // and suggest_option_unchecked. Icons have a chosen and an unchosen resource
                        // per row.
                        service_high_iv.setImageResource(R.mipmap.ic_satisfaction_high_checked);
                        service_high_lin.setBackgroundResource(R.drawable.bg_satisfaction_checked);
                        service_high_tv.setTextColor(getResources().getColor(R.color.suggest_option_checked));
                        service_mid_iv.setImageResource(R.mipmap.ic_satisfaction_mid_unchecked);
                        service_mid_lin.setBackgroundResource(R.drawable.bg_satisfaction_unchecked);
                        service_mid_tv.setTextColor(getResources().getColor(R.color.suggest_option_unchecked));
                        service_low_iv.setImageResource(R.mipmap.ic_satisfaction_low_unchecked);
                        service_low_lin.setBackgroundResource(R.drawable.bg_satisfaction_unchecked);
                        service_low_tv.setTextColor(getResources().getColor(R.color.suggest_option_unchecked));


                    }
                });
        // Middle row, score 60, with only the middle row given the checked resources.
        RxView.clicks(service_mid_lin).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //满意度一般60
                        satisfactionScore = 60;
                        service_high_iv.setImageResource(R.mipmap.ic_satisfaction_high_unchecked);
                        service_high_lin.setBackgroundResource(R.drawable.bg_satisfaction_unchecked);
                        service_high_tv.setTextColor(getResources().getColor(R.color.suggest_option_unchecked));
                        service_mid_iv.setImageResource(R.mipmap.ic_satisfaction_mid_checked);
                        service_mid_lin.setBackgroundResource(R.drawable.bg_satisfaction_checked);
                        service_mid_tv.setTextColor(getResources().getColor(R.color.suggest_option_checked));
                        service_low_iv.setImageResource(R.mipmap.ic_satisfaction_low_unchecked);
                        service_low_lin.setBackgroundResource(R.drawable.bg_satisfaction_unchecked);
                        service_low_tv.setTextColor(getResources().getColor(R.color.suggest_option_unchecked));

                    }
                });
        // Low row, score 20, with only the low row given the checked resources.
        RxView.clicks(service_low_lin).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //满意度低，20
                        satisfactionScore = 20;
                        service_high_iv.setImageResource(R.mipmap.ic_satisfaction_high_unchecked);
                        service_high_lin.setBackgroundResource(R.drawable.bg_satisfaction_unchecked);
                        service_high_tv.setTextColor(getResources().getColor(R.color.suggest_option_unchecked));
                        service_mid_iv.setImageResource(R.mipmap.ic_satisfaction_mid_unchecked);
                        service_mid_lin.setBackgroundResource(R.drawable.bg_satisfaction_unchecked);
                        service_mid_tv.setTextColor(getResources().getColor(R.color.suggest_option_unchecked));
                        service_low_iv.setImageResource(R.mipmap.ic_satisfaction_low_checked);
                        service_low_lin.setBackgroundResource(R.drawable.bg_satisfaction_checked);
                        service_low_tv.setTextColor(getResources().getColor(R.color.suggest_option_checked));

                    }
                });

    }

    @Override
    public void showSuggestDetail(SuggestDetailModel detailModel) {
        // Kept for the submit handler, which needs the work item id.
        this.detailModel = detailModel;
        TextViewUtils.setText(type_tv, detailModel.getName());
        TextViewUtils.setText(content_tv, detailModel.getQuestion_content());
        TextViewUtils.setText(feed_back_content_tv, detailModel.getResult_content());
        // With no pictures, the list and grid are left as they were.
        if (detailModel.getQuestion_pic() != null) {
            // question_pic is a map; its values become the picture URLs in the map's iteration
            // order, and its keys are dropped.
            picUrls = new ArrayList<>(detailModel.getQuestion_pic().values());
            picAdapter.setList(picUrls);
        }
        // Only status "2" shows the rating section and asks for the rating state; any other status
        // hides the section, so the rows and submit button stay out of reach.
        if (detailModel.getStatus().equals("2")) {
            service_satisfaction_lin.setVisibility(View.VISIBLE);
            // The same work item id goes in both arguments; the reply arrives in showEvaluateState
            // or showEvaluateError.
            presenter.loadEvaluateState(detailModel.getWork_item_id(), detailModel.getWork_item_id());
        } else {
            service_satisfaction_lin.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDetailError(String msg) {

    }

    /**
     * When isRate is 1 the record already has a rating, so submitting is hidden, the rows are
     * disabled and only the row matching the stored score is shown with checked styling; any other
     * isRate value shows the submit button and enables the rows.
     */
    @Override
    public void showEvaluateState(EvaluateStateModel evaluateStateModel) {
        if (evaluateStateModel.getIsRate() == 1) {
            submit_tv.setVisibility(View.GONE);
            service_high_lin.setEnabled(false);
            service_mid_lin.setEnabled(false);
            service_low_lin.setEnabled(false);
            // The stored score maps to a row by range: above 60 is high, above 20 up to 60 is
            // middle, 20 or below is low. Scores this screen submits each land in their own row:
            // 100 passes the first test, 60 fails it but passes the second, and 20 fails both.
            if (evaluateStateModel.getMultiple() > 60) {
                service_high_lin.setVisibility(View.VISIBLE);
                service_mid_lin.setVisibility(View.GONE);
                service_low_lin.setVisibility(View.GONE);
                service_high_iv.setImageResource(R.mipmap.ic_satisfaction_high_checked);
                service_high_lin.setBackgroundResource(R.drawable.bg_satisfaction_checked);
                service_high_tv.setTextColor(getResources().getColor(R.color.suggest_option_checked));
                service_mid_iv.setImageResource(R.mipmap.ic_satisfaction_mid_unchecked);
                service_mid_lin.setBackgroundResource(R.drawable.bg_satisfaction_unchecked);
                service_mid_tv.setTextColor(getResources().getColor(R.color.suggest_option_unchecked));
                service_low_iv.setImageResource(R.mipmap.ic_satisfaction_low_unchecked);
                service_low_lin.setBackgroundResource(R.drawable.bg_satisfaction_unchecked);
                service_low_tv.setTextColor(getResources().getColor(R.color.suggest_option_unchecked));


            } else if (evaluateStateModel.getMultiple() > 20) {
                service_high_lin.setVisibility(View.GONE);
                service_mid_lin.setVisibility(View.VISIBLE);
                service_low_lin.setVisibility(View.GONE);
                service_high_iv.setImageResource(R.mipmap.ic_satisfaction_high_unchecked);
                service_high_lin.setBackgroundResource(R.drawable.bg_satisfaction_unchecked);
                service_high_tv.setTextColor(getResources().getColor(R.color.suggest_option_unchecked));
                service_mid_iv.setImageResource(R.mipmap.ic_satisfaction_mid_checked);
                service_mid_lin.setBackgroundResource(R.drawable.bg_satisfaction_checked);
                service_mid_tv.setTextColor(getResources().getColor(R.color.suggest_option_checked));
                service_low_iv.setImageResource(R.mipmap.ic_satisfaction_low_unchecked);
                service_low_lin.setBackgroundResource(R.drawable.bg_satisfaction_unchecked);
                service_low_tv.setTextColor(getResources().getColor(R.color.suggest_option_unchecked));


            } else {
                service_high_lin.setVisibility(View.GONE);
                service_mid_lin.setVisibility(View.GONE);
                service_low_lin.setVisibility(View.VISIBLE);
                service_high_iv.setImageResource(R.mipmap.ic_satisfaction_high_unchecked);
                service_high_lin.setBackgroundResource(R.drawable.bg_satisfaction_unchecked);
                service_high_tv.setTextColor(getResources().getColor(R.color.suggest_option_unchecked));
                service_mid_iv.setImageResource(R.mipmap.ic_satisfaction_mid_unchecked);
                service_mid_lin.setBackgroundResource(R.drawable.bg_satisfaction_unchecked);
                service_mid_tv.setTextColor(getResources().getColor(R.color.suggest_option_unchecked));
                service_low_iv.setImageResource(R.mipmap.ic_satisfaction_low_checked);
                service_low_lin.setBackgroundResource(R.drawable.bg_satisfaction_checked);
                service_low_tv.setTextColor(getResources().getColor(R.color.suggest_option_checked));

            }
        } else {
            // Enabling the rows undoes any lock from an earlier call; row styling and visibility
            // are left as they are.
            submit_tv.setVisibility(View.VISIBLE);
            service_high_lin.setEnabled(true);
            service_mid_lin.setEnabled(true);
            service_low_lin.setEnabled(true);
        }
    }

    @Override
    public void showEvaluateError(String msg) {

    }

    /**
     * Runs after the presenter reports a successful submission and locks the screen like the rated
     * branch of showEvaluateState, but only changes visibility, since the clicked row's handler
     * has already applied the checked styling.
     */
    @Override
    public void showScoreSubmitted() {
        submit_tv.setVisibility(View.GONE);
        service_high_lin.setEnabled(false);
        service_mid_lin.setEnabled(false);
        service_low_lin.setEnabled(false);
        // satisfactionScore is only ever set to 100, 60 or 20 in this class, so one of these
        // branches always runs.
        if (satisfactionScore == 100) {
            service_high_lin.setVisibility(View.VISIBLE);
            service_mid_lin.setVisibility(View.GONE);
            service_low_lin.setVisibility(View.GONE);
        } else if (satisfactionScore == 60) {
            service_high_lin.setVisibility(View.GONE);
            service_mid_lin.setVisibility(View.VISIBLE);
            service_low_lin.setVisibility(View.GONE);
        } else if (satisfactionScore == 20) {
            service_high_lin.setVisibility(View.GONE);
            service_mid_lin.setVisibility(View.GONE);
            service_low_lin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showScoreError(String msg) {

    }
}
