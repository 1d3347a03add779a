/*
 * Single-method callback that reports a boolean active state on request.
 */
package app.prefetch;

/**
 * 扫描状态检查接口
 */
public interface ActiveCheck {
    boolean isActive();
}
