/*
 * Answers whether a value counts as empty: null, a zero-length String or array, or an empty
 * Collection, Map or Android sparse array. Any other object, such as the number 0, is not empty.
 */
package app.util;

import android.os.Build;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 工具类: 判空相关
 */
public final class EmptyUtils {

    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }

        // Only length 0 counts, so a string holding a single space is not empty.
        if ((object instanceof String) && (((String) object).length() == 0)) {
            return true;
        }

        // Array.getLength works for any component type, primitive arrays included, so new int[0]
        // is empty.
        if (object.getClass().isArray() && Array.getLength(object) == 0) {
            return true;
        }

        if (object instanceof Collection && ((Collection) object).isEmpty()) {
            return true;
        }

        if (object instanceof Map && ((Map) object).isEmpty()) {
            return true;
        }

        //下面是Android新增的数据结构
        if (object instanceof SparseArray && ((SparseArray) object).size() == 0) {
            return true;
        }
        if (object instanceof SparseBooleanArray && ((SparseBooleanArray) object).size() == 0) {
            return true;
        }
        if (object instanceof SparseIntArray && ((SparseIntArray) object).size() == 0) {
            return true;
        }
        //API >= 18
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && object instanceof SparseLongArray
                && ((SparseLongArray) object).size() == 0) {
            return true;
        }

        // Reached for non-empty values and for any type not tested above.
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
