/*
 * Twenty-eight fixed int constants named by position, with no aliases and all pairwise distinct;
 * as static final literals they are compile-time constants copied into callers when those are
 * compiled.
 */
package app.init.impl;

public final class ImageIds {
    public static final int imageId01 = 2131231701;
    /**
     * Numbering follows declaration order, not value: imageId02 (2131231678) is smaller than
     * imageId01 (2131231701).
     */
    public static final int imageId02 = 2131231678;
    public static final int imageId03 = 2131231159;
    public static final int imageId04 = 2131231407;
    public static final int imageId05 = 2131230856;
    public static final int imageId06 = 2131231659;
    public static final int imageId07 = 2131231149;
    public static final int imageId08 = 2131231696;
    public static final int imageId09 = 2131231233;
    public static final int imageId10 = 2131231120;
    public static final int imageId11 = 2131231408;
    public static final int imageId12 = 2131231105;
    public static final int imageId13 = 2131231403;
    public static final int imageId14 = 2131231651;
    public static final int imageId15 = 2131231203;
    public static final int imageId16 = 2131231411;
    public static final int imageId17 = 2131231622;
    /**
     * imageId18 (2131231400) and imageId28 (2131231401) differ by one, so confusing the two names
     * still compiles but yields the other value.
     */
    public static final int imageId18 = 2131231400;
    public static final int imageId19 = 2131231567;
    public static final int imageId20 = 2131231104;
    public static final int imageId21 = 2131230876;
    public static final int imageId22 = 2131231131;
    public static final int imageId23 = 2131231677;
    public static final int imageId24 = 2131231561;
    public static final int imageId25 = 2131231024;
    public static final int imageId26 = 2131231086;
    public static final int imageId27 = 2131230859;
    public static final int imageId28 = 2131231401;
}
