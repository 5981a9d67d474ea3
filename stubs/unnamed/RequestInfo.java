// Stand-in for the ads SDK's overlay request info: the values an overlay is opened with.
package unnamed;

public class RequestInfo {
    public boolean flag;
    public int orientation;
    public String name;
    public Payload payload = new Payload();

    public static class Payload {
        public String detail;
        public String identifier;
    }
}
