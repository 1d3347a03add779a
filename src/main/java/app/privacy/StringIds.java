package app.privacy;

public final class StringIds {
    public static final int string1 = 2131689618;
    public static final int string2 = 2131689619;
    public static final int string3 = 2131689621;
    public static final int string4 = 2131689626;
    public static final int string5 = 2131689635;
    public static final int string6 = 2131689631;
    public static final int string7 = 2131689623;
    public static final int string8 = 2131689625;
}
