package consentmodel;

/**
 * Stand-in for the consent SDK's request parameters and their builder.
 */
public class ConsentParams {
    public boolean underAge;

    public ConsentParams() {
    }

    public ConsentParams(ConsentParams builder) {
        this.underAge = builder.underAge;
    }
}
