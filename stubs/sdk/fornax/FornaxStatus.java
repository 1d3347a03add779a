// Stand-in for the Fornax SDK (not served by any registry; its classes are not in the first
// commit): it tells whether the SDK is active on this device. The SDK is not part of this build.
package sdk.fornax;

public final class FornaxStatus {
    private FornaxStatus() {
    }

    public static boolean isAvailable() {
        return false;
    }
}
