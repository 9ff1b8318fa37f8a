package w5;

/**
 * Stand-in for the consent SDK's form-loaded listener.
 */
public interface c_2 {
    void c(k4.j_2 form);
}
