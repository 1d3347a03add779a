/*
 * Dimension resource id used as the default Builder margin, which getMargin returns unresolved.
 */
package com.lib.permission.ui.internal;

/**
 * 尺寸资源id
 */
public final class DimenRes {

    public static final int Margin = 2131166186;
}
