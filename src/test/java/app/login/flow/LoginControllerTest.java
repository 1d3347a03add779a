/*
 * Calls LoginController.start with an empty Bundle and a LoadCallback that appends each callback's
 * name, in call order, to one list. Comparing the whole list checks the order and the count, and
 * shows that onLoaded, onPreLogin and onLoginFailed never fire. The list is read straight after
 * start returns, so both expected calls must have happened by then.
 */
package app.login.flow;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.AppContextHolder;
import app.login.LoadCallback;
import app.sync.db.DbRecord;

/** A sign-in from a saved state that holds neither an account code nor a token ends its preparation. */
@RunWith(RobolectricTestRunner.class)
public class LoginControllerTest {

    @Test
    public void aSavedStateWithNothingToSignInWithFinishesThePreparation() {
        List<String> calls = new ArrayList<>();
        new LoginController(new AppContextHolder(RuntimeEnvironment.getApplication()), 14).start(new Bundle(), new LoadCallback() {
            @Override
            public void onLoaded(DbRecord flowData) {
                calls.add("loaded");
            }

            @Override
            public void onPreLogin(int activityId) {
                calls.add("preLogin");
            }

            @Override
            public void onPrepareFinish() {
                calls.add("prepareFinish");
            }

            @Override
            public void onLoginFailed(int i, String s) {
                calls.add("failed");
            }

            @Override
            public void onPrePrepare(int i) {
                calls.add("prePrepare");
            }
        });
        // Equality on the full list fails on any extra, missing or reordered call.
        assertEquals(List.of("prePrepare", "prepareFinish"), calls);
    }
}
