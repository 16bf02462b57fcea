// Stand-in for com.haibin.calendarview.CalendarView (huanghaibin's CalendarView, com.haibin:calendarview, not
// served): a View that shows one month and selects a range of days as the library's range mode does — the
// first tap picks the start, a tap on that day or a later one the end, a tap before the start starts over;
// a horizontal swipe shows the previous or next month. Only the members the app calls, under the library's names.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CalendarView extends View {
    /** The library's listener for a range being picked. */
    public interface OnCalendarRangeSelectListener {
        /** A tapped day lies outside the range set by {@link #setRange}. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The picked range would be shorter or longer than allowed (this stand-in sets no such limit). */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** A day was picked: the start ({@code isEnd} false) or the end of the range. */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    /** The library's listener for the month shown. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** The library's day interceptor: an intercepted day can't be picked. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /** A week bar row and six week rows, all of this height. */
    private static final int ROWS = 7;

    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight;
    private final int curYear, curMonth, curDay;
    private int minKey = 19710101, maxKey = 20551231; // the library's default range
    private int shownYear, shownMonth;
    private Calendar start, end;
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthListener;
    private OnCalendarInterceptListener interceptListener;
    private float downX, downY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = Math.round(40 * density);
        text.setTextSize(14 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    /** The days that can be picked: from the min day to the max day, both included. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = minYear * 10000 + minYearMonth * 100 + minYearDay;
        maxKey = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        invalidate();
    }

    /** Shows the current month, and tells the month listener which month is shown. */
    public void scrollToCurrent() {
        show(curYear, curMonth, true);
    }

    /**
     * Not a library member: what a tap on a day does (onTouchEvent calls it; month 1–12). It shows the
     * day's month, then picks the day as the range's start or end and tells the listeners.
     */
    public void selectDay(int year, int month, int day) {
        show(year, month, false);
        Calendar c = new Calendar(year, month, day);
        if (c.key() < minKey || c.key() > maxKey) {
            if (rangeListener != null) rangeListener.onCalendarSelectOutOfRange(c);
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        boolean isEnd = start != null && end == null && c.key() >= start.key();
        if (isEnd) {
            end = c;
        } else {
            start = c;
            end = null;
        }
        invalidate();
        if (rangeListener != null) rangeListener.onCalendarRangeSelect(c, isEnd);
    }

    private void show(int year, int month, boolean always) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if ((changed || always) && monthListener != null) monthListener.onMonthChange(year, month);
    }

    /** 0 (Sunday) … 6: the week column of the shown month's first day. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInShownMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? 7 * rowHeight : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(ROWS * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f, cellH = getHeight() / (float) ROWS;
        float baseline = cellH / 2 - (text.descent() + text.ascent()) / 2;
        text.setColor(Color.GRAY);
        for (int col = 0; col < 7; col++) canvas.drawText(WEEK[col], (col + 0.5f) * cellW, baseline, text);
        int first = firstColumn();
        for (int day = 1; day <= daysInShownMonth(); day++) {
            int index = first + day - 1;
            float left = index % 7 * cellW, top = (1 + index / 7) * cellH;
            int key = shownYear * 10000 + shownMonth * 100 + day;
            boolean edge = start != null && key == start.key() || end != null && key == end.key();
            boolean inside = start != null && end != null && key > start.key() && key < end.key();
            if (edge || inside) {
                fill.setColor(edge ? Color.rgb(51, 223, 181) : Color.rgb(214, 248, 239));
                canvas.drawRect(left, top, left + cellW, top + cellH, fill);
            }
            text.setColor(key < minKey || key > maxKey ? Color.LTGRAY : edge ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), left + cellW / 2, top + baseline, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 5f) {
                    // swipe right: the month before; swipe left: the month after
                    int month = shownMonth + (dx > 0 ? -1 : 1);
                    int year = shownYear + (month < 1 ? -1 : month > 12 ? 1 : 0);
                    show(year, month < 1 ? 12 : month > 12 ? 1 : month, false);
                    return true;
                }
                int col = (int) (downX / (getWidth() / 7f));
                int row = (int) (downY / (getHeight() / (float) ROWS)) - 1;
                int day = row * 7 + col - firstColumn() + 1;
                if (row >= 0 && col >= 0 && col < 7 && day >= 1 && day <= daysInShownMonth()) {
                    performClick();
                    selectDay(shownYear, shownMonth, day);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
