package remote;

/**
 * Stand-in for a library-internal remote stub; only the members EnumStrings calls.
 */
public class RemoteObjectStub {
    /**
     * Always null in this stub, even for a live binder, where an AIDL stub returns a proxy.
     */
    public static RemoteObject asInterface(android.os.IBinder binder) {
        return null;
    }
}
