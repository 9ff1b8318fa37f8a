package androidx.emoji2.text;

/**
 * Stand-in for the Firebase Remote Config settings builder: a() sets the minimum fetch interval
 * in seconds, and the copy constructor builds the settings.
 */
public class x_2 {
    public long minimumFetchInterval;

    public x_2() {
    }

    public x_2(x_2 builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public x_2 a(long seconds) {
        this.minimumFetchInterval = seconds;
        return this;
    }
}
