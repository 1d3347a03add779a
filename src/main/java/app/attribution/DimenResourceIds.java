/*
 * Eight compile-time int constants, each inlined by javac into the code that reads it.
 */
package app.attribution;

/**
 * 资源ID常量集合
 */
public final class DimenResourceIds {
    
    public static final int RES_1 = 2131165622;
    
    /**
     * RES_2 to RES_4 descend in value, then RES_5 to RES_7 ascend.
     */
    public static final int RES_2 =  2131165662;
    
    public static final int RES_3 =  2131165661;
    
    public static final int RES_4 =  2131165660;
    
    public static final int RES_5 =  2131165652;
    
    public static final int RES_6 =  2131165653;
    
    public static final int RES_7 =  2131165654;
    
    public static final int RES_8 =  2131165632;
    
}
