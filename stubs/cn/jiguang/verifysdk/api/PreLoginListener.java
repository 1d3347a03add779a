/*
 * Stand-in for JiGuang JVerification's pre-login listener (sign-in stand-in).
 */
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
