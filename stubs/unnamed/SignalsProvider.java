// Stand-in for the ads SDK's request signals source (no signals are read by the callers).
package unnamed;

public class SignalsProvider {
}
