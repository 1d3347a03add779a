/*
 * Color resource ids that PermissionConfig resolves with ContextCompat.getColor as its color
 * fallbacks.
 */
package com.lib.permission.ui.internal;

/**
 * 颜色资源id
 */
public final class ColorRes {

    public static final int
            ColorPrimary = 2131034603,
            ColorBackground = 2131034605,
            ColorDefault = 2131034604;
}
