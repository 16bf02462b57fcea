package app.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static DecimalFormat decimalFormat = new DecimalFormat("######0.00");

    /**
     * Whole days from today's date to dateStr (yyyyMMdd), negative if dateStr is earlier, 0 if
     * empty. Both sides parse to local midnight, so the gap is rounded to whole days of 86,400,000 ms.
     */
    public static int daysBetween(Date today, String dateStr){
        if (TextUtils.isEmpty(dateStr)){
            return 0;
        }
        String todayDate = new SimpleDateFormat("yyyyMMdd").format(today);
        return (int) Math.round((parseTime(dateStr, "yyyyMMdd") - parseTime(todayDate, "yyyyMMdd")) / (double) (1000*3600*24));
    }

    //时间戳 毫秒
    public static long parseTime(String strTime, String format){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        Date date;
        try {
            date = simpleDateFormat.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
        return date.getTime();
    }
}
