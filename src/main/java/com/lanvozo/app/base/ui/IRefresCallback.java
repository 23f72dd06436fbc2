/*
 * Receives pull-to-refresh and load-more events once SmartRefreshViewHelper has ended their
 * animations.
 */
package com.lanvozo.app.base.ui;

public interface IRefresCallback {

    void onRefresh();

    void onLoadMore();
}
