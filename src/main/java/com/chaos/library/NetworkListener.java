package com.chaos.library;

/**
 * Told when the connection changes: the network type (0 and up) when online, -1 when offline.
 */
public interface NetworkListener {
    void onNetworkChange(int state);
}
