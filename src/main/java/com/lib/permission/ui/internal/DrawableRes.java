/*
 * Drawable resource ids for the guide screens, kept as plain int constants. Each must resolve in
 * the resources of the context it is looked up against, or the lookup throws
 * Resources.NotFoundException.
 */
package com.lib.permission.ui.internal;

/**
 * 图片资源id
 */
public final class DrawableRes {

    public static final int
            AppIcon = 2131230805,
            ProgressIcon = 2131230894,
            ArrowLeft = 2131231054,
            PageBackground = 2131231127,
            SettingsIcon = 2131231139,
            PageImage = 2131231140,
            FinishIcon = 2131231143,
            HelpIcon = 2131231197,
            TurnPageIcon = 2131231238,
            ArrowRight = 2131231260,
            ButtonBackground = 2131231415,
            CloseIcon = 2131231613,
            StepIcon = 2131231661,
            TipIcon = 2131231691,
            ProgressBackground = 2131231701,
            DotIcon = 2131231736;
}
