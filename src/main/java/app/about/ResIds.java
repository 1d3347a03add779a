/*
 * Holds integer resource ids as static constants that other classes, such as CodeMatcher, read
 * from one place. Most ids are declared blank and assigned in the static block, a few of those are
 * then given readable aliases, and the rest are taken from the generated R class.
 */
package app.about;

// Icon resource ids returned by CodeMatcher; ids without a known use are named after their value.
public final class ResIds {
    // app.dialog3.TimedMessageDialog's views
    public static final int title = com.selmelor.bjgjercts.R.id.title;
    public static final int message = com.selmelor.bjgjercts.R.id.message;
    public static final int close = com.selmelor.bjgjercts.R.id.close;
    public static final int icon = com.selmelor.bjgjercts.R.id.icon;
    /**
     * These fields are final but assigned only in the static block, so they are not compile-time
     * constants: they cannot serve as switch case labels, and callers read them at run time
     * instead of having the values inlined.
     */
    public static final int res7f07015e;
    public static final int res7f07015c;
    public static final int res7f07013a;
    public static final int res7f070147;
    public static final int res7f070107;
    public static final int res7f070150;
    public static final int res7f070139;
    public static final int res7f07015d;
    public static final int iconApk;
    public static final int res7f070137;
    public static final int res7f070148;
    public static final int res7f070136;
    public static final int iconImage;
    public static final int res7f07014e;
    public static final int res7f070140;
    public static final int iconLog;
    public static final int iconDocument;
    public static final int iconAudio;
    public static final int res7f070163;
    public static final int iconUnknown;
    public static final int res7f070135;
    public static final int res7f07011a;
    public static final int res7f070138;
    public static final int res7f07015a;
    public static final int iconVideo;
    public static final int res7f07011e;
    public static final int res7f07015f;
    public static final int res7f070134;
    public static final int res7f070119;
    public static final int res7f070144;

    static {
        // Each blank final must be assigned exactly once in this block; dropping or duplicating an
        // assignment is a compile error.
        res7f07015e = 2131165534;
        res7f07015c = 2131165532;
        res7f07013a = 2131165498;
        res7f070147 = 2131165511;
        res7f070107 = 2131165447;
        res7f070150 = 2131165520;
        res7f070139 = 2131165497;
        res7f07015d = 2131165533;
        iconApk = 2131165506;
        res7f070137 = 2131165495;
        res7f070148 = 2131165512;
        res7f070136 = 2131165494;
        iconImage = 2131165509;
        res7f07014e = 2131165518;
        res7f070140 = 2131165504;
        iconLog = 2131165514;
        iconDocument = 2131165517;
        iconAudio = 2131165507;
        res7f070163 = 2131165539;
        iconUnknown = 2131165516;
        res7f070135 = 2131165493;
        res7f07011a = 2131165466;
        res7f070138 = 2131165496;
        res7f07015a = 2131165530;
        iconVideo = 2131165515;
        res7f07011e = 2131165470;
        res7f07015f = 2131165535;
        res7f070134 = 2131165492;
        res7f070119 = 2131165465;
        res7f070144 = 2131165508;
    }
    /**
     * These aliases must stay below the static block: Java runs static initializers in textual
     * order, and reading a blank final before its assignment does not compile.
     */
    public static final int iconFolder = res7f07015e;
    public static final int iconSlides = res7f07015c;
    public static final int iconText = res7f07015a;
    public static final int particleIcon = res7f070107;
    /**
     * Drawables taken directly from the generated R class, so these ids follow the resources as
     * built rather than fixed numbers.
     */
    public static final int iconChecked = com.selmelor.bjgjercts.R.drawable.ic_checked;
    public static final int iconUnchecked = com.selmelor.bjgjercts.R.drawable.ic_unchecked;
    public static final int iconOn = com.selmelor.bjgjercts.R.drawable.ic_switch_on;
    public static final int iconOff = com.selmelor.bjgjercts.R.drawable.ic_switch_off;
    public static final int iconFontFile = com.selmelor.bjgjercts.R.drawable.ic_font_file;
    public static final int iconWechat = com.selmelor.bjgjercts.R.drawable.ic_wechat;
    public static final int iconQq = com.selmelor.bjgjercts.R.drawable.ic_qq;
    public static final int iconDeepClean = com.selmelor.bjgjercts.R.drawable.ic_deep_clean;
}
