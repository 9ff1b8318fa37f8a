package r4;

/**
 * Stand-in for the Play services OnCompleteListener: d() gets the finished task.
 */
public interface c_2 {
    void d(h_2 task);
}
