/*
 * A view binding for a page with a top bar, a web view and an empty-state view under a
 * LinearLayout root. inflate builds the view tree from Layouts.layoutMain and passes it to bind,
 * which finds the three children by id and wraps them together with the root. The fields are
 * final, so a binding stays tied to one view tree.
 */
package app.ui.webpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import app.common.StringDecoder;
import app.resources.base.Layouts;
import app.ui.base.ViewIds;
import androidx.viewbinding.ViewBinding;

/**
 * WebPage视图绑定类
 */
public final class WebPageBinding implements ViewBinding {
    /**
     * 根视图
     */
    public final LinearLayout root;
    
    /**
     * 空视图
     */
    public final QMUIEmptyView emptyView;
    
    /**
     * 顶部栏
     */
    public final QMUITopBar topBar;
    
    /**
     * Web视图
     */
    public final QMUIWebView webView;
    
    /**
     * 构造方法
     *
     * @param root 根视图
     * @param emptyView 空视图
     * @param topBar 顶部栏
     * @param webView Web视图
     */
    public WebPageBinding (LinearLayout root, QMUIEmptyView emptyView, QMUITopBar topBar, QMUIWebView webView) {
        this.root = root;
        this.emptyView = emptyView;
        this.topBar = topBar;
        this.webView = webView;
    }
    
    @Override
    public LinearLayout getRoot () {
        return root;
    }
    
    /**
     * 绑定视图
     */
    public static WebPageBinding bind (View view) {
        // id always holds the id of the lookup in progress, so the failure below can name the
        // exact view that was missing.
        int id;
        
        id = ViewIds.viewId13;
        QMUIEmptyView emptyView = view.findViewById(id);
        
        if (null != emptyView) {
            id = ViewIds.viewId9;
            QMUITopBar topBar = view.findViewById(id);
            
            if (null != topBar) {
                id = ViewIds.viewId11;
                QMUIWebView webView = view.findViewById(id);
                
                if (null != webView) {
                    // The view passed in must itself be a LinearLayout; any other type fails here
                    // with ClassCastException.
                    LinearLayout root = (LinearLayout) view;
                    return new WebPageBinding(root, emptyView, topBar, webView);
                }
            }
        }
        
        // Reached when any lookup returns null; for example, if the top bar is missing, id still
        // holds viewId9 and that resource's name ends the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException (StringDecoder.decode("").concat(resourceName));
    }
    
    /**
     * 扩展视图
     */
    public static WebPageBinding inflate (LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied until someone
        // attaches it.
        return inflate (inflater, null, false);
    }
    
    /**
     * 扩展视图
     */
    public static WebPageBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false, so the parent only supplies layout parameters, and
        // attaching is done explicitly below.
        View root = inflater.inflate(Layouts.layoutMain, parent, false);
        
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        
        return bind(root);
    }
}
