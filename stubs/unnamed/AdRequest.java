// Stand-in for the AdMob ad request: carries no targeting; internalRequest is the form the ad takes.
package unnamed;

public class AdRequest {

    public final AdRequest internalRequest = this;

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
