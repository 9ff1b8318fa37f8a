package a6;

/**
 * Stand-in for the consent SDK's failure listener; the stand-in never fails.
 */
public class b_2 {
    public b_2(int kind) {
    }
}
