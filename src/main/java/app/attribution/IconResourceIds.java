/*
 * Ten compile-time int constants; javac copies each value into its readers, so edits need those
 * readers rebuilt.
 */
package app.attribution;

/**
 * 资源ID常量集合
 */
public final class IconResourceIds {
    
    /**
     * Values span 2131427449 to 2131427459 with no repeats, though not in RES order.
     */
    public static final int RES_1 =  2131427449;
    
    public static final int RES_2 = 2131427459;
    
    public static final int RES_3 =  2131427457;
    
    public static final int RES_4 =  2131427456;
    
    public static final int RES_5 =  2131427454;
    
    public static final int RES_6 =  2131427451;
    
    public static final int RES_7 = 2131427458;
    
    public static final int RES_8 = 2131427452;
    
    public static final int RES_9 =  2131427453;
    
    public static final int RES_10 =  2131427450;
    
}
