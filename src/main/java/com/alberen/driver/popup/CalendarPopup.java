package com.alberen.driver.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.alberen.driver.R;

import e.i.a.b_2;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description: 日历范围选择
 */

public class CalendarPopup extends BasePopupWindow implements CalendarView.f_2, CalendarView.i_2, CalendarView.l_2 {
    /**
     * startDate and endDate hold the strings built in e(). Both are reset to "" after g0().
     */
    public TextView headerView;
    public CalendarView calendarView;
    public String startDate;
    public String endDate;
    public RangeSelectListener listener;
    public CalendarPopup(Context context) {
        super(context);
        W(false);
        U(true);
        e0(Gravity.CENTER);
        headerView = m(R.id.tv_month_day);
        calendarView = m(R.id.calendarView);
        calendarView.setOnCalendarRangeSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        // The arguments run from 2016-01-01 up to the current date read from the view.
        calendarView.n(2016, 1, 1,
                calendarView.getCurYear(),
                calendarView.getCurMonth(),
                calendarView.getCurDay());
        // Posted rather than called directly, so l() runs on a later turn of the UI thread's
        // queue, after construction.
        calendarView.post(new Runnable() {
            @Override
            public void run() {
                calendarView.l();
            }
        });
    }

    @Override
    public Animation E() {
        // Drops in from 350 px above. Tension 1 overshoots about 3.7%, roughly 13 px, before
        // settling.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -350, 0);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }

    @Override
    public Animation A() {
        // Tension -4 first dips about 5%, roughly 19 px downward, then rises the full 350 px.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -350);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(-4);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }

    @Override
    public View z() {
        return i(R.layout.dialog_calendar);
    }

    @Override
    public void b(b_2 calendarDay) {

    }

    @Override
    public void c(b_2 calendarDay, boolean isEnd) {

    }

    @Override
    public boolean d(b_2 calendarDay) {
        return false;
    }

    @Override
    public void f(b_2 calendarDay, boolean isEnd) {

    }

    @Override
    public void e(b_2 calendarDay, boolean isEnd) {
        if (!isEnd) {
            // The start gets " 00:00:00" and the end " 23:59:59", so both picked days are covered
            // in full. Month 3 becomes "03"; month 12 stays "12".
            startDate = calendarDay.q() + "-"
                    + (calendarDay.g() >= 10 ? calendarDay.g() : "0" + calendarDay.g())
                    + "-" + (calendarDay.e() > 10 ? calendarDay.e() : "" + calendarDay.e()) + " 00:00:00";
        } else {
            endDate = calendarDay.q() + "-"
                    + (calendarDay.g() >= 10 ? calendarDay.g() : "0" + calendarDay.g())
                    + "-" + (calendarDay.e() > 10 ? calendarDay.e() : "" + calendarDay.e()) + " 23:59:59";
            // Both dates go out only when the end is picked. With no listener set, j() is not
            // called either.
            if (listener != null) {
                listener.onRangeSelected(startDate, endDate);
                j();
            }
        }
    }

    @Override
    public void a(int i, int i1) {
        // Joined without padding: 2020 and 7 give "2020-7".
        headerView.setText(i + "-" + i1);
    }

    public void setListener(RangeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void g0() {
        super.g0();
        // Cleared after super.g0() so strings from an earlier selection are not kept.
        startDate = "";
        endDate = "";
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    public interface RangeSelectListener{
        void onRangeSelected(String startDate, String endDate);
    }
}
