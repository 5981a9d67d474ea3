// Stand-in for the AdMob AdChoices options: whether the AdChoices icon is shown.
package unnamed;

public class AdChoicesOptions {

    public final boolean enabled;

    public AdChoicesOptions(Builder builder, Object unused) {
        this.enabled = builder.adChoicesEnabled;
    }

    public static class Builder {

        public boolean adChoicesEnabled = true;
    }
}
