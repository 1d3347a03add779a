package app.login;

import app.flow.CrashLogManager;

public interface LoadCallback {
    void onResult(CrashLogManager flowData);

    void onPreLogin(int activityId);

    void onPrepareFinish();

    void onLoginFailed(int i, String s);

    void onPrePrepare(int i);
}
