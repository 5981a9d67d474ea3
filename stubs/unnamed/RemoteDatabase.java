// Stand-in for the remote database client's entry point: one process-wide instance owning the repo.
package unnamed;

public class RemoteDatabase {
    private static RemoteDatabase instance;

    public DatabaseRepo repo;

    public static synchronized RemoteDatabase getInstance() {
        if (instance == null) {
            instance = new RemoteDatabase();
        }
        return instance;
    }

    public synchronized void ensureRepo() {
        if (repo == null) {
            repo = new DatabaseRepo();
        }
    }
}
