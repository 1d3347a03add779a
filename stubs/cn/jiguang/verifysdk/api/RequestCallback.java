/* Stand-in for JiGuang JVerification (sign-in stand-in): result callback. */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
