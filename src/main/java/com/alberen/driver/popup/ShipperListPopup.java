/*
 * Shows a bottom sheet that lists shippers, lets the user mark one row, and reports the chosen
 * position on confirm. bindList installs a fresh adapter and an item click handler; that handler
 * and selectItem both keep the adapter highlight and selectedPosition in step. The confirm button
 * forwards selectedPosition only when a row is chosen and a listener is set, and otherwise shows a
 * toast; it never closes the popup itself. The close view and the back key close it, and the
 * content behind it is blurred.
 */
package com.alberen.driver.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.EmptyUtils;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.adapter.ShipperListAdapter;
import com.alberen.driver.bean.remote.ShipperItemBean;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class ShipperListPopup extends BasePopupWindow {

    public RecyclerView listView;
    public ShipperListAdapter adapter;
    /**
     * A value of -1 means no row is chosen, and confirm treats any negative value as no selection.
     */
    public int selectedPosition = -1;
    public ImageView closeView;
    public TextView confirmView;

    @SuppressLint("CheckResult")
    public ShipperListPopup(Context context) {
        super(context);
        // Blurs the content behind the popup while it is shown.
        setBlurBackgroundEnable(true);
        setPopupGravity(Gravity.BOTTOM);
        setBackPressEnable(true);

        confirmView = findViewById(R.id.shipper_list_confirm);
        closeView = findViewById(R.id.shipper_list_close);
        listView = findViewById(R.id.shipper_list_item);
        // Looked up again by id rather than through closeView; both refer to the same view.
        RxView.clicks(findViewById(R.id.shipper_list_close))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
        // Confirm does not run dismiss(); the listener decides whether to close.
        RxView.clicks(findViewById(R.id.shipper_list_confirm))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Both a listener and a chosen row are needed. A missing listener also
                        // shows the toast, even when a row is selected.
                        if (listener != null && selectedPosition >= 0) {
                            listener.onSelect(selectedPosition);
                        } else {
                            ToastUtils.show("请选择!");
                        }
                    }
                });
    }

    // 关闭动画：向下滑出
    @Override
    public Animation onCreateDismissAnimation() {
        // Slides 100 px down over 450 ms, using the shared negative-tension curve.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(-4));
        return animation;
    }

    // 弹出动画：从下方滑入
    @Override
    public Animation onCreateShowAnimation() {
        // Rises 100 px into place over 450 ms with a slight overshoot.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1));
        return animation;
    }

    /**
     * A null or empty list leaves the RecyclerView and adapter untouched, so adapter stays null if
     * no list was ever bound. selectedPosition is reset when a non-empty list is bound.
     */
    public void bindList(Activity activity, List<ShipperItemBean> dataList) {
        if (EmptyUtils.isNotEmpty(dataList)) {
            selectedPosition = -1;
            // Each call builds a new layout manager and adapter, so highlight state from an
            // earlier list is dropped.
            listView.setLayoutManager(new LinearLayoutManager(activity));
            adapter = new ShipperListAdapter(dataList, activity);
            listView.setAdapter(adapter);
            adapter.setList(dataList);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The parameter named adapter hides the field, so the field is reached through
                    // ShipperListPopup.this. Tapping row 2 highlights it and sets selectedPosition
                    // to 2, which confirm then passes to onSelect.
                    ShipperListPopup.this.adapter.setSelectedPosition(position);
                    selectedPosition = position;
                }
            });
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_shipper_list);
    }

    /**
     * 点击确定时回调所选货主的位置
     */
    public interface OnShipperSelectListener {
        /**
         * position is an index into the list most recently passed to bindList.
         */
        void onSelect(int position);
    }

    /**
     * Null until setListener is called; while it is null, confirm only shows the toast.
     */
    public OnShipperSelectListener listener;

    public void setListener(OnShipperSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Requires an earlier bindList with a non-empty list. The highlight and selectedPosition
     * move together, so confirm reports this row.
     */
    public void selectItem(int index) {
        adapter.setSelectedPosition(index);
        selectedPosition = index;
    }
}
