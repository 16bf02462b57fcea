/*
 * Measures and clears the app's internal and external cache folders. getTotalCacheSize adds the
 * recursive byte counts of both folders and formats the sum; clearCache empties both folders but
 * keeps the folders themselves.
 */
package app.driver.core.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches (internal and external).
 */
public class CacheUtils {
    public static String getTotalCacheSize(Context context) {
        return formatSize(sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null for an unreadable folder, so such a folder counts as zero bytes.
        if (children != null) for (File child : children) size += sizeOf(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            // A folder is emptied before its own delete, because File.delete fails on a non-empty
            // folder; a failed delete is ignored.
            child.delete();
        }
    }

    /** 0K below a kilobyte, else K, M or G with two decimals. */
    private static String formatSize(long bytes) {
        double kilo = bytes / 1024.0;
        if (kilo < 1) return "0K";
        String[] units = {"K", "M", "G"};
        int unit = 0;
        // For example, 1572864 bytes gives kilo 1536, which divides once to 1.5 with unit M, so
        // the result is "1.50M". G is the cap, so 2 TB shows as "2048.00G".
        while (kilo >= 1024 && unit < units.length - 1) {
            kilo /= 1024;
            unit++;
        }
        return new BigDecimal(kilo).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
