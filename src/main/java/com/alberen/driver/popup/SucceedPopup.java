/*
 * Shows a centered result dialog with a title and message set through setTexts. Its close button
 * either opens the main screen or dismisses the popup, depending on the title currently displayed.
 * The back key also closes it.
 */
package com.alberen.driver.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.module.main.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class SucceedPopup extends BasePopupWindow {

    public final TextView titleView;
    public final TextView messageView;

    /**
     * The CheckResult warning is suppressed because the Disposable returned by subscribe is not
     * kept.
     */
    @SuppressLint("CheckResult")
    public SucceedPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(true);


        titleView = findViewById(R.id.succeed_title);
        messageView = findViewById(R.id.succeed_message);

        RxView.clicks(findViewById(R.id.tv_close))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The branch depends on the displayed title: a title containing "成功"
                        // starts MainActivity, and any other title runs dismiss().
                        if (titleView.getText().toString().contains("成功")) {
                            // This branch starts MainActivity without dismissing the popup.
                            Intent intent = new Intent(getContext(), MainActivity.class);
                            getContext().startActivity(intent);
                        } else {
                            dismiss();
                        }

                    }
                });
    }


    /**
     * Both arguments must be non-null, since equals is called on them. An empty string keeps that
     * view's current text, so setTexts("", msg) changes only the message. The title set here also
     * decides which branch the close button takes.
     */
    public void setTexts(String title, String message) {
        if (!title.equals("")) {
            this.titleView.setText(title);
        }
        if (!message.equals("")) {
            this.messageView.setText(message);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_succeed);
    }
}
