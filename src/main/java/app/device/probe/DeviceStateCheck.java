package app.device.probe;

import app.system.StateListener;

/**
 * A party to the device checks: its title and summary name it, and it is told each time the
 * checks' risk flag is set (see {@link EnvHelper#addListener}).
 */
public abstract class DeviceStateCheck implements StateListener {
    public abstract String getTitle();

    public abstract String getSummary();

    @Override
    public void onStateChanged(boolean risky) {
    }
}
