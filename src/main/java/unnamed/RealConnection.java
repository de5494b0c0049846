package unnamed;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * One open socket of a ConnectionPool and the calls that hold it. idleAtNs is when the last call
 * let it go; noNewExchanges stops it from taking more calls.
 */
public final class RealConnection {
    public final Socket socket;
    public final List<Reference<?>> calls = new ArrayList<>();
    public long idleAtNs = System.nanoTime();
    public boolean noNewExchanges;

    public RealConnection(Socket socket) {
        this.socket = socket;
    }
}
