/*
 * Keeps a static stack of live activities that ActivityTracker maintains once its callbacks are
 * registered with the Application: each created activity is pushed on top and each destroyed one
 * is removed. The top of the stack is the most recently created activity still alive.
 * getTopActivity returns it, and other helpers use it as their context. finishMatching and
 * finishAll walk the same stack and close activities through finishActivity, which takes each one
 * off the stack before finishing it.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * activity堆栈管理器
 **/
@TargetApi(14)
public class ActivityStack {
    public static Stack<Activity> activityStack = new Stack<>();
    public static final ActivityTracker lifecycleCallbacks = new ActivityTracker();

    /**
     * Returns the live stack object itself, raw-typed, so changes made through it act on the
     * shared stack.
     */
    public static Stack getActivityStack() {
        return activityStack;
    }

    //从栈顶开始查找类名包含pattern的activity，找到第一个即关闭
    public static void finishMatching(String pattern) {
        // Example: with the stack [Main, LoginActivity, Detail] and the pattern "Login", Detail is
        // checked first, then LoginActivity is finished and the loop stops, so Main is never
        // checked.
        int index = activityStack.size() - 1;
        while (index >= 0) {
            Activity activity = activityStack.get(index);
            // A null entry ends the search without finishing anything.
            if (activity == null){
                break;
            }
            String canonicalName = activity.getComponentName().getClassName();
            Logger.error("----" + canonicalName);
            if (canonicalName.contains(pattern)) {
                finishActivity(activity);
                break;
            } else {
                index--;
                if (index < 0){
                    break;
                }
            }
        }
    }

    public static void finishAll() {
        // The loop ends because finishActivity removes the top entry on every round, so the stack
        // shrinks until getTopActivity returns null.
        while (true) {
            Activity topActivity = getTopActivity();
            if (topActivity == null) {
                break;
            } else {
                finishActivity(topActivity);
            }
        }
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            // Removing first updates the stack right away; onActivityDestroyed removes the
            // activity again later, which then does nothing.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    public static Activity getTopActivity() {
        return !activityStack.isEmpty() ? activityStack.peek() : null;
    }

    public static class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        public ActivityTracker() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Removing before pushing stops one instance from appearing twice if this callback
            // fires again for it.
            ActivityStack.getActivityStack().remove(activity);
            ActivityStack.getActivityStack().push(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStack.getActivityStack().remove(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}
    }
}
