/*
 * Shows the driver's miroro membership and lets them apply to its captain or change their join
 * state. onResume asks the presenter for the current state. showMiroroState then either fills a
 * one-row list from the captain's info or shows the empty layout that opens AddMiroroActivity. The
 * switch and the stored JOINMOTORCADESTATE value (1 for off, 0 for on) are kept in step: a user
 * toggle sends updateJoinState, onJoinStateChanged stores the confirmed value, and
 * onJoinStateFailed restores the stored one. skipSwitchEvent lets a setChecked call made by code
 * pass through the listener without sending a request.
 */
package com.alberen.driver.module.miroro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.adapter.MiroroManageAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.DriverIsMiroroStateModel;
import com.alberen.driver.bean.remote.MiroroSearchModel;

import app.miroro.DriverMiroroPresenter;
import app.miroro.DriverMiroroView;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MiroroManageActivity extends BaseActivity<DriverMiroroPresenter> implements DriverMiroroView {
    @BindView(R.id.no_motoecade_lin)
    public LinearLayout no_motoecade_lin;
    @BindView(R.id.list_rv)
    public RecyclerView list_rv;
    @BindView(R.id.data_lin)
    public LinearLayout data_lin;
    @BindView(R.id.join_tv)
    public TextView join_tv;
    @BindView(R.id.allow_tv)
    public TextView allow_tv;
    @BindView(R.id.switch_btn)
    public Switch switch_btn;

    public View headerView;

    public MiroroManageAdapter adapter;
    /**
     * The adapter is built on this list and showMiroroState refills the same instance, so a click
     * position indexes it directly.
     */
    public List<MiroroSearchModel> miroroList = new ArrayList<>();

    /**
     * Set from the loaded state; join_tv taps are ignored while it is empty.
     */
    public String captainId;

    /**
     * False once a non-null state has been shown and true after showStateError; a null state
     * leaves it unchanged.
     */
    public boolean emptyState = true;
    //为true时忽略下一次开关状态变化，不发起请求
    public boolean skipSwitchEvent = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_miroro_manage;
    }

    @Override
    public void initData() {
        //先获取上次保存的加入车队状态
        int joinState = myMMKVa.decodeInt("JOINMOTORCADESTATE",1);
        // 1, which is also the default when nothing is stored, means off; any other stored value
        // means on.
        if(joinState == 1) {
            switch_btn.setChecked(false);
        } else {
            switch_btn.setChecked(true);
        }
        // The skip flag is cleared in both cases so the next change by the user sends a request
        // (with the switch left off, no change event came to clear it).
        skipSwitchEvent = false;
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        initBackAction();
        setSelfTitle("我的车队");

        headerView = LayoutInflater.from(this).inflate(R.layout.layout_miroro_header,null);

        list_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MiroroManageAdapter(miroroList,this);
        list_rv.setAdapter(adapter);
        adapter.setUseEmpty(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(MiroroManageActivity.this,MiroroDetailActivity.class);
                // position indexes miroroList, the list the adapter was built on. The detail
                // screen receives the captain's phone.
                intent.putExtra("EXTRADATA",miroroList.get(position).getPhone());
                startActivity(intent);
            }
        });

        RxView.clicks(join_tv).throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // captainId is set only by showMiroroState, so taps before a state with
                        // a captain has loaded do nothing. throttleFirst drops further taps within
                        // one second of the first.
                        if(!TextUtils.isEmpty(captainId) ) {
                            presenter.applyDriver(captainId);
                        }
                    }
                });

        RxView.clicks(no_motoecade_lin).throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(MiroroManageActivity.this, AddMiroroActivity.class);
                        startActivity(intent);
                    }
                });

        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes made by the user reach the request; a change made by code that set
                // the flag is consumed here, and the flag is cleared.
                if (!skipSwitchEvent) {
                    // A request goes out only when USERSTATE is true; otherwise a toast is shown
                    // and the switch keeps its new position without any request being sent.
                    if(myMMKVa.decodeBool("USERSTATE")) {
                        // Checked maps to join state 0 and unchecked to 1, the same mapping that
                        // initData and onJoinStateChanged use.
                        if(isChecked) {
                            updateMiroroState(0);
                        } else {
                            updateMiroroState(1);
                        }
                    } else {
                        ToastUtils.show("您尚未实名认证");
                    }
                } else {
                    skipSwitchEvent = false;
                }
                // The label follows the switch in every branch, including events that were
                // skipped.
                allow_tv.setText(isChecked ? "允许" : "不允许");
            }
        });

    }

    @Override
    public DriverMiroroPresenter createPresenter() {
        return new DriverMiroroPresenter(this);
    }

    /**
     * Sends the stored USERID with the chosen state. The stored JOINMOTORCADESTATE is written only
     * in onJoinStateChanged.
     */
    public final void updateMiroroState(int joinState) {
        presenter.updateJoinState(myMMKVa.decodeString("USERID"), joinState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so returning from AddMiroroActivity or
        // MiroroDetailActivity shows the current membership.
        presenter.loadMiroroState(myMMKVa.decodeString("USERID"));
    }

    @Override
    public void showMiroroState(DriverIsMiroroStateModel model) {
        // A null state means no miroro, so the empty layout that opens AddMiroroActivity is
        // shown instead.
        if(model != null) {
            no_motoecade_lin.setVisibility(View.GONE);
            data_lin.setVisibility(View.VISIBLE);
            emptyState = false;
            captainId = model.getCaptainId();
            join_tv.setVisibility(View.GONE);
            // The single row is the captain's info with a DriverInfoBean attached, which carries
            // this driver's join flag and the state's creation time.
            MiroroSearchModel.DriverInfoBean driverInfoBean = new MiroroSearchModel.DriverInfoBean();
            driverInfoBean.setIs_join(model.getIsJoin());
            driverInfoBean.setJoin_time(model.getCreatedAt());
            MiroroSearchModel searchModel = model.getCaptain_info();
            searchModel.setDriverInfo(driverInfoBean);
            // Clearing before adding keeps exactly one row, and setList gets the same list the
            // adapter already holds.
            miroroList.clear();
            miroroList.add(searchModel);
            adapter.setList(miroroList);
        } else {
            no_motoecade_lin.setVisibility(View.VISIBLE);
            data_lin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onJoinStateChanged(int joinState) {
        ToastUtils.show("设置成功");
        // A joinState of 1 stores 1 and unchecks the switch; any other value stores 0 and checks
        // it. If the switch already matches, setChecked fires no listener event.
        if(joinState == 1) {
            switch_btn.setChecked(false);
            myMMKVa.encode("JOINMOTORCADESTATE",1);
        } else {
            switch_btn.setChecked(true);
            myMMKVa.encode("JOINMOTORCADESTATE",0);
        }
    }

    @Override
    public void onJoinStateFailed(int joinState) {
        ToastUtils.show("修改状态失败");
        // Put the switch back to the last stored value; with nothing stored this is 1, so it goes
        // off.
        // The skip flag is set only when setChecked will actually notify the listener.
        if(myMMKVa.decodeInt("JOINMOTORCADESTATE",1) == 1) {
            // Example: stored value 1 and the user had turned the switch on. skipSwitchEvent
            // becomes true, setChecked(false) fires the listener, and the listener clears the flag
            // and resets the label without a request.
            skipSwitchEvent = switch_btn.isChecked();
            switch_btn.setChecked(false);
        } else {
            skipSwitchEvent = !switch_btn.isChecked();
            switch_btn.setChecked(true);
        }
    }

    @Override
    public void showStateError(String msg) {
        // A load error shows the empty layout and marks the state empty.
        no_motoecade_lin.setVisibility(View.VISIBLE);
        data_lin.setVisibility(View.GONE);
        emptyState = true;
    }

    @Override
    public void onApplySuccess() {
        // Hiding join_tv after a successful apply stops a second application from this screen.
        join_tv.setVisibility(View.GONE);
        ToastUtils.show("申请成功，请等待车队长审核");
    }

    @Override
    public void onApplyError(String msg) {
        ToastUtils.show(msg);
    }
}
