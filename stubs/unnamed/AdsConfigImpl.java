// Stand-in for the ads SDK's ad configuration implementation: provides config snapshots.
package unnamed;

public class AdsConfigImpl extends AdsConfig {
    public Provider<ConfigSnapshot> snapshotProvider;

    public AdsConfigImpl(Provider<ConfigSnapshot> snapshotProvider) {
        this.snapshotProvider = snapshotProvider;
    }
}
