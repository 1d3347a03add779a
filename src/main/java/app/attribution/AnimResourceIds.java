/*
 * Nine compile-time int constants; javac copies each value into the code that reads it, so callers
 * must be recompiled after a value changes.
 */
package app.attribution;

/**
 * 资源ID常量集合
 */
public final class AnimResourceIds {

    public static final int RES_1 = 2131034357;

    /**
     * Numbering follows declaration order, not value: RES_2 to RES_4 descend.
     */
    public static final int RES_2 = 2131034372;

    public static final int RES_3 = 2131034371;

    public static final int RES_4 = 2131034370;

    public static final int RES_5 = 2131034367;
    
    public static final int RES_6 =2131034381;
    
    public static final int RES_7 =2131034368;
    
    public static final int RES_8 =2131034369;
    
    public static final int RES_9 =2131034366;
}
