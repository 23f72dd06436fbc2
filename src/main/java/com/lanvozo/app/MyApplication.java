/*
 * Registers itself with ApplicationManager when the process starts, then keeps the activities that
 * callers add and remove through IMyApplication. getActivities hands out that same live list, not
 * a copy.
 */
package com.lanvozo.app;

import android.app.Activity;
import android.app.Application;

import com.lanvozo.app.base.ApplicationManager;
import com.lanvozo.app.base.IMyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: it hands itself to ApplicationManager and keeps the live activities.
 */
public class MyApplication extends Application implements IMyApplication {

    /**
     * Duplicates are allowed, and remove drops only the first matching entry.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();

        ApplicationManager.getInst().init(this);
    }

    @Override
    public void addActivity(Activity act) {
        mActivities.add(act);
    }

    @Override
    public void removeActivity(Activity act) {
        mActivities.remove(act);
    }

    public List<Activity> getActivities() {
        return mActivities;
    }
}
