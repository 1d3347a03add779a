/*
 * Wraps an optional WebChromeClient so that JavaScript prompt() calls can carry bridge calls to a
 * WebJsEngine, while every other browser callback behaves as if the wrapped client were installed
 * directly. Every overridden method except onJsPrompt follows the same pattern: if wrappedClient
 * is null it falls back to the WebChromeClient default, otherwise it forwards the arguments
 * unchanged and returns the wrapped client's result. onJsPrompt first offers the prompt to
 * engine.handleJsExec, and only a null answer lets the prompt reach the wrapped client or the
 * default. Both fields are public and read on every callback, so reassigning them later redirects
 * the callbacks that follow.
 */
package com.chaos.engine.js;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * This class is the web engine's chrome client, primarily I just subclass it so I can handle
 * JS Prompts.
 *
 */
public class BridgeChromeClient extends WebChromeClient
{
    /**
     * Null means no outside client, so each callback falls back to the plain WebChromeClient
     * behaviour.
     */
    public WebChromeClient wrappedClient = null;
    
    // A reference to the JS engine is needed so we can handle the bridge
    // prompt.
    public WebJsEngine engine;
    
    /**
     * The client may be null, but the engine is dereferenced in onJsPrompt without a check, so it
     * must be set before the page issues any prompt.
     */
    public BridgeChromeClient(WebJsEngine engine, WebChromeClient client)
    {
        this.wrappedClient = client;
        this.engine = engine;
    }
    
    @Override
    public Bitmap getDefaultVideoPoster ()
    {
        if (wrappedClient == null)
        {
            return super.getDefaultVideoPoster();
        }
        else
        {
            return wrappedClient.getDefaultVideoPoster();
        }
    }
    
    @Override
    public View getVideoLoadingProgressView ()
    {
        if (wrappedClient == null)
        {
            return super.getVideoLoadingProgressView();
        }
        else
        {
            return wrappedClient.getVideoLoadingProgressView();
        }
    }
    
    @Override
    public void getVisitedHistory (ValueCallback<String[]> callback)
    {
        if (wrappedClient == null)
        {
            super.getVisitedHistory(callback);
        }
        else
        {
            this.wrappedClient.getVisitedHistory(callback);
        }
    }

    @Override
    public void onCloseWindow(WebView w)
    {
        if (wrappedClient == null)
        {
            super.onCloseWindow(w);
        }
        else
        {
            this.wrappedClient.onCloseWindow(w);
        }
    }

