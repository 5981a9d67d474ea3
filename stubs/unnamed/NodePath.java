// Stand-in for the remote database client's path: a list of keys, written as "/a/b".
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NodePath {
    public static final NodePath EMPTY = new NodePath(Collections.emptyList());

    public final List<NodeKey> keys;

    private NodePath(List<NodeKey> keys) {
        this.keys = keys;
    }

    public NodePath child(NodeKey key) {
        List<NodeKey> childKeys = new ArrayList<>(keys);
        childKeys.add(key);
        return new NodePath(Collections.unmodifiableList(childKeys));
    }

    @Override
    public String toString() {
        if (keys.isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (NodeKey key : keys) {
            builder.append('/').append(key.name);
        }
        return builder.toString();
    }
}
