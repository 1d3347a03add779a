package app.callback2;

/**
 * Callback receiving a boolean result.
 */
public interface ResultListener {
	/**
	 * Receives whether the operation succeeded; false reports failure.
	 */
	void onFinished(boolean success);
}
