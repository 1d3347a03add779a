/*
 * Fixed integer drawable resource identifiers, numbered one to eight; they are plain literals, not
 * references to the generated R class.
 */
package app.attribution.shim;

public final class DrawableIds {
    public static final int DRAWABLE_1 = 2131165379;
    public static final int DRAWABLE_2 = 2131165395;
    public static final int DRAWABLE_3 = 2131165394;
    public static final int DRAWABLE_4 = 2131165392;
    public static final int DRAWABLE_5 = 2131165385;
    public static final int DRAWABLE_6 = 2131165386;
    public static final int DRAWABLE_7 = 2131165390;
    public static final int DRAWABLE_8 = 2131165380;
}
