/*
 * Layout identifiers: four fixed literal values plus two aliases of generated R.layout entries for
 * the dialog and list item layouts.
 */
package app.startup3;

/**
 * 布局资源ID定义类
 * 布局类仅提供资源ID引用
 */
public final class LayoutIds {
    /**
     * 主要布局
     */
    public static final int layoutMain = 2131427436;
    
    /**
     * 头部布局
     */
    public static final int layoutHeader = 2131427439;
    
    /**
     * 底部布局
     */
    public static final int layoutFooter = 2131427440;
    
    /**
     * 内容布局
     */
    public static final int layoutContent = 2131427438;
    
    
    /**
     * These two come from R.layout, so they stay in step with the resource build, unlike the
     * literals above.
     */
    public static final int layoutDialog = com.selmelor.bjgjercts.R.layout.dialog;
    public static final int layoutListItem = com.selmelor.bjgjercts.R.layout.list_item;
}
