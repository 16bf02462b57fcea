/*
 * Hides the soft keyboard for the window of ActivityStack's top activity, so at least one tracked
 * activity must exist when this is called.
 */
package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 虚拟键盘帮助类
 */
public class KeyboardUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) ActivityStack.getTopActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(ActivityStack.getTopActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
