/*
 * Base activity that registers itself with ApplicationManager on create and unregisters on
 * destroy. Its static start helpers pass parameters through the ActivityParamsHelper singleton
 * instead of Intent extras. Each helper clears and refills that shared map before launching, and
 * the started activity reads it back through the getParam methods, so the values always belong to
 * the most recent launch. Results go through ActivityResultHelper: the caller supplies a callback,
 * and the started activity calls setResult before finishing.
 */
package com.lanvozo.app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import com.lanvozo.app.R;
import com.lanvozo.app.base.result.ActivityParamsHelper;
import com.lanvozo.app.base.result.ActivityResultHelper;
import com.lanvozo.app.base.result.IActivityResultCallback;

import java.util.HashMap;
import java.util.Map;

public class RootActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApplicationManager.getInst().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ApplicationManager.getInst().removeActivity(this);
    }

    /**
     * Returns 0 when the key is missing; a stored value that is not an Integer throws
     * ClassCastException.
     */
    public int getParamInt(String key) {
        return ActivityParamsHelper.getInst().getParamInt(key);
    }

    public boolean getParamBool(String key) {
        return ActivityParamsHelper.getInst().getParamBool(key);
    }

    /**
     * The stored value must be a String or null, otherwise the cast throws ClassCastException.
     */
    public String getParamString(String key) {
        return (String) ActivityParamsHelper.getInst().getParam(key);
    }

    public Object getParam(String key) {
        return ActivityParamsHelper.getInst().getParam(key);
    }

    @Override
    public void finish() {
        // Calling overridePendingTransition right after finish is what makes it apply to this
        // closing transition.
        super.finish();

        // 出栈动画
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    public static void startActivity(Activity activity, Class<?> cls, Map<String, Object> params) {
        ActivityParamsHelper.getInst().reset();
        ActivityParamsHelper.getInst().setParams(params);

        // The Intent carries no extras; the target reads its parameters from the shared helper.
        activity.startActivity(new Intent(activity, cls));

        // 入栈动画，进入的动画
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void startActivityGradual(Activity activity, Class<?> cls, Map<String, Object> params) {
        ActivityParamsHelper.getInst().reset();
        ActivityParamsHelper.getInst().setParams(params);

        activity.startActivity(new Intent(activity, cls));

        // 入栈动画
        activity.overridePendingTransition(R.anim.in_from_gradual, R.anim.out_from_gradual);
    }

    /**
     * 使用定制的机制，启动Activity，并且得到返回值
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, String key, String value, IActivityResultCallback callback) {
        // The single pair becomes a new map, so the value arrives as a String for getParamString.
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);

        startActivityForResult(activity, cls, params, callback);
    }

    /**
     * 使用定制的机制，启动Activity，并且得到返回值
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, Map<String, Object> params, IActivityResultCallback callback) {
        ActivityParamsHelper.getInst().reset();
        ActivityParamsHelper.getInst().setParams(params);

        Intent intent = new Intent(activity, cls);

        // Returns at once; the callback runs later, when the started activity comes back with
        // RESULT_OK.
        ActivityResultHelper.getInst().startResult(intent, activity, callback);
    }

    public static void setResult(Activity activity, String data) {
        ActivityResultHelper.getInst().setResult(activity, data);
    }

    /**
     * 共享元素启动
     *
     * @param shareView 可以是场景的入口view，也可以是某一个控件
     */
    public static void startActivity(Activity activity, Class<?> cls, Map<String, Object> params, View shareView, String share_name) {
        ActivityParamsHelper.getInst().reset();
        ActivityParamsHelper.getInst().setParams(params);

        Intent intent = new Intent(activity, cls);
        // share_name is the transition name the shared view is matched by in the started activity;
        // the scene transition bundle drives the animation, so no overridePendingTransition is
        // called.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, shareView, share_name);

        activity.startActivity(intent, compat.toBundle());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public Activity getActivity() {
        return this;
    }
}