    /**
     * The three-argument form and the ConsoleMessage form below are forwarded separately, so the
     * wrapped client sees whichever one the WebView calls.
     */
    @Override
    public void onConsoleMessage(String s, int i, String s1)
    {
        if (wrappedClient == null)
        {
            super.onConsoleMessage(s, i, s1);
        }
        else
        {
            this.wrappedClient.onConsoleMessage(s, i, s1);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage)
    {
        if (wrappedClient == null)
        {
            return super.onConsoleMessage(consoleMessage);
        }
        else
        {
            return this.wrappedClient.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * The boolean is passed back as is; when it is false, WebView treats the request as declined
     * and opens no new window.
     */
    @Override
    public boolean onCreateWindow (WebView view, boolean dialog,
                                   boolean userGesture, Message resultMsg)
    {
        if (wrappedClient == null)
        {
            return super.onCreateWindow(view, dialog, userGesture, resultMsg);
        }
        else
        {
            return this.wrappedClient.onCreateWindow(view, dialog, userGesture, resultMsg);
        }
    }

    
    @Override
    public void onExceededDatabaseQuota (String url, String databaseIdentifier,
                                         long quota, long estimatedDatabaseSize,
                                         long totalQuota, WebStorage.QuotaUpdater quotaUpdater)
    {
        if (wrappedClient == null)
        {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota,
                                          estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
        else
        {
            wrappedClient.onExceededDatabaseQuota(url, databaseIdentifier, quota,
                                                  estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
    }
    
    @Override
    public void onGeolocationPermissionsHidePrompt ()
    {
        if (wrappedClient == null)
        {
            super.onGeolocationPermissionsHidePrompt();
        }
        else
        {
            wrappedClient.onGeolocationPermissionsHidePrompt();
        }
    }
    
    /**
     * Only the receiver of this call can answer the origin through the callback, so it must reach
     * exactly one place: the wrapped client if there is one, otherwise the default.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt (String origin,
                                                    GeolocationPermissions.Callback callback)
    {
        if (wrappedClient == null)
        {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
        else
        {
            wrappedClient.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
    
    @Override
    public void onHideCustomView ()
    {
        if (wrappedClient == null)
        {
            super.onHideCustomView();
        }
        else
        {
            wrappedClient.onHideCustomView();
        }
    }

    
    /**
     * Alerts, and the beforeunload and confirm dialogs below, are never checked against the
     * bridge; only prompts can carry bridge calls.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        if (wrappedClient == null)
        {
            return super.onJsAlert(view, url, message, result);
        }
        else
        {
            return wrappedClient.onJsAlert(view, url, message, result);
        }
    }
    
    @Override
    public boolean onJsBeforeUnload (WebView view, String url,
                                     String message, JsResult result)
    {
        if (wrappedClient == null)
        {
            return super.onJsBeforeUnload(view, url, message, result);
        }
        else
        {
            return wrappedClient.onJsBeforeUnload(view, url, message, result);
        }
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
    {
        if (wrappedClient == null)
        {
            return super.onJsConfirm(view, url, message, result);
        }
        else
        {
            return wrappedClient.onJsConfirm(view, url, message, result);
        }
    }

    /**
     * Tell the client to display a prompt dialog to the user. If the client
     * returns true, WebView will assume that the client will handle the
     * prompt dialog and call the appropriate JsPromptResult method. If the
     * client returns false, a default value of false will be returned to
     * javascript. The default behavior is to return false.
     *
     * Gives the prompt to the engine first; if the engine handles it, its
     * result confirms the prompt.
     *
     * Otherwise, it just passes all the values off to the wrapped class,
     * if needed.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result)
    {
        // If the message passed in matches our bridge, then handle it
        // and stop.
        String returnStr = this.engine.handleJsExec(url, message, defaultValue);
        // A null return means the engine did not take the prompt; any non-null string is treated
        // as the bridge's answer.
        if (returnStr != null)
        {
            // Confirming with the engine's string makes the page's prompt() call return that
            // value, which is how a bridge call gets its result back into JavaScript.
            result.confirm(returnStr);
            // Returning true tells WebView the prompt is already answered, so no dialog appears
            // and neither the wrapped client nor the default ever sees a bridge prompt.
            return true;
        }
        
        // Otherwise handle it as a normal prompt command.
        if (wrappedClient == null)
        {
            // No client, so use default behaviour.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        else
        {
            // Try and pass it to the client
            return wrappedClient.onJsPrompt(view, url, message, defaultValue, result);
        }
    }
    
    @Override
    public boolean onJsTimeout ()
    {
        if (wrappedClient == null)
        {
            return super.onJsTimeout();
        }
        else
        {
            return wrappedClient.onJsTimeout();
        }
    }
    
    /**
     * The request is handed over untouched; whichever side receives it is the one expected to
     * grant or deny it.
     */
    @Override
    public void onPermissionRequest (PermissionRequest request)
    {
        if (wrappedClient == null)
        {
            super.onPermissionRequest(request);
        }
        else
        {
            wrappedClient.onPermissionRequest(request);
        }
    }

    
    /**
     * Cancellation goes to the same place as the original request, so a wrapped client that showed
     * permission UI can dismiss it.
     */
    @Override
    public void onPermissionRequestCanceled (PermissionRequest request)
    {
        if (wrappedClient == null)
        {
            super.onPermissionRequestCanceled(request);
        }
        else
        {
            wrappedClient.onPermissionRequestCanceled(request);
        }
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        if (wrappedClient == null)
        {
            super.onProgressChanged(view, newProgress);
        }
        else
        {
            this.wrappedClient.onProgressChanged(view, newProgress);
        }
    }
    
    @Override
    public void onReachedMaxAppCacheSize (long requiredStorage, long quota,
                                          WebStorage.QuotaUpdater quotaUpdater)
    {
        if (wrappedClient == null)
        {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
        else
        {
            wrappedClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
    }
    
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon)
    {
        if (wrappedClient == null)
        {
            super.onReceivedIcon(view, icon);
        }
        else
        {
            this.wrappedClient.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        if (wrappedClient == null)
        {
            super.onReceivedTitle(view, title);
        }
        else
        {
            this.wrappedClient.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url,
                                       boolean precomposed)
    {
        if (wrappedClient == null)
        {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
        else
        {
            this.wrappedClient.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public void onRequestFocus(WebView view)
    {
        if (wrappedClient == null)
        {
            super.onRequestFocus(view);
        }
        else
        {
            this.wrappedClient.onRequestFocus(view);
        }
    }
    
    /**
     * Both onShowCustomView overloads are forwarded independently, so a wrapped client that
     * overrides only one of them gets the default for the other.
     */
    @Override
    public void onShowCustomView (View view, int requestedOrientation,
                                  WebChromeClient.CustomViewCallback callback)
    {
        if (wrappedClient == null)
        {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
        else
        {
            wrappedClient.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback)
    {
        if (wrappedClient == null)
        {
            super.onShowCustomView(view, callback);
        }
        else
        {
            this.wrappedClient.onShowCustomView(view, callback);
        }
    }

    /**
     * A true result promises that filePathCallback will be invoked later; since the wrapped
     * client's answer is returned unchanged, that client is the one bound to keep the promise.
     */
    @Override
    public boolean onShowFileChooser (WebView webView,
                                      ValueCallback<Uri[]> filePathCallback,
                                      WebChromeClient.FileChooserParams fileChooserParams)
    {
        if (wrappedClient == null)
        {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        else
        {
            return wrappedClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
    
}
