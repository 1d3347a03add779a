package app.device.probe;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.core.SdkFacade;
import app.monitor.ConsentStore;
import app.monitor.DeviceStatusMonitor;

/**
 * Starts the device checks once the user has agreed: a {@link DeviceStatusMonitor} over the
 * process's {@link ConsentStore} checks the device at once and again on the broadcasts its
 * receivers take, until the risk flag is set or the checks run out.
 */
public final class EnvHelper {
    public static final ConsentStore consent = new ConsentStore();
    public static DeviceStatusMonitor monitor;

    public static void addListener(DeviceStateCheck check) {
        synchronized (consent) {
            consent.listeners.add(check);
        }
    }

    public static synchronized void start() {
        Context context = SdkFacade.getContext();
        if (monitor != null || context == null) {
            return;
        }
        monitor = new DeviceStatusMonitor(context, consent);
        // A stored risk flag means the checks are over.
        if (!consent.restore(context)) {
            return;
        }
        monitor.receiverA = register(context, monitor, Intent.ACTION_SCREEN_ON);
        monitor.receiverB = register(context, monitor, Intent.ACTION_USER_PRESENT);
        monitor.receiverC = register(context, monitor, Intent.ACTION_POWER_CONNECTED);
        // True once the checks have run out: no more broadcasts are needed.
        if (monitor.checkDeviceStatus(context)) {
            monitor.unregisterReceivers(context);
        }
    }

    public static DeviceStatusMonitor.StatusReceiver register(Context context, DeviceStatusMonitor monitor, String action) {
        DeviceStatusMonitor.StatusReceiver receiver = monitor.new StatusReceiver();
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(action));
        }
        return receiver;
    }
}
