// Stand-in for the ads SDK's ad task builder: collects the task's inputs; start() yields the
// provider of its result.
package unnamed;

public class AdTaskBuilder {
    public RequestOptions options;
    public AdEventListener events;
    public SignalsProvider signalsProvider;

    public AdTaskBuilder build() {
        return this;
    }

    public Provider<Provider<AdResult>> start() {
        AdResult result = new AdResult(options);
        Provider<AdResult> resultProvider = () -> result;
        return () -> resultProvider;
    }
}
