/*
 * Wires a SmartRefreshLayout to an IRefresCallback. init configures the layout, installs a
 * MaterialHeader and a BallPulseFooter, and registers listeners that end each animation at once
 * and then forward the event to the callback. init must run first: disableLoadMoreView, stop and
 * the listeners use the layout or the callback without null checks. mDisableLoadMoreView makes a
 * load-more disable outlast later refreshes.
 */
package com.lanvozo.app.base.ui;

import androidx.annotation.ColorRes;

import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshViewHelper {

    private IRefresCallback mCallback;

    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Once set, it is never cleared here; setEnableLoadmore(true) can still turn load more back on
     * directly.
     */
    private boolean mDisableLoadMoreView = false;

    public void init(IRefresCallback callback, SmartRefreshLayout view) {

        mCallback = callback;

        smartRefreshLayout = view;

        smartRefreshLayout.setEnableAutoLoadMore(true); // 底部加载，在拉动了之后，就会触发了

        smartRefreshLayout.setEnableLoadMore(true);// 底部加载

        smartRefreshLayout.setEnableHeaderTranslationContent(false);

        // 拉动的Header，下拉刷新，拉动的过程中
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(view.getContext()));

        // Without a footer, load more never fires.
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(view.getContext()));

        // 主题颜色的指定，只使用第一个值
        setThemeColor(android.R.color.holo_orange_light, android.R.color.holo_orange_dark);

        // 触发下拉刷新的动作，就是松手之后，会进入的动画，就改为直接结束掉，即缩回去
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // finishRefresh(100) closes the header after 100 ms, before the callback runs. The
            // indicator therefore never waits for the callback's work, which must do its own
            // loading.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 通知结束掉了
                smartRefreshLayout.finishRefresh(100);

                // 又可以加载了
                if (!mDisableLoadMoreView) {
                    // Turns load more back on after each refresh unless disableLoadMoreView was
                    // called.
                    smartRefreshLayout.setEnableLoadMore(true);
                }

                // 指定的回调（执行刷新操作）
                mCallback.onRefresh();
            }
        });

        // 实际的底部加载的动作，触发后，执行的动画
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // finishLoadMore(0) closes the footer immediately, so the callback's loading happens
            // with no footer animation showing.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 通知结束掉了
                smartRefreshLayout.finishLoadMore(0);
                // 指定的回调（执行加载操作）
                mCallback.onLoadMore();
            }
        });
    }

    /**
     * 设置主题颜色，只使用主颜色值
     *
     * @param pMain      主颜色值
     * @param pSecondary 次颜色值
     */
    private void setThemeColor(@ColorRes int pMain, @ColorRes int pSecondary) {
        // The cast holds only because init installs a MaterialHeader just before calling this
        // method.
        MaterialHeader header = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        header.setColorSchemeResources(pMain);
    }

    /**
     * 设置加载模式
     *
     * @param pEnableLoadmore 是否允许自动加载和加载更多
     */
    public void setEnableLoadmore(boolean pEnableLoadmore) {
        // The null check makes this a no-op before init.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableAutoLoadMore(pEnableLoadmore);
            smartRefreshLayout.setEnableLoadMore(pEnableLoadmore);
        }
    }

    public void disableLoadMoreView() {

        // No null check here, so calling this before init throws NullPointerException.
        smartRefreshLayout.setEnableLoadMore(false);

        // 设置自己的flag，刷新后不再重新允许加载更多
        mDisableLoadMoreView = true;
    }

    /**
     * 设置是否允许刷新
     */
    public void setEnableRefresh(boolean pEnableRefresh) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(pEnableRefresh);
        }
    }

    /**
     * Ends both the load-more and refresh states with the library's default timing; like
     * disableLoadMoreView, it needs init to have run first.
     */
    public void stop() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }
}
