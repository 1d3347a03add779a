package app.attribution.shim;

public final class IdResources {
    public static final int ID_1 = 2131427389;
    public static final int ID_2 = 2131427396;
    public static final int ID_3 = 2131427395;
    public static final int ID_4 = 2131427394;
    public static final int ID_5 = 2131427391;
    public static final int ID_6 = 2131427397;
    public static final int ID_7 = 2131427392;
    public static final int ID_8 = 2131427393;
    public static final int ID_9 = 2131427390;
}
