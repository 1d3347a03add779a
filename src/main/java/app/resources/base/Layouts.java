package app.resources.base;

public final class Layouts {
    public static final int layoutMain = 2131428060;
}
