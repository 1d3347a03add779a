/*
 * View ids for the guide layouts. findViewById returns null for any id that the inflated layout
 * does not contain.
 */
package com.lib.permission.ui.internal;

/**
 * 控件id
 */
public final class ViewIds {

    public static final int TitleView = 2131428110;
    public static final int ContentView = 2131428111;
    public static final int ActionView = 2131428112;
    public static final int CloseView = 2131428113;
    public static final int NextView = 2131428114;
}
