/*
 * Lets the driver give a shipper four star scores for one order, or shows the scores already
 * given. initData reads the order, the shipper and the rated flag from the starting intent, locks
 * the bars when that flag is 1, and asks the presenter for the stored state. showEvaluateState
 * fills and locks the bars when that state says the order is rated. A submit tap checks every bar,
 * converts stars with score, and hands the scores to the presenter. The presenter's success
 * callback, onEvaluateSubmitted, returns the item id to the caller.
 */
package com.alberen.driver.module.evaluate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.EvaluateStateModel;

import app.evaluate.EvaluatePresenter;
import app.evaluate.EvaluateView;
import app.util.TextViewUtils;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Rating the shipper of a finished order. Started by OrderListActivity for request 1002 with
 * ITEMID (the order's item id), SHIPPERID, COMPANYNAME and ISRATE (1 when already rated). An order
 * already rated shows its stored scores read-only. A submitted rating returns RESULT_OK with
 * UPDATEINFO (the item id) and isEvalute=true, so the list marks the row as rated.
 *
 * The four scores are chosen as 1-5 stars and sent as 20-100, the scale the rating service keeps
 * (the feedback screen sends 20/60/100 the same way).
 */
public class EvaluateActivity extends BaseActivity<EvaluatePresenter> implements EvaluateView {

    public TextView company_name_tv;
    public RatingBar multiple_rb;
    public RatingBar service_rb;
    public RatingBar interflow_rb;
    public RatingBar pay_rb;
    public TextView submit_tv;

    /**
     * Both start as "" but initData replaces them with the intent extras, which are null when the
     * caller left them out.
     */
    public String itemId = "";
    public String shipperId = "";
    public int isRate;

    @Override
    public EvaluatePresenter createPresenter() {
        return new EvaluatePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    @Override
    public void initView() {
        setSelfTitle("评价货主");
        initBackAction();
        company_name_tv = findViewById(R.id.company_name_tv);
        multiple_rb = findViewById(R.id.multiple_rb);
        service_rb = findViewById(R.id.service_rb);
        interflow_rb = findViewById(R.id.interflow_rb);
        pay_rb = findViewById(R.id.pay_rb);
        submit_tv = findViewById(R.id.submit_tv);
        // throttleFirst lets one tap through and drops the taps of the next second, so a double
        // tap sends one rating.
        RxView.clicks(submit_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Any bar under one star stops the submit, including a bar never touched,
                        // which still reads 0.
                        if (multiple_rb.getRating() < 1 || service_rb.getRating() < 1
                                || interflow_rb.getRating() < 1 || pay_rb.getRating() < 1) {
                            ToastUtils.show("请完成评分");
                            return;
                        }
                        // The rater is the id stored under USERID, sent with "driver"; the rated
                        // party is shipperId, sent with "shipper"; the four scores follow in the
                        // order of the bars.
                        presenter.submitEvaluate(itemId, "1", myMMKVa.decodeString("USERID"), "driver", shipperId, "shipper",
                                score(multiple_rb), score(service_rb), score(interflow_rb), score(pay_rb),
                                myMMKVa.decodeString("USERNAME"));
                    }
                });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        itemId = intent.getStringExtra("ITEMID");
        shipperId = intent.getStringExtra("SHIPPERID");
        isRate = intent.getIntExtra("ISRATE", 0);
        // Relies on initView having already found company_name_tv.
        TextViewUtils.setText(company_name_tv, intent.getStringExtra("COMPANYNAME"));
        // With ISRATE 1 the bars are locked and submit is hidden before the load answers;
        // otherwise they stay editable unless showEvaluateState locks them.
        setEditable(isRate != 1);
        presenter.loadEvaluateState(itemId, shipperId);
    }

    /** Stars 1-5 as the service's 20-100. */
    public static int score(RatingBar bar) {
        // Math.round on a float rounds halves up, so 3.5 stars gives 4 and then 80, and 1 star
        // gives 20.
        return Math.round(bar.getRating()) * 20;
    }

    public final void setEditable(boolean editable) {
        // An indicator bar only displays its rating and ignores touches.
        multiple_rb.setIsIndicator(!editable);
        service_rb.setIsIndicator(!editable);
        interflow_rb.setIsIndicator(!editable);
        pay_rb.setIsIndicator(!editable);
        submit_tv.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEvaluateState(EvaluateStateModel model) {
        // A state that is not rated leaves the bars as initData set them.
        if (model.getIsRate() == 1) {
            // The reverse of score: a stored 80 gives 80 / 20f = 4.0 stars, and a stored 70 gives
            // 3.5.
            multiple_rb.setRating(model.getMultiple() / 20f);
            service_rb.setRating(model.getServiceScore() / 20f);
            interflow_rb.setRating(model.getInterflowSafe() / 20f);
            pay_rb.setRating(model.getPayTransport() / 20f);
            setEditable(false);
        }
    }

    @Override
    public void showSubmitError(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void showEvaluateLoadError(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void onEvaluateSubmitted() {
        ToastUtils.show("评价成功");
        Intent data = new Intent();
        data.putExtra("UPDATEINFO", itemId);
        data.putExtra("isEvalute", true);
        setResult(RESULT_OK, data);
        finish();
    }
}
