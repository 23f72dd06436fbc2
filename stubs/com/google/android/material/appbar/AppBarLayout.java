/*
 * Stand-in for Material's AppBarLayout, which this app does not depend on. SmartRefreshLayout's
 * DesignUtil names it (with its nested OnOffsetChangedListener), and the JVM, unlike Android, will
 * not load DesignUtil without it. It holds only the members DesignUtil calls.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    /**
     * Drops the listener; the real AppBarLayout keeps it and notifies it.
     */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
