package w5;

/**
 * Stand-in for the consent SDK's privacy options requirement status, as MainBaseActivity and
 * MainActivityConsentAction name it.
 */
public enum d_2 {
    REQUIRED, NOT_REQUIRED
}
