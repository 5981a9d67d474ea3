// Stand-in for the remote database client's writable reference: setValue stores an object's
// public fields under its path and reports on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseNode extends NodeQuery {
    public DatabaseNode(DatabaseRepo repo, NodePath path) {
        super(repo, path);
    }

    public void setValue(Object value, CompletionListener listener) {
        DatabaseFailure failure = null;
        try {
            // The Firebase client queues a write made offline and completes it once connected;
            // here an offline write fails at once.
            if (repo.offline) {
                throw new IllegalStateException("The repo is offline");
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.put(field.getName(), field.get(value));
                }
            }
            repo.tree.put(path.toString(), fields);
        } catch (Exception e) {
            failure = new DatabaseFailure(e.getMessage());
        }
        DatabaseFailure result = failure;
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(result, this));
    }

    public interface CompletionListener {
        void onComplete(DatabaseFailure failure, DatabaseNode node);
    }
}
