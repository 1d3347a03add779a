package app.startup3;

/**
 * 布尔值资源ID定义类
 * 布尔类仅提供资源ID引用
 */
public final class BoolIds {
    /**
     * 默认标志状态
     */
    public static final int flagEnabled = 2131165545;
    
}
