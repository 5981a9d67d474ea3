// Stand-in for the SDK's string helpers: a builder seeded with a string, and a capacity hint.
package unnamed;

public final class Strings {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static int measure(String s, int n) {
        return s.length() + n;
    }
}
