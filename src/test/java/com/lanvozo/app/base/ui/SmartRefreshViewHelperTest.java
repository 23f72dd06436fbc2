/*
 * Drives a SmartRefreshLayout placed in a launched RootActivity and records which IRefresCallback
 * methods SmartRefreshViewHelper forwards. Each test triggers refresh or load more through the
 * layout's auto methods and lets the main looper run. It then checks the recorded calls and
 * whether the enable switches set through the helper hold.
 */
package com.lanvozo.app.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.lanvozo.app.base.RootActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Pull to refresh and load more, on a SmartRefreshLayout inside a RootActivity that the app launched. */
@RunWith(RobolectricTestRunner.class)
public class SmartRefreshViewHelperTest {

    /**
     * Each callback only appends its name, so this list shows both the order and the count of the
     * forwarded calls.
     */
    private final List<String> calls = new ArrayList<>();
    private final SmartRefreshViewHelper helper = new SmartRefreshViewHelper();
    private SmartRefreshLayout layout;

    @Before
    public void setUp() {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        layout = new SmartRefreshLayout(activity);
        // A child view gives the layout content to pull.
        layout.addView(new TextView(activity));
        activity.setContentView(layout);
        helper.init(new IRefresCallback() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("load more");
            }
        }, layout);
    }

    private void idle() {
        // Three seconds of looper time is enough, as the assertions show, for the layout to
        // animate and settle back to None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void refreshAndLoadMoreReachTheCallback() {
        layout.autoRefresh();
        idle();

        assertEquals(List.of("refresh"), calls);
        // The state is back to None, so the refresh was finished and a new action can start.
        assertEquals(RefreshState.None, layout.getState());

        layout.autoLoadMore();
        idle();

        assertEquals(List.of("refresh", "load more"), calls);
    }

    @Test
    public void switchesHold() {
        helper.disableLoadMoreView();
        layout.autoRefresh();
        idle();
        // With load more disabled, autoLoadMore returns false and no callback runs.
        assertFalse(layout.autoLoadMore());

        helper.setEnableLoadmore(true);
        layout.autoLoadMore();
        idle();
        assertEquals(List.of("refresh", "load more"), calls);

        // After refresh is disabled, autoRefresh refuses, and idling afterwards shows that no late
        // callback arrives.
        helper.setEnableRefresh(false);
        assertFalse(layout.autoRefresh());
        idle();
        assertEquals(List.of("refresh", "load more"), calls);
    }
}
