// Stand-in for the AdMob mediation adapter factory: no mediation adapters here.
package unnamed;

public class MediationAdapterFactory {
}
