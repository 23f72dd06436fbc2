/*
 * Exercises RootActivity's static helpers for starting screens. Each test begins from a freshly
 * launched RootActivity and reads the intent that Robolectric recorded, then launches a second
 * RootActivity from that intent to see what arrived. Transitions are checked through the pending
 * animation ids the shadow keeps. Results are checked by replaying them with receiveResult, and
 * shared-element starts through the recorded options bundle.
 */
package com.lanvozo.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.lanvozo.app.R;
import com.lanvozo.app.base.result.ActivityResultHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The screen jobs, each started from a RootActivity that the app launched. */
@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {

    /**
     * JUnit builds a new instance for every test method, so each test gets its own launched
     * activity.
     */
    private final RootActivity activity = launch(null);

    /**
     * A null intent gives a plain launch, while a captured intent replays what a helper started.
     */
    private static RootActivity launch(Intent intent) {
        return Robolectric.buildActivity(RootActivity.class, intent).setup().get();
    }

    /**
     * The map is mutable, so a test can add more keys after the first one.
     */
    private static Map<String, Object> params(String key, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /**
     * The shadow keeps only the latest pending transition, so this must be checked right after the
     * call being tested.
     */
    private void assertTransition(Activity activity, int enter, int exit) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(enter, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(exit, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void openedScreenReadsParamsWithSlideOrFade() {
        Map<String, Object> params = params("count", 3);
        params.put("flag", true);
        params.put("name", "Ada");
        RootActivity.startActivity(activity, RootActivity.class, params);

        // getNextStartedActivity removes the intent it returns, so the later starts below are read
        // fresh.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), started.getComponent().getClassName());
        assertTransition(activity, R.anim.in_from_right, R.anim.out_to_left);
        RootActivity opened = launch(started);
        assertEquals(3, opened.getParamInt("count"));
        assertTrue(opened.getParamBool("flag"));
        assertEquals("Ada", opened.getParamString("name"));
        assertEquals(3, opened.getParam("count"));
        // Keys that were never passed give the defaults 0, false and null rather than throwing.
        assertEquals(0, opened.getParamInt("missing"));
        assertFalse(opened.getParamBool("missing"));
        assertNull(opened.getParamString("missing"));

        // Starting again with the same map and reading 3 once more shows the first start left the
        // map usable.
        RootActivity.startActivity(activity, RootActivity.class, params);

        assertEquals(3, launch(shadowOf(activity).getNextStartedActivity()).getParamInt("count"));

        RootActivity.startActivityGradual(activity, RootActivity.class, params("name", "Bo"));

        assertTransition(activity, R.anim.in_from_gradual, R.anim.out_from_gradual);
        opened = launch(shadowOf(activity).getNextStartedActivity());
        assertEquals("Bo", opened.getParamString("name"));
        // This start passed only name, so count falls back to 0.
        assertEquals(0, opened.getParamInt("count"));
    }

    @Test
    public void finishSlidesOut() {
        activity.finish();

        assertTrue(activity.isFinishing());
        // finish sets its own transition, which slides the screen back the opposite way from the
        // opening slide.
        assertTransition(activity, R.anim.in_from_left, R.anim.out_to_right);
    }

    @Test
    public void resultReachesCallbackOnlyWhenOk() {
        List<String> results = new ArrayList<>();
        // The key and value are passed as separate arguments here, and the opened screen reads
        // them as the hint param.
        RootActivity.startActivityForResult(activity, RootActivity.class, "hint", "name",
                () -> results.add(ActivityResultHelper.getInst().getReturnData()));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        RootActivity opened = launch(started.intent);
        assertEquals("name", opened.getParamString("hint"));

        RootActivity.setResult(opened, "Ada");
        opened.finish();
        // Finishing alone delivers nothing, and the callback runs only when receiveResult hands
        // the result back to the caller.
        assertTrue(results.isEmpty());
        shadowOf(activity).receiveResult(started.intent, shadowOf(opened).getResultCode(), null);

        assertEquals(List.of("Ada"), results);

        RootActivity.startActivityForResult(activity, RootActivity.class, params("hint", "city"),
                () -> results.add("cancelled screen"));
        started = shadowOf(activity).getNextStartedActivityForResult();
        launch(started.intent).finish();
        // A cancelled result must not reach the callback, so the list still holds only "Ada".
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);

        assertEquals(List.of("Ada"), results);
    }

    @Test
    public void sharedElementStartCarriesSceneTransition() {
        // The view is set as content so that it belongs to the launching activity.
        View photo = new View(activity);
        activity.setContentView(photo);

        RootActivity.startActivity(activity, RootActivity.class, params("id", 7), photo, "photo");

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The recorded options bundle should hold a scene transition that names the shared element
        // "photo".
        ActivityOptions options = ActivityOptions.fromBundle(started.options);
        assertEquals(ActivityOptions.ANIM_SCENE_TRANSITION, options.getAnimationType());
        assertEquals(List.of("photo"), options.getSceneTransitionInfo().getSharedElementNames());
        assertEquals(7, launch(started.intent).getParamInt("id"));
    }
}
