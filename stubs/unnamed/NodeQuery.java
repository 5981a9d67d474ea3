// Stand-in for the remote database client's query: a location in the repo's tree.
package unnamed;

public class NodeQuery {
    public final DatabaseRepo repo;
    public final NodePath path;

    public NodeQuery(DatabaseRepo repo, NodePath path) {
        this.repo = repo;
        this.path = path;
    }

    public NodeQuery child(String name) {
        return new NodeQuery(repo, path.child(NodeKey.of(name)));
    }
}
