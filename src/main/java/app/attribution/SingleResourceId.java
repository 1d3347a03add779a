/*
 * Holds one compile-time int constant that javac inlines into readers.
 */
package app.attribution;

/**
 * 单一资源ID
 */
public final class SingleResourceId {
    
    public static final int RES_1 = 2131492890;
    
}
