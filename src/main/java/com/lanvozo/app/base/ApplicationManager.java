/*
 * A lazily created singleton that forwards activity add and remove calls to the IMyApplication
 * given to init. Any call made before init, or after init(null), is silently dropped.
 */
package com.lanvozo.app.base;

import android.app.Activity;

public class ApplicationManager {

    private IMyApplication mApplication;

    private static ApplicationManager mObject;

    public static ApplicationManager getInst() {
        if (mObject == null) {
            mObject = new ApplicationManager();
        }
        return mObject;
    }

    public void init(IMyApplication app) {
        mApplication = app;

    }

    public void removeActivity(Activity act) {
        if (mApplication != null) {
            mApplication.removeActivity(act);
        }
    }


    public void addActivity(Activity act) {
        if (mApplication != null) {
            mApplication.addActivity(act);
        }
    }
}
