package app.startup3;

/**
 * 样式资源ID定义类
 * 样式类仅提供资源ID引用
 */
public final class StyleIds {
    /**
     * 默认主题样式
     */
    public static final int themeDefault = 2131755812;
    
}
