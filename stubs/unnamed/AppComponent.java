// Stand-in for the ads SDK's dependency component: hands out a fresh ad task builder.
package unnamed;

public class AppComponent {
    public AdTaskBuilder builder() {
        return new AdTaskBuilder();
    }
}
