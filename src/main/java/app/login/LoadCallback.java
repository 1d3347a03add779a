/*
 * Listener that a flow reports its preparation, loaded record, login start and failures to.
 */
package app.login;

import app.sync.db.DbRecord;

public interface LoadCallback {
    void onLoaded(DbRecord flowData);

    void onPreLogin(int activityId);

    void onPrepareFinish();

    void onLoginFailed(int i, String s);

    void onPrePrepare(int i);
}
