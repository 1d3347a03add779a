package app.res.extra;

final public class ExtraIds {
    public static final int extraId;

    static {
        extraId = R.color.extra_id;
    }
}
