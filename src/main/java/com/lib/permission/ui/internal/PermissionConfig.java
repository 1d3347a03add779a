/*
 * Read-only view over a Builder. The Builder holds public fields with defaults, and build() wraps
 * that same Builder instance without copying it. Each getter reads through a static Builder
 * accessor, so a field changed after build() changes what the config returns. Several getters
 * treat zero or empty as unset and fall back to SdkFacade values or to ColorRes colors.
 * getActivityClass maps a permission name to its screen class and defaults to
 * PermissionGuideActivity.
 */
package com.lib.permission.ui.internal;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.core.SdkFacade;

import com.tbu.lib.permission.ui.PermissionGuideActivity;

import java.util.HashMap;

/**
 * 权限获取配置
 */
public class PermissionConfig {
    public final Builder builder;

    public PermissionConfig(Builder builder) {
        this.builder = builder;
    }

    public boolean isShowSettings() {
        return Builder.isShowSettings(builder);
    }

    public int getMaxCount() {
        return Builder.getMaxCount(builder);
    }

    public long getDelayMillis() {
        return Builder.getDelayMillis(builder);
    }

    public int getMargin() {
        return Builder.getMargin(builder);
    }

    public int getPrimaryColor() {
        // 0 means unset, so a primary color of 0x00000000 (transparent) cannot be chosen and
        // yields ColorDefault instead.
        if (Builder.getPrimaryColor(builder) != 0) return Builder.getPrimaryColor(builder);
        return ContextCompat.getColor(SdkFacade.getContext(), ColorRes.ColorDefault);
    }

    public boolean isAutoFinish() {
        return Builder.isAutoFinish(builder);
    }

    /**
     * 是否可取消
     */
    public boolean isCancelable() {
        return Builder.isCancelable(builder);
    }

    /**
     * 标题
     */
    public CharSequence getTitle() {
        // A null or empty title falls back to the app name from SdkFacade.
        if (!TextUtils.isEmpty(Builder.getTitle(builder))) return Builder.getTitle(builder);
        return SdkFacade.getAppName();
    }

    public int getTitleRes() {
        // Android never assigns 0 as a resource id, so 0 marks the field as unset here.
        if (Builder.getTitleRes(builder) != 0) return Builder.getTitleRes(builder);
        return SdkFacade.getDefaultTitleRes();
    }

    public int getBackgroundColor() {
        // Uses the same 0-as-unset rule as getPrimaryColor, with ColorBackground as the fallback.
        if (Builder.getBackgroundColor(builder) != 0) return Builder.getBackgroundColor(builder);
        return ContextCompat.getColor(SdkFacade.getContext(), ColorRes.ColorBackground);
    }

    /**
     * Icon of the guide window's button that brings the guide back.
     */
    public int getTurnPageIconRes() {
        // Ignores the builder and always returns the platform's ic_media_next drawable.
        return android.R.drawable.ic_media_next;
    }

    public ColorTheme getColorTheme() {
        return Builder.getColorTheme(builder);
    }

    public Class<? extends BasePermissionActivity> getActivityClass(String permissionName) {
        // A null map and a name with no entry both yield PermissionGuideActivity.
        if (Builder.getActivityMap(builder) != null) {
            Class<? extends BasePermissionActivity> clazz = Builder.getActivityMap(builder).get(permissionName);
            if (clazz == null) {
                // 若没有匹配权限，则使用默认的页面
                return PermissionGuideActivity.class;
            } else {
                return clazz;
            }
        } else {
            // 若没有匹配权限，则使用默认的页面
            return PermissionGuideActivity.class;
        }
    }

    public enum ColorTheme {
        BLUE, GREEN
    }

    public static class Builder {

        /**
         * PermissionManager.init copies this value, and showSettings, into PermissionKeys.
         */
        public boolean cancelable;

        public int titleRes;
        public HashMap<String, Class<? extends BasePermissionActivity>> activityMap;
        public CharSequence title;

        public int backgroundColor;

        public int primaryColor;
        /**
         * Milliseconds that PermissionManager waits before it posts the guide message from
         * onNeedGuide.
         */
        public long delayMillis = 800;

        public ColorTheme colorTheme = ColorTheme.BLUE;
        /**
         * Holds a dimension resource id, not a pixel size.
         */
        public int margin = DimenRes.Margin;

        public int maxCount = -1;

        public boolean showSettings = true;
        /**
         * When false, onNeedGuide schedules no guide message at all.
         */
        public boolean autoFinish = true;

        /**
         * Each static accessor takes the Builder explicitly, and a null builder throws
         * NullPointerException.
         */
        public static int getMargin(Builder builder) {
            return builder.margin;
        }

        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        public static int getTitleRes(Builder builder) {
            return builder.titleRes;
        }

        public static HashMap<String, Class<? extends BasePermissionActivity>> getActivityMap(Builder builder) {
            return builder.activityMap;
        }

        public static CharSequence getTitle(Builder builder) {
            return builder.title;
        }

        public static boolean isAutoFinish(Builder builder) {
            return builder.autoFinish;
        }

        public static int getMaxCount(Builder builder) {
            return builder.maxCount;
        }

        public static boolean isShowSettings(Builder builder) {
            return builder.showSettings;
        }

        public static int getBackgroundColor(Builder builder) {
            return builder.backgroundColor;
        }

        public static ColorTheme getColorTheme(Builder builder) {
            return builder.colorTheme;
        }

        public static int getPrimaryColor(Builder builder) {
            return builder.primaryColor;
        }

        public static long getDelayMillis(Builder builder) {
            return builder.delayMillis;
        }

        /**
         * 是否可取消
         */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The config is backed by this very Builder, so setter calls made later still affect it.
         */
        public PermissionConfig build() {
            return new PermissionConfig(this);
        }

        /**
         * 设置主颜色
         */
        public Builder primaryColor(int primaryColor) {
            this.primaryColor = primaryColor;
            return this;
        }
    }
}
