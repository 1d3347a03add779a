/*
 * Nine fixed int constants named only by position; as static final literals they are compile-time
 * constants that Java copies into callers, so callers must be recompiled when a value changes.
 */
package app.init.impl;

public final class ColorIds {
    public static final int colorId01 = 2131165757;
    public static final int colorId02 = 2131165785;
    public static final int colorId03 = 2131165784;
    public static final int colorId04 = 2131165783;
    public static final int colorId05 = 2131165768;
    public static final int colorId06 = 2131165780;
    public static final int colorId07 = 2131165782;
    public static final int colorId08 = 2131165767;
    // file-type icon (drawable_025b) ScriptDetector.detectScript gives for its seventh match
    public static final int colorId09 = 2131165787;
}
