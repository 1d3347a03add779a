/*
 * Chainable permission callback: each method forwards to an optional delegate and does nothing
 * when there is none, so subclasses can override only the events they need. The no-argument
 * constructor builds a listener with no delegate. An override that drops its super call cuts off
 * the delegate for that event.
 */
package app.permission;

import android.app.Activity;

public class PermissionListener
{
    public PermissionListener delegate;

    public PermissionListener()
    {
        this(null);
    }

    public PermissionListener(PermissionListener listener)
    {
        this.delegate = listener;
    }

    public void onPermission(String permission, boolean granted)
    {
        if (this.delegate != null)
            this.delegate.onPermission(permission, granted);
    }

    public void onResult(boolean granted, String... permissions)
    {
        if (this.delegate != null)
            this.delegate.onResult(granted, permissions);
    }

    public void onNeedGuide(Activity activity, String permission)
    {
        if (this.delegate != null)
            this.delegate.onNeedGuide(activity, permission);
    }

    public void onSkip(String permission)
    {
        if (this.delegate != null)
        {
            this.delegate.onSkip(permission);
        }
    }
}
