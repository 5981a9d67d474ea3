// Stand-in for the ads SDK's reporting client: remembers whether reporting was started.
package unnamed;

public class ReportingClient {
    private boolean started;

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isStarted() {
        return started;
    }
}
