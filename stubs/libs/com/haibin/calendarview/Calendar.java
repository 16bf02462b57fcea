// Stand-in for com.haibin.calendarview.Calendar (huanghaibin's CalendarView, com.haibin:calendarview, not
// served): one day of the calendar as the CalendarView listeners hand it over, with the getters the app calls.
package com.haibin.calendarview;

public class Calendar {
    private final int year, month, day;

    /** Made by {@link CalendarView} for a day; month 1–12. */
    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /** 1–12. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** yyyyMMdd as a number, for ordering days. */
    int key() {
        return year * 10000 + month * 100 + day;
    }
}
