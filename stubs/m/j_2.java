package m;

/**
 * Stand-in for a library-internal array map; only the fields ScopedViewModel reads.
 */
public class j_2 {
    public Object[] s = new Object[0];
    public int t;
}
