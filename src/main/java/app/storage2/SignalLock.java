/*
 * A one-shot gate: block waits on this object's monitor until release is called or the timeout
 * ends, and waiting becomes false after release.
 */
package app.storage2;

public class SignalLock
{
	/**
	 * The caller must hold this object's monitor, as Object.notify requires, or
	 * IllegalMonitorStateException is thrown.
	 */
	public void release() {
		super.notify();
		waiting = false;
	}

	/**
	 * Timeout is in milliseconds, and 0 waits without limit. The caller must hold the monitor for
	 * wait, and an interrupt ends the wait and restores the thread's interrupt flag.
	 */
	public void block(long timeout) {
		if (waiting) {
			try {
				if (timeout == 0) {
					super.wait();
				}else {
					super.wait(timeout);
				}
			}catch(InterruptedException exp) {
				Thread.currentThread().interrupt();
			}
		}
	}
	
	public volatile boolean waiting = true;
}
