/*
 * Abstract description of one permission's guide content. Subclasses supply the title, button
 * text, tip text and ReportAction, while the name is set by the constructor. The constructor
 * throws IllegalArgumentException for a null or empty name, and getCancelText returns null unless
 * a subclass overrides it.
 */
package com.lib.permission.ui.internal;

import android.text.TextUtils;

/**
 * 权限引导项
 */
public abstract class PermissionItem {
    public String name;

    public PermissionItem(String name) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("权限引导 权限名错误");
        }
        this.name = name;
    }

    /**
     * 权限 title
     */
    public abstract CharSequence getTitle();

    /**
     * 权限 detail
     */
    public abstract CharSequence getButtonText();

    /**
     * 权限获取指引 hint
     */
    public abstract CharSequence getTipText();

    /**
     * 权限获取指引 description
     */
    public String getCancelText() {
        return null;
    }

    /**
     * 权限名
     *
     * @see PermissionManager#skipPermissions(String...)
     */
    public String getName() {
        return name;
    }

    /**
     * 页面行为类型
     */
    public abstract ReportAction getActionType();
}
