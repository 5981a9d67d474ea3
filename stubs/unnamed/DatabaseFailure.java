// Stand-in for the remote database client's error: why a write failed.
package unnamed;

public class DatabaseFailure {
    public final String message;

    public DatabaseFailure(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseFailure: " + message;
    }
}
