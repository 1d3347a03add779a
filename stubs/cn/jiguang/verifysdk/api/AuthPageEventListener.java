/* Stand-in for JiGuang JVerification (sign-in stand-in): events of the login page. */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
