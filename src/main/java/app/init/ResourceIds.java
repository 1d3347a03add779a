/*
 * Holds fourteen int resource ids and three text colour names that alias some of them.
 */
package app.init;

/**
 * 资源ID常量.
 */
public final class ResourceIds {
    /**
     * Compile-time constants are inlined into the code that reads them, so a changed value takes
     * effect only in callers that are compiled again.
     */
    public static final int
            resourceId11 = 2131034346,
            resourceId02 = 2131034333,
            resourceId03 = 2131034345,
            resourceId13 = 2131034348,
            resourceId08 = 2131034343,
            resourceId07 = 2131034342,
            resourceId12 = 2131034347,
            resourceId14 = 2131034350,
            resourceId09 = 2131034340,
            resourceId04 = 2131034336,
            resourceId10 = 2131034344,
            resourceId05 = 2131034337,
            resourceId06 = 2131034339,
            resourceId01 = 2131034334;
    // text colours of the goods items (CellEncoder)
    public static final int TEXT_COLOR_DEFAULT = resourceId12;
    /**
     * An alias copies its base value, so TEXT_COLOR_SECOND holds the same number as resourceId11.
     */
    public static final int TEXT_COLOR_SECOND = resourceId11;
    public static final int TEXT_COLOR_SELECTED = resourceId10;
}
