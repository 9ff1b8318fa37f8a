package tasks;

public final class AppCompatOwnerCallback implements b.a_2 {
    public final l_2 host;

    public AppCompatOwnerCallback(l_2 activity) {
        this.host = activity;
    }

    /**
     * Runs the appcompat delegate setup, reading the state saved under "androidx:appcompat"
     * between b() and d().
     */
    @Override // b.a_2
    public final void a() {
        l_2 activity = this.host;
        q_2 delegate = activity.s();
        delegate.b();
        activity.v.b.a("androidx:appcompat");
        delegate.d();
    }
}
