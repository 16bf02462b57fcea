/*
 * Sends leveled messages to Android's log, or to logCallback when one is set. Each message is
 * tagged with the calling class, method and line, read from the current stack. Each level has its
 * own switch, which returns before any stack work is done; with the defaults shown, error() prints
 * nothing.
 */
package app.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.util.Formatter;

/**
 * 输出
 */

public class Logger {
    public static String logTag = "99driver";

    public static final String logDirectory = Environment.getExternalStorageDirectory().getPath() + "/99driver/";
    public static final String infoDirectory = logDirectory + "info/";

    public static boolean debugEnabled = true;
    public static boolean errorEnabled = false;
    public static boolean infoEnabled = true;
    public static boolean fileLogEnabled = true;
    public static boolean consoleLogEnabled = true;
    public static boolean logEnabled = true;

    /**
     * initialValue runs once per thread on that thread's first get(), so each thread gets its own
     * builder and Formatter.
     */
    public static final ThreadLocal<FormatHolder> threadFormatter = new ThreadLocal<FormatHolder>() {
        @Override
        public FormatHolder initialValue() {
            return new FormatHolder();
        }
    };

    public static void debug(String message) {
        if (!debugEnabled){
            return;
        }
        String tag = buildTag(getCallerElement());
        // A callback that is set replaces Log output entirely rather than adding to it.
        if (logCallback != null){
            logCallback.debug(tag, message);
        }else{
            Log.d(tag, message);
        }
    }
    public static void error(String message){
        if (!errorEnabled){
            return;
        }
        String tag = buildTag(getCallerElement());
        if (logCallback != null){
            logCallback.error(tag, message);
        }else{
            Log.e(tag, message);
        }
    }

    public static String buildTag(StackTraceElement caller) {
        String callingClazz = caller.getClassName();// class
        callingClazz = callingClazz.substring(callingClazz.lastIndexOf(".") + 1);

        String callingMethod = caller.getMethodName(); // method
        int callingLine = caller.getLineNumber(); // line
        String tag = String.format("%s.%s(Line:%d)", callingClazz, callingMethod, callingLine);
        if (!TextUtils.isEmpty(logTag)) {
            tag = logTag + ":" + tag;
        }
        tag = tag + "01";
        return tag;
    }

    /**
     * The fixed index points at the caller only while this is called straight from debug, info or
     * error, and those are called straight from the caller. Any extra wrapper moves the tag to the
     * wrong frame.
     */
    public static StackTraceElement getCallerElement() {
        //下标4为调用日志方法者所在的栈帧
        return Thread.currentThread().getStackTrace()[4];
    }

    public static class FormatHolder {
        public StringBuilder buffer = new StringBuilder();
        public Formatter formatter = new Formatter(buffer);
    }
    public static void info(String message){
        if (!infoEnabled){
            return;
        }
        String tag = buildTag(getCallerElement());
        if (logCallback != null){
            logCallback.info(tag, message);
        }else{
            Log.i(tag, message);
        }
    }

    public static LogCallback logCallback;

    public interface LogCallback {
        void info(String tag, String message);
        void error(String tag, String message);
        void debug(String tag, String message);
    }
}
