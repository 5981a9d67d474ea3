// Stand-in for the ads SDK's ad task result: the request options the task ran with.
package unnamed;

public class AdResult {
    public final RequestOptions options;

    public AdResult(RequestOptions options) {
        this.options = options;
    }
}
