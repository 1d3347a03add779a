package app.init;

public final class RawIds {
    public static final int RAW_1 = 2131623936;
}
