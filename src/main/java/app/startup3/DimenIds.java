package app.startup3;

/**
 * 尺寸资源ID定义类
 * 尺寸类仅提供资源ID引用
 */
public final class DimenIds {
    /**
     * 默认内边距尺寸
     */
    public static final int dimenPadding = 2131034322;
    
}
