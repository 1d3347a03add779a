package com.lib.permission.ui.internal;

/**
 * 页面行为
 */
public enum ReportAction {
    /**
     * 点击
     */
    CLICK,
    /**
     * 翻页时点击APP
     */
    TURN_PAGE_CLICK_APP,
    /**
     * 翻页时点击权限
     */
    TURN_PAGE_CLICK_PERMISSION,
    /**
     * 滑动时点击APP
     */
    SCROLL_CLICK_APP,
    /**
     * 滑动时点击权限
     */
    SCROLL_CLICK_PERMISSION
}
