package app.ui.base;

public final class BoolIds {

    public static final int boolId1 = 2131034177;

    public static final int boolId2 = 2131034227;
}
