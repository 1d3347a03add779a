/* Stand-in for JiGuang JVerification (sign-in stand-in): one-tap login result. */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
