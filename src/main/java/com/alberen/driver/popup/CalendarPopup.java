/*
 * Date range picker in a centered popup: the user taps a start day and an end day in the
 * CalendarView, and the popup hands both back as formatted strings. The popup registers itself as
 * the range-select, month-change and intercept listener, limits the range to days from the start
 * of 2016 up to today, and posts a scroll to the current month. onCalendarRangeSelect builds
 * startDate on the first tap and endDate on the second, then passes both to RangeSelectListener
 * and closes. onMonthChange keeps the header text in step with the shown month.
 */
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

import com.haibin.calendarview.Calendar;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description: 日历范围选择
 */

public class CalendarPopup extends BasePopupWindow implements CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {
    /**
     * startDate and endDate hold the strings built in onCalendarRangeSelect(). Both are reset to "" after showPopupWindow().
     */
    public TextView headerView;
    public CalendarView calendarView;
    public String startDate;
    public String endDate;
    public RangeSelectListener listener;
    public CalendarPopup(Context context) {
        super(context);
        setBlurBackgroundEnable(false);
        setBackPressEnable(true);
        setPopupGravity(Gravity.CENTER);
        headerView = findViewById(R.id.tv_month_day);
        calendarView = findViewById(R.id.calendarView);
        calendarView.setOnCalendarRangeSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        // The first allowed day is year 2016, month 1, day 1. The last is the calendar's current
        // year, month and day, so future days fall outside the range.
        calendarView.setRange(2016, 1, 1,
                calendarView.getCurYear(),
                calendarView.getCurMonth(),
                calendarView.getCurDay());
        // Posted rather than called directly, so scrollToCurrent() runs on a later turn of the UI thread's
        // queue, after construction.
        calendarView.post(new Runnable() {
            @Override
            public void run() {
                calendarView.scrollToCurrent();
            }
        });
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Unlike the other popups, it drops in from 350 px above, over 450 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -350, 0);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Leaves upward by the same 350 px over 450 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -350);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(-4);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_calendar);
    }

    /**
     * Empty handlers: out-of-range taps and intercepted clicks do nothing in this class.
     */
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendarDay) {

    }

    @Override
    public void onCalendarInterceptClick(Calendar calendarDay, boolean isEnd) {

    }

    /**
     * Always false, so this class marks no day as intercepted.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendarDay) {
        return false;
    }

    @Override
    public void onSelectOutOfRange(Calendar calendarDay, boolean isEnd) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendarDay, boolean isEnd) {
        if (!isEnd) {
            // Month and day are zero-padded to two digits by hand: month 3 becomes "03", day 12
            // stays "12". The start takes the time 00:00:00 so the whole first day is included.
            startDate = calendarDay.getYear() + "-"
                    + (calendarDay.getMonth() >= 10 ? calendarDay.getMonth() : "0" + calendarDay.getMonth())
                    + "-" + (calendarDay.getDay() >= 10 ? calendarDay.getDay() : "0" + calendarDay.getDay()) + " 00:00:00";
        } else {
            // Same padding as the start; the end takes 23:59:59 to cover the whole last day.
            endDate = calendarDay.getYear() + "-"
                    + (calendarDay.getMonth() >= 10 ? calendarDay.getMonth() : "0" + calendarDay.getMonth())
                    + "-" + (calendarDay.getDay() >= 10 ? calendarDay.getDay() : "0" + calendarDay.getDay()) + " 23:59:59";
            // Both dates go out only when the end is picked. With no listener set, dismiss() is not
            // called either.
            if (listener != null) {
                listener.onRangeSelected(startDate, endDate);
                dismiss();
            }
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Not padded, unlike the range strings: month 3 shows as the year followed by "-3".
        headerView.setText(year + "-" + month);
    }

    /**
     * Must be set before the end day is tapped, or the range is neither reported nor the popup
     * dismissed.
     */
    public void setListener(RangeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Cleared after super.showPopupWindow() so strings from an earlier selection are not kept.
        startDate = "";
        endDate = "";
    }

    /**
     * Only forwards to the base class.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    /**
     * Both strings have the shape year-MM-dd HH:mm:ss, built in onCalendarRangeSelect.
     */
    public interface RangeSelectListener{
        void onRangeSelected(String startDate, String endDate);
    }
}
