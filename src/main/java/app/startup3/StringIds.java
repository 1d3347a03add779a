package app.startup3;

/**
 * 字符串资源ID定义类
 * 字符串类仅提供资源ID引用
 */
public final class StringIds {
    /**
     * 应用标题
     */
    public static final int appTitle = 2131689720;
    
    /**
     * 空状态标题
     */
    public static final int emptyTitle = 2131689734;
    
    /**
     * 空状态按钮
     */
    public static final int emptyButton = 2131689730;
    
    /**
     * 空状态提示
     */
    public static final int emptyHint = 2131689729;
    
    /**
     * 取消按钮
     */
    public static final int cancel = 2131689722;
    
    /**
     * 确定按钮
     */
    public static final int ok = 2131689723;
    
    /**
     * 权限标题
     */
    public static final int permissionTitle = 2131689724;
    
    /**
     * 权限消息
     */
    public static final int permissionMessage = 2131689721;
}
