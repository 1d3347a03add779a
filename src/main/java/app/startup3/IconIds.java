/*
 * Holds icon-related int identifiers as static constants for use elsewhere. The first group are
 * fixed literal values, while the later group aliases entries of the generated R.id class, so
 * those follow whatever the resource build assigns.
 */
package app.startup3;

/**
 * 图标资源ID定义类
 * 图标类仅提供资源ID引用
 */
public final class IconIds {
    /**
     * 返回图标
     */
    public static final int iconBack = 2131231651;
    
    /**
     * 关闭图标
     */
    public static final int iconClose = 2131230856;
    
    /**
     * 更多图标
     */
    public static final int iconMore = 2131231514;
    
    /**
     * 搜索图标
     */
    public static final int iconSearch = 2131231677;
    
    /**
     * 设置图标
     */
    public static final int iconSettings = 2131231408;
    
    /**
     * 添加图标
     */
    public static final int iconAdd = 2131231407;
    
    /**
     * 编辑图标
     */
    public static final int iconEdit = 2131231745;
    
    /**
     * 删除图标
     */
    public static final int iconDelete = 2131231659;
    
    /**
     * 复制图标
     */
    public static final int iconCopy = 2131231678;
    
    /**
     * 分享图标
     */
    public static final int iconShare = 2131231401;
    
    /**
     * 刷新图标
     */
    public static final int iconRefresh = 2131230876;
    
    /**
     * 信息图标
     */
    public static final int iconInfo = 2131231411;
    
    /**
     * 警告图标
     */
    public static final int iconWarning = 2131231120;
    
    /**
     * 完成图标
     */
    public static final int iconCheck = 2131231131;
    
    /**
     * 首页图标
     */
    public static final int iconHome = 2131230859;
    
    /**
     * 菜单图标
     */
    public static final int iconMenu = 2131231696;
    
    /**
     * From here on each value is copied from R.id, so it is a view identifier from the resource
     * build rather than a literal, and it changes whenever that build renumbers ids.
     */
    public static final int iconLogo = com.selmelor.bjgjercts.R.id.iconLogo;
    public static final int iconFavorite = com.selmelor.bjgjercts.R.id.iconFavorite;
    public static final int iconCheckAll = com.selmelor.bjgjercts.R.id.iconCheckAll;
    public static final int iconEmpty = com.selmelor.bjgjercts.R.id.iconEmpty;
    public static final int iconList = com.selmelor.bjgjercts.R.id.iconList;
    public static final int iconHint = com.selmelor.bjgjercts.R.id.iconHint;
    public static final int iconImage = com.selmelor.bjgjercts.R.id.iconImage;
    public static final int iconTitle = com.selmelor.bjgjercts.R.id.iconTitle;
    public static final int iconSubtitle = com.selmelor.bjgjercts.R.id.iconSubtitle;
    public static final int iconSize = com.selmelor.bjgjercts.R.id.iconSize;
    public static final int iconDate = com.selmelor.bjgjercts.R.id.iconDate;
}
