package consentmodel;

/**
 * Stand-in for the consent SDK's privacy options requirement status, as MainActivity names it.
 */
public enum RequirementStatus {
    REQUIRED, NOT_REQUIRED
}
