/*
 * Receives the activity registrations and removals forwarded by ApplicationManager.
 */
package com.lanvozo.app.base;

import android.app.Activity;

public interface IMyApplication {
    void removeActivity(Activity act);

    void addActivity(Activity act);
}
