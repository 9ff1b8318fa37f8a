package w5;

/**
 * Stand-in for the consent SDK's consent-information-updated listener.
 */
public interface h_2 {
    void g();
}
