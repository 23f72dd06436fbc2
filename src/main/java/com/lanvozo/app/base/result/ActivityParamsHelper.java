/*
 * Holds one process-wide parameter map handed from a starting activity to the activity it starts.
 * setParams replaces the map, and the getters read whatever was stored last until the next reset.
 */
package com.lanvozo.app.base.result;

import java.util.HashMap;
import java.util.Map;

public class ActivityParamsHelper {

    private static ActivityParamsHelper mObject;
    private Map<String, Object> mParams;

    public static ActivityParamsHelper getInst() {
        if (mObject == null) {
            mObject = new ActivityParamsHelper();
        }
        return mObject;
    }

    public ActivityParamsHelper() {
        mParams = new HashMap<String, Object>();
    }

    public void reset() {
        if (mParams != null) {
            mParams.clear();
        }
    }

    public int getParamInt(String key) {
        Object value = getParam(key);

        if (value == null) {
            return 0;
        }

        // This is an unboxing cast, so the value must be an Integer: a Long or a String throws
        // ClassCastException, while a missing key gives 0 above.
        return (int) value;
    }

    public boolean getParamBool(String key) {
        Object value = getParam(key);
        if (value == null) {
            return false;
        }

        return (boolean) value;
    }

    public Object getParam(String key) {
        // mParams becomes null only after setParams(null); the constructor always creates a map.
        if (mParams == null) {
            return null;
        }

        return mParams.get(key);
    }

    public void setParams(Map<String, Object> params) {
        // Stores a copy, so the reset before it never clears a map that the caller still holds.
        reset();

        mParams = params == null ? null : new HashMap<String, Object>(params);
    }
}
