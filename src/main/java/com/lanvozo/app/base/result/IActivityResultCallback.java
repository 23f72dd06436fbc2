/*
 * Notified with no data when an activity it was registered for returns RESULT_OK.
 */
package com.lanvozo.app.base.result;

public interface IActivityResultCallback {

    public void onResult();
}
