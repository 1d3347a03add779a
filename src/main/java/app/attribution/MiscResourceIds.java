/*
 * Forty-six int constants, RES_1 to RES_46, in one final class; each is static final with a
 * literal initializer, so javac inlines the value at every use and a changed value reaches only
 * code that is recompiled. All values lie between 2131230816 and 2131231712.
 */
package app.attribution;

/**
 * 资源ID常量集合
 */
public final class MiscResourceIds {
    
    /**
     * Numbering follows declaration order, not value order: RES_1 is 2131231383, yet RES_6 holds
     * the smallest value and RES_8 the largest, so a name's index says nothing about its value.
     */
    public static final int RES_1 =    2131231383;
    
    public static final int RES_2 =   2131231587;
    
    public static final int RES_3 =  2131231299;
    
    public static final int RES_4 =  2131231222;
    
    public static final int RES_5 =  2131231234;
    
    public static final int RES_6 =  2131230816;
    
    public static final int RES_7 =  2131231252;
    
    public static final int RES_8 =   2131231712;
    
    public static final int RES_9 =   2131231221;
    
    public static final int RES_10 =  2131231371;
    
    public static final int RES_11 =  2131231226;
    
    public static final int RES_12 =  2131231064;
    
    public static final int RES_13 =  2131231539;
    
    public static final int RES_14 =  2131231236;
    
    public static final int RES_15 =  2131231668;
    
    public static final int RES_16 =  2131230997;
    
    public static final int RES_17 =  2131231635;
    
    public static final int RES_18 =   2131231231;
    
    public static final int RES_19 =   2131231615;
    
    public static final int RES_20 =   2131231247;
    
    public static final int RES_21 =   2131231223;
    
    public static final int RES_22 =   2131231237;
    
    public static final int RES_23 =  2131231246;
    
    public static final int RES_24 =   2131231227;
    
    public static final int RES_25 =  2131231505;
    
    public static final int RES_26 =   2131231242;
    
    /**
     * RES_27, RES_28, RES_35 and RES_40 lie close together, from 2131230893 to 2131230905, though
     * declared far apart.
     */
    public static final int RES_27 =   2131230905;
    
    public static final int RES_28 =   2131230893;
    
    public static final int RES_29 =   2131231199;
    
    public static final int RES_30 =   2131231589;
    
    public static final int RES_31 =  2131231256;
    
    public static final int RES_32 =   2131231240;
    
    public static final int RES_33 =  2131231534;
    
    public static final int RES_34 =  2131231619;
    
    public static final int RES_35 =   2131230897;
    
    public static final int RES_36 =   2131231637;
    
    public static final int RES_37 =  2131231616;
    
    public static final int RES_38 =  2131231430;
    
    public static final int RES_39 =   2131231663;
    
    public static final int RES_40 =  2131230898;
    
    public static final int RES_41 = 2131231640;
    
    public static final int RES_42 =  2131231608;
    
    public static final int RES_43 =  2131230837;
    
    public static final int RES_44 =  2131231636;
    public static final int RES_45 =    2131231531;
    /**
     * Like the other 45, this value appears nowhere else in the class; all 46 are distinct.
     */
    public static final int RES_46 =   2131231228;
}
