package p2;

/**
 * Stand-in for the transport runtime of TaskRunnable kind 19, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class r_2 {
    public Uploader d;

    public static r_2 a() {
        return null;
    }

    /**
     * The uploader the runtime hands transport contexts to.
     */
    public interface Uploader {
        void a(i_2 transportContext, int attempt);
    }
}
