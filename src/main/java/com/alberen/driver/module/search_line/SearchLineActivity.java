/*
 * Collects a loading region and an unloading region for a line search and returns them to the
 * screen that started it. Tapping either address field opens DSelectCityAty with its own request
 * code. onActivityResult stores the returned name and comma-joined value in the matching fields
 * and shows the name. The search button hands the stored values back on the activity's original
 * intent with RESULT_OK and closes the activity.
 */
package com.alberen.driver.module.search_line;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;

import app.trip.TripPresenter;
import app.trip.TripView;
import app.util.EmptyUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SearchLineActivity extends BaseActivity<TripPresenter> implements TripView {
    @BindView(R.id.tv_search_result)
    public TextView tv_search_result;
    @BindView(R.id.tv_input_unload_address)
    public TextView tv_input_unload_address;
    @BindView(R.id.tv_input_load_address)
    public TextView tv_input_load_address;
    public String loadAddressName = "";
    public String unloadAddressName = "";
    public String loadAddressValue = "";
    public String unloadAddressValue = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_line;
    }

    @Override
    public void initData() {
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        initBackAction();
        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap cannot finish or launch twice.
        RxView.clicks(tv_search_result)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The intent this activity was started with is reused as the result, so
                        // any extras it already carried go back together with the new ones.
                        Intent intent = getIntent();
                        if (EmptyUtils.isNotEmpty(loadAddressName)) {
                            intent.putExtra("LOADADDRESSNAME", loadAddressName);
                        }
                        if (EmptyUtils.isNotEmpty(unloadAddressName)) {
                            intent.putExtra("UNLOADADDRESSNAME", unloadAddressName);
                        }
                        // The value extras are always set, as empty strings when nothing was
                        // chosen, while the names are added only when present.
                        intent.putExtra("LOADADDRESS", loadAddressValue);
                        intent.putExtra("UNLOADADDRESS", unloadAddressValue);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        RxView.clicks(tv_input_load_address)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Request codes 1007 and 1008 tell onActivityResult whether the pick was
                        // for the load address or the unload address.
                        startActivityForResult(new Intent(SearchLineActivity.this, DSelectCityAty.class), 1007);
                    }
                });
        RxView.clicks(tv_input_unload_address)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivityForResult(new Intent(SearchLineActivity.this, DSelectCityAty.class), 1008);
                    }
                });
    }

    @Override
    public TripPresenter createPresenter() {
        return new TripPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (EmptyUtils.isNotEmpty(data)) {
            // 1006 is the code that DSelectCityAty's confirm button returns. Leaving that screen
            // with its close button sets no result, so the stored fields stay unchanged.
            if (requestCode == 1007 && resultCode == 1006) {
                loadAddressName = data.getStringExtra("selected_city_name");
                loadAddressValue = data.getStringExtra("selected_city_value");
                // Both name and value are stored even when the name is empty; only the label
                // update depends on the name.
                if (EmptyUtils.isNotEmpty(loadAddressName)) {
                    tv_input_load_address.setText(loadAddressName);
                }
            } else if (requestCode == 1008 && resultCode == 1006) {
                unloadAddressName = data.getStringExtra("selected_city_name");
                unloadAddressValue = data.getStringExtra("selected_city_value");
                if (EmptyUtils.isNotEmpty(unloadAddressName)) {
                    tv_input_unload_address.setText(unloadAddressName);
                }
            }
        }
    }
}
