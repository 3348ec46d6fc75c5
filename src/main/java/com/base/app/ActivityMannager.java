/*
 * Tracks open activities as a stack of weak references inside one shared instance, so callers can
 * read the top entry, finish one by reference or by exact class, find one by class name, or finish
 * all and end the process. The instance is built once, when SingleTonHolder is first loaded
 * through either getInstance. The stack is created lazily by addActivity, and every other method
 * returns early or returns null while it is still null. Entries can outlive their activity, so
 * each method that reads an activity skips references whose get() is null.
 */
package com.base.app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public final class ActivityMannager {
    /**
     * Static, so it stays true for the life of the process once the first constructor has run.
     */
    private static boolean flag;

    public static final Companion Companion = new Companion();

    /**
     * Null until the first addActivity; the last element is the most recently added entry.
     */
    private Stack<WeakReference<Activity>> activityStack;

    public static final class Companion {
        private Companion() {}

        /**
         * Class initialization of SingleTonHolder is lazy and runs once per class loader, so the
         * first call here constructs the only instance and later calls get the same one.
         */
        public final ActivityMannager getInstance() {
            return SingleTonHolder.INSTANCE.getHolder();
        }
    }

    public static final ActivityMannager getInstance() {
        return Companion.getInstance();
    }

    public static final class SingleTonHolder {
        public static final SingleTonHolder INSTANCE = new SingleTonHolder();
        private static final ActivityMannager holder = new ActivityMannager();

        private SingleTonHolder() {}

        public final ActivityMannager getHolder() {
            return holder;
        }
    }

    private ActivityMannager() {
        // Guards against a second instance being created, e.g. through reflection
        if (flag) {
            // sneakyThrow never returns, so the throw keyword only lets this compile; the
            // Throwable itself propagates unchecked.
            throw sneakyThrow(new Throwable("SingleTon is being attacked."));
        } else {
            flag = true;
        }
    }

    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Duplicates are kept, and WeakReference does not override equals, so later removal matches
     * only this same reference object, not another reference to the same activity.
     */
    public final void addActivity(WeakReference<Activity> activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * Returns null before the first add and once every entry has been removed.
     */
    public final WeakReference<Activity> getCurrentActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        } else {
            // The top entry may be a reference whose activity has already been collected, in which
            // case get() returns null.
            return activityStack.lastElement();
        }
    }

    /**
     * Takes this exact reference off the stack without finishing its activity.
     */
    public final void removeActivity(WeakReference<Activity> activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    public final void finishCurrentActivity() {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }
        // Delegates to finishActivity so the top entry is also taken off the stack.
        finishActivity(activityStack.lastElement());
    }

    public final void finishActivity(WeakReference<Activity> activity) {
        if (activityStack == null) {
            return;
        }
        if (activity != null) {
            // Removal happens first, so the entry leaves the stack even if its activity is already
            // finishing or gone.
            activityStack.remove(activity);
            // A reference the collector has cleared has no activity left to finish.
            Activity target = activity.get();
            if (target != null && !target.isFinishing()) {
                target.finish();
            }
        }
    }

    public final void appExit(Context context) {
        // Any Exception from finishing or killing the process is caught and ignored, so the call
        // returns quietly.
        try {
            finishAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
        }
    }

    public final void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        // Nothing is removed inside the loop; the clear afterwards empties the stack, including
        // cleared and already-finishing entries.
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> activity = iterator.next();
            Activity target = activity != null ? activity.get() : null;
            if (target != null && !target.isFinishing()) {
                target.finish();
            }
        }
        activityStack.clear();
    }

    public final void finishActivity(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> activity = iterator.next();
            Activity target = activity != null ? activity.get() : null;
            // The == test matches the exact runtime class only, so subclasses are left alone;
            // iterator.remove lets entries go during iteration without a
            // ConcurrentModificationException.
            if (target != null && target.getClass() == cls) {
                target.finish();
                iterator.remove();
            }
        }
    }

    public final WeakReference<Activity> getActivity(String className) {
        if (activityStack == null) {
            return null;
        }
        // Iteration runs from the bottom of the stack, so with several matches the oldest entry is
        // returned.
        for (WeakReference<Activity> activity : activityStack) {
            Activity target = activity != null ? activity.get() : null;
            // The match is on the fully qualified class name; a null className never matches,
            // since TextUtils.equals treats null as unequal to a non-null string.
            if (target != null && TextUtils.equals(target.getClass().getName(), className)) {
                return activity;
            }
        }
        return null;
    }
}
