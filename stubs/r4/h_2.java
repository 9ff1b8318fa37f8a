package r4;

/**
 * Stand-in for the Play services Task type the remote config and crash-report callers read:
 * j() tells whether it succeeded, h() gives its result and g() its failure.
 */
public abstract class h_2 {
    public abstract boolean j();

    public abstract Object h();

    public abstract Exception g();
}
