package app.account.errors;

/**
 * A login flow the account SDK does not know.
 */
public class ErrorCodeException extends Exception {
    public final int code;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
