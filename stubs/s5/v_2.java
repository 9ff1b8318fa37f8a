package s5;

/**
 * Stand-in for a Play core internal class; only the field AppModules reads.
 */
public class v_2 {
    public static int s;
}
