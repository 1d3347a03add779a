/*
 * Five compile-time int constants, inlined by javac wherever read.
 */
package app.attribution;

/**
 * 资源ID常量集合
 */
public final class PrimaryResourceIds {
    
    public static final int RES_1 = 2131689783;
    
    
    public static final int RES_2 =  2131689786;
    
    public static final int RES_3 =  2131689787;
    
    public static final int RES_4 =   2131689788;
    
    /**
     * RES_5 (2131689784) sits between RES_1 and RES_2 in value.
     */
    public static final int RES_5 = 2131689784;
    
}
