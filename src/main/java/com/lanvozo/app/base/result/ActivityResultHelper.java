/*
 * Runs the result flow behind RootActivity.startActivityForResult. startResult stores the callback
 * under a new request code and launches from a headless fragment added to the calling activity.
 * The started activity calls setResult, which marks RESULT_OK and keeps the string in this helper.
 * onActivityResult then looks up the callback for its code, drops it, and calls it only on
 * RESULT_OK.
 */
package com.lanvozo.app.base.result;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class ActivityResultHelper {
    private String TAG = "tag";

    private static ActivityResultHelper mObject;
    private String mReturnData;
    private int mRequestCode;
    private Map<Integer, IActivityResultCallback> mMap;

    public static ActivityResultHelper getInst() {
        if (mObject == null) {
            mObject = new ActivityResultHelper();
        }
        return mObject;
    }

    public ActivityResultHelper() {
        mRequestCode = 1;
        mMap = new HashMap<>();
    }

    public void startResult(Intent intent, Activity activity, IActivityResultCallback callback) {
        BridegFragment fragment = new BridegFragment();

        // Codes start at 1 and are used and then incremented: the first call maps its callback to
        // 1, the second to 2.
        mMap.put(mRequestCode, callback);

        fragment.setHelper(this);

        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(fragment, TAG).commitAllowingStateLoss();
        // This attaches the fragment now, because calling startActivityForResult on a fragment
        // that is not yet attached throws.
        fm.executePendingTransactions();

        fragment.startActivityForResult(intent, mRequestCode++);
    }

    public void setResult(Activity act, String data) {
        act.setResult(Activity.RESULT_OK);
        // The string is kept in this shared field, not in the result Intent. The next setResult
        // overwrites it.
        this.mReturnData = data;
    }

    /**
     * onResult takes no arguments, so a callback can reach the returned string only through this
     * getter.
     */
    public String getReturnData() {
        return mReturnData;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IActivityResultCallback callback = mMap.get(requestCode);

        // The callback is removed whatever the result code, so a cancelled activity drops its
        // callback without calling it.
        mMap.remove(requestCode);

        if (resultCode == Activity.RESULT_OK) {
            callback.onResult();
        }
    }
}
