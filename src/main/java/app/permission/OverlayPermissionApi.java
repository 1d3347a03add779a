/*
 * Base jump strategy whose subclasses can never skip the permission check.
 */
package app.permission;

/**
 * 不跳过检查的跳转策略基类
 */
public abstract class OverlayPermissionApi extends JumpStrategy {
    @Override
    public final boolean shouldSkipCheck() {
        // Final, so subclasses cannot turn skipping back on.
        return false;
    }
}
