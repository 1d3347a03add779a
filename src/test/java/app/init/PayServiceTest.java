package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.selmelor.bjgjercts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.clipboard.dialog.HomeFragment;
import app.init.result.ResultActivity;
import app.ixdezo.helper.AppInfo;
import app.ixdezo.helper.Reporter;
import app.ixdezo.helper.ResultCallback;
import app.privacy.services.DurationTracker;
import app.privacy.services.FragmentProvider;
import app.sdk.AuthManager;
import billing.BillingStandIn;
import defPackage.MemoryCleanActivity;
import defPackage.OrderWebActivity;
import defPackage.VipPurchaseActivity;
import trade.cleanup.matrices.ixdezo.ui.VipViewModel;
import kotlin.Unit;

// The paywall entry the program registers (PayServiceImpl) opens the purchase page, whose view model
// asks the VIP server for goods; buying ends unpaid and the member centre shows no membership,
// unless the payment stand-in is set paid.
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PayServiceTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BillingStandIn.start(Uri.parse(app.getString(R.string.vip_server)).getPort());
    }

    @After
    public void tearDown() {
        BillingStandIn.stop();
        Reporter.instance.setCallback(null);
        // A new process starts signed out.
        AuthManager.INSTANCE.setLoggedIn(false);
        // Stripped store names share one preferences file: clear it as CrashCaptureTest does.
        app.getSharedPreferences("", 0).edit().clear().commit();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    // The paywall entry registered by the program opens the purchase page: the first time through
    // the memory check page, after that directly. (The page itself stops at its stripped audio
    // service name, so the tests go on with its view model.)
    private Activity openPurchasePage() {
        DurationTracker paywall = DurationTracker.locator.resolve();
        assertSame(PayServiceImpl.INSTANCE, paywall);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> firstVisits = new ArrayList<>();
        paywall.prepareTimer(caller, 3, first -> {
            firstVisits.add(first);
            return Unit.INSTANCE;
        });
        Intent check = shadowOf(caller).getNextStartedActivity();
        assertEquals(MemoryCleanActivity.class.getName(), check.getComponent().getClassName());
        MemoryCleanActivity memory = Robolectric.buildActivity(MemoryCleanActivity.class, check).setup().get();
        memory.findViewById(R.id.cta).performClick();
        assertEquals(VipPurchaseActivity.class.getName(),
                shadowOf(memory).getNextStartedActivity().getComponent().getClassName());
        paywall.prepareTimer(caller, 3, first -> {
            firstVisits.add(first);
            return Unit.INSTANCE;
        });
        assertEquals(List.of(true, false), firstVisits);
        assertEquals(VipPurchaseActivity.class.getName(),
                shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
        return caller;
    }

    // The member centre's states, as the program registers it. (Its view stops at the analytics
    // logger's stripped name, so the states are read from the page without it.)
    private HomeFragment memberCentre() {
        return (HomeFragment) FragmentProvider.locator.resolve().getFragment();
    }

    private void payWithWeChat(Activity page) {
        Reporter.instance.reportPurchase(page, new AppInfo("wx", "device", "channel", "order-1"), new ResultCallback() {
            @Override
            public void onSkipped() {
            }

            @Override
            public void onFailure() {
            }
        });
        Robolectric.buildActivity(ResultActivity.class, shadowOf(page).getNextStartedActivity()).create();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void purchaseFromThePaywallEndsUnpaid() throws InterruptedException {
        Activity caller = openPurchasePage();
        VipViewModel page = new VipViewModel();
        // The page asks the VIP server for its goods; none come back (the answer's keys and charset
        // name are stripped).
        page.loadGoodsList();
        waitFor(() -> Boolean.TRUE.equals(page.getLoadingLiveData().getValue()));
        assertEquals(1, BillingStandIn.requests().size());
        assertNull(page.getGoodsListLiveData().getValue());

        // Buying fails before any order is asked: the network check stops at its stripped service name.
        page.buy(caller, 43, "goods-1");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(StringIds.PURCHASE_FAILED), ShadowToast.getTextOfLatestToast());
        assertEquals(1, BillingStandIn.requests().size());
        payWithWeChat(caller);
        assertEquals("-2", page.getPayResultLiveData().getValue());
        assertNull(page.getPurchasedLiveData().getValue());

        assertFalse(memberCentre().isPrivacyEnabled());
        assertFalse(memberCentre().isTimedOut());
    }

    @Test
    public void paidPurchaseMakesAMember() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VipViewModel page = new VipViewModel();
        assertFalse(memberCentre().isPrivacyEnabled());
        BillingStandIn.setPaid(true);
        payWithWeChat(caller);
        assertEquals(Boolean.TRUE, page.getPurchasedLiveData().getValue());

        assertTrue(memberCentre().isPrivacyEnabled());
    }

    @Test
    public void ordersPageAsksTheServerForOrders() throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The member centre's order entries start the pay service's orders page.
        DurationTracker.locator.resolve().start(caller);
        Intent orders = shadowOf(caller).getNextStartedActivity();
        assertEquals(OrderWebActivity.class.getName(), orders.getComponent().getClassName());
        OrderWebActivity page = Robolectric.buildActivity(OrderWebActivity.class, orders).setup().get();
        // The page's refresh action asks the VIP server for the first page of orders.
        OrderWebActivity.resetAndRefresh(page);
        waitFor(() -> BillingStandIn.requests().size() == 1);
        assertEquals(1, page.getViewModel().getPage());
    }
}
