package app.crypto.rsa;

/**
 * The login flows the account SDK offers (see app.login.Strings2.AccountLoader).
 */
public final class ParamsBuilder {
    public static boolean isValid(int flowType) {
        switch (flowType) {
            case 3:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
            case 14:
            case 15:
                return true;
            default:
                return false;
        }
    }
}
