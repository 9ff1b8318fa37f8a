package androidx.emoji2.text;

/**
 * Stands in for the Play tasks API's task: its lock, completion flag, result, failure and
 * listener queue.
 */
public class u_2 {
    public final Object s = new Object();
    public boolean r;
    public Object u;
    public Exception v;
    public Object t;
}
