package app.contract;

/** Authorities of the rule and index providers (the app's package name plus the provider's name). */
public interface Authorities {
    String getFileIndexAuthority();

    String getResidualAuthority();

    String getCacheRuleAuthority();
}
