// Stand-in for the remote database client's child key: one path segment.
package unnamed;

public class NodeKey {
    public final String name;

    private NodeKey(String name) {
        this.name = name;
    }

    public static NodeKey of(String name) {
        return new NodeKey(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
