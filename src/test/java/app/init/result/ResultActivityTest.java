package app.init.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ixdezo.helper.AppInfo;
import app.ixdezo.helper.PayCallback;
import app.ixdezo.helper.Reporter;
import app.ixdezo.helper.ResultCallback;
import billing.BillingStandIn;

// A WeChat payment: Reporter sends the pay request, the answer comes back to the pay result page,
// which hands it to the callback the purchase flow set.
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ResultActivityTest {
    private final List<String> results = new ArrayList<>();

    @After
    public void tearDown() {
        BillingStandIn.stop();
        Reporter.instance.setCallback(null);
    }

    private void pay() {
        Reporter.instance.setCallback(new PayCallback() {
            @Override
            public void onResult(String message) {
                results.add(message);
            }

            @Override
            public void onSuccess() {
                results.add("paid");
            }
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Reporter.instance.reportPurchase(host, new AppInfo("wx", "device", "channel", "order-1"), new ResultCallback() {
            @Override
            public void onSkipped() {
                results.add("skipped");
            }

            @Override
            public void onFailure() {
                results.add("failed");
            }
        });
        Intent answer = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull(answer);
        assertEquals(host.getPackageName() + ".wxapi.WXPayEntryActivity", answer.getComponent().getClassName());
        Robolectric.buildActivity(ResultActivity.class, answer).create();
    }

    @Test
    public void paymentEndsUnpaid() {
        pay();
        assertEquals(List.of("-2"), results);
    }

    @Test
    public void paidPaymentReachesTheCallback() {
        BillingStandIn.setPaid(true);
        pay();
        assertEquals(List.of("paid"), results);
    }
}
