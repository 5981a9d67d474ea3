// Stand-in for the ads SDK's injection provider: hands out a value on get().
package unnamed;

public interface Provider<T> {
    T get();
}
