package w5;

/**
 * Stand-in for the consent SDK's request parameters and their builder, as MainBaseActivity names
 * them; a is the under-age flag.
 */
public class e_2 {
    public boolean a;

    public e_2() {
    }

    public e_2(e_2 builder) {
        this.a = builder.a;
    }
}
