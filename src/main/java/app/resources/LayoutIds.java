package app.resources;

public final class LayoutIds {

    public static final int layoutLoading;
    public static final int layoutItem;
    public static final int layoutConfirm;
    public static final int layoutFooter;

    static {
        layoutConfirm = 2131427385;
        layoutItem = 2131427387;
        layoutFooter = 2131427388;
        layoutLoading = 2131427386;
    }
}
