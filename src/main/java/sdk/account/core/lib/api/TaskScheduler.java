package sdk.account.core.lib.api;

/**
 * Told about the account SDK's background tasks; the app's listener handles none.
 */
public interface TaskScheduler {
}
