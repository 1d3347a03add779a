/*
 * String resource ids for the guide screens, held as compile-time int constants. javac inlines
 * such constants into every class that reads them, so changing a value here needs those classes
 * recompiled. Each id must exist in the resources of the context it is resolved against, or
 * getString and getText throw Resources.NotFoundException.
 */
package com.lib.permission.ui.internal;

/**
 * 字符串资源id
 */
public final class TextRes {

    public static final int
            AppName = 2131690465,
            SettingsTitle = 2131690466,
            SettingsMessage = 2131690467,
            TipText = 2131690468,
            PageTitle = 2131690469,
            BackButton = 2131690470,
            StepOneTitle = 2131690471,
            OkButton = 2131690472,
            DetailText = 2131690473,
            StepTwoTitle = 2131690474,
            TurnPageHint = 2131690475,
            FinishButton = 2131690476,
            NoticeText = 2131690477,
            PromptText = 2131690478,
            SubtitleText = 2131690479,
            EmptyText = 2131690480,
            LinkText = 2131690481,
            WarningText = 2131690482,
            HintText = 2131690483,
            SkipButton = 2131690484,
            RetryButton = 2131690485,
            ErrorText = 2131690486,
            ConfirmButton = 2131690487,
            NextButton = 2131690488,
            OpenSettingsText = 2131690489,
            CancelButton = 2131690490,
            StepDescription = 2131690491,
            StepThreeTitle = 2131690492;
}
