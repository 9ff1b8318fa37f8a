package p5;

/**
 * Stand-in for a Play core internal thread factory holder; only the field AppModules reads.
 */
public class k1_2 {
    public static java.util.concurrent.ThreadFactory a;
}
