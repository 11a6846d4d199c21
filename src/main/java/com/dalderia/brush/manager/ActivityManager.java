/*
 * Singleton that tracks live activities through the application's lifecycle callbacks. init
 * registers it, onActivityCreated appends each new activity, and onActivityDestroyed drops it, so
 * the list holds exactly those activities between the two events. finishAllActivities walks that
 * list. init must run before the first activity is created, or earlier activities are never
 * tracked.
 */
package com.dalderia.brush.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * desc   : keeps the open activities, so they can all be closed at once
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Kept in creation order; an activity stays in it from onActivityCreated until
     * onActivityDestroyed.
     */
    private final List<Activity> mActivitySet = new ArrayList<>();
    private Application mApplication;

    private ActivityManager() {}

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return mApplication;
    }

    /** Finishes every open activity except those of the given classes. */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... classArray) {
        // Matching is by exact class, so a subclass of a kept class is still finished. With no
        // arguments, every tracked activity is finished.
        List<Class<? extends Activity>> keep = Arrays.asList(classArray);
        // Iterates a copy because a destroy callback arriving during the loop would remove from
        // the live list and break the iteration.
        for (Activity activity : new ArrayList<>(mActivitySet)) {
            if (!keep.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivitySet.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivitySet.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
