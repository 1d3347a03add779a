package app.account.errors;

/**
 * A sign-in request of the account SDK that cannot be built (no session, no key, a failed hash).
 */
public class AccountException extends Exception {
    public AccountException(String message) {
        super(message);
    }
}
