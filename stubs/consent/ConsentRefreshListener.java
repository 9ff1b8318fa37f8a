package consent;

/**
 * Stand-in for the consent SDK's consent-information-updated listener.
 */
public interface ConsentRefreshListener {
    void refreshConsent();
}
