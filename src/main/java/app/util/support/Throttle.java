/*
 * Debounces clicks with one static timestamp shared by all callers.
 */
package app.util.support;

public class Throttle {
    public static long lastClickTime = 0;

    public static boolean isFastClick() {
        return isFastClickWithin(1000L);
    }

    /**
     * 判断是否在某段时间内是否为快速点击
     * 一般不需要关心duration的值，有默认值
     *
     * @param duration min interval
     * @return 是否为快速点击
     */
    public static boolean isFastClickWithin(long duration) {
        long time = System.currentTimeMillis();
        // A fast call leaves the timestamp alone, so the interval runs from the last accepted
        // click: with 1000 ms and a click accepted at 10000, a call at 10600 is fast and one at
        // 11200 is accepted.
        if (time - lastClickTime < duration) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
