/*
 * Centered dialog where the user must tick an agreement box before confirming; it can also open an
 * order detail screen and a PDF agreement viewer. The constructor finds the views in the inflated
 * layout and wires every button through RxView click streams throttled to the first click per
 * second, so a quick double tap fires once. Callers call setData to fill the title, content and
 * order id, then show the popup themselves. Results come back through the AgreementListener set
 * with setListener.
 */
package com.alberen.driver.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.module.pdfreader.PdfReaderActivity;
import com.alberen.driver.module.waybill_orderdetail.WayBillOrderDetailActivity;

import app.util.TextViewUtils;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class ApplyTranslatePopup extends BasePopupWindow {
    /**
     * Public view references, filled once in the constructor from the layout returned by
     * onCreateContentView.
     */
    public TextView titleView;
    public TextView contentView;
    public TextView confirmButton;
    public TextView agreementLinkView;
    public CheckBox agreeCheckBox;
    /**
     * Starts as "", so opening order detail before setData sends an empty ORDERID extra.
     */
    public String orderId = "";
    public AgreementListener listener;

    /**
     * Suppresses the lint warning for the Disposable that each subscribe() returns; this class
     * keeps none of them.
     */
    @SuppressLint("CheckResult")
    public ApplyTranslatePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(true);
        titleView = findViewById(R.id.applyTitleText);
        contentView = findViewById(R.id.contentText);
        confirmButton = findViewById(R.id.confirmButton);
        agreementLinkView = findViewById(R.id.agreementLink);
        agreeCheckBox = findViewById(R.id.agreeCheckBox);
        // throttleFirst passes the first click, then drops any click in the following second. The
        // handler reads orderId when clicked, not when subscribed, so a later setData still takes
        // effect.
        RxView.clicks(findViewById(R.id.orderDetailButton)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Starts the detail screen over the popup without dismissing it; SCANSHOW is
                // passed as false.
                Intent intent = new Intent(getContext(), WayBillOrderDetailActivity.class);
                intent.putExtra("ORDERID", orderId);
                intent.putExtra("SCANSHOW", false);
                getContext().startActivity(intent);
            }
        });
        // Closes without telling the listener.
        RxView.clicks(findViewById(R.id.cancelButton)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        // Unlike cancelButton, this button also reports onCancel to the listener, after dismiss().
        RxView.clicks(findViewById(R.id.cancelButton2)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        RxView.clicks(confirmButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The box must be checked. Unchecked, only the toast shows, and neither dismiss() nor
                // onAgree runs.
                if (agreeCheckBox.isChecked()) {
                    dismiss();
                    if (listener != null) {
                        listener.onAgree();
                    }
                } else {
                    ToastUtils.show("请同意签署服务协议");
                }

            }
        });
        RxView.clicks(agreementLinkView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the PDF reader on a fixed address; the popup is not dismissed and stays
                // open behind it.
                Intent intent = new Intent(getContext(), PdfReaderActivity.class);
                intent.putExtra("PDFURL", "https://image-preview.carrier.example/asset/pdf/vehicle_transport_agreement.pdf");
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Texts go through TextViewUtils; orderId is stored as given, including null. Call it before
     * showing so the detail button sends the right id.
     */
    public void setData(String title, String content, String orderId) {
        TextViewUtils.setText(titleView, title);
        TextViewUtils.setText(contentView, content);
        this.orderId = orderId;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_apply_translate);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slides in from 100 px below its final position over 450 ms; tension 1 lets it pass the
        // end slightly before settling.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Reverse of the show animation: slides 100 px down over the same 450 ms, with tension -4
        // shaping the curve.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(-4);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }

    /**
     * Replaces any earlier listener; null turns off both callbacks, since each use is
     * null-checked.
     */
    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    /**
     * onCancel comes only from cancelButton2 and onAgree only from a confirm with the box checked;
     * back press and cancelButton report nothing.
     */
    public interface AgreementListener {
        void onCancel();

        void onAgree();
    }
}
