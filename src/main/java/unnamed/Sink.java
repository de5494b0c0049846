package unnamed;

/**
 * Takes bytes from a Buffer and writes them on.
 */
public interface Sink {
    /**
     * Removes byteCount bytes from the front of source and writes them.
     */
    void write(Buffer source, long byteCount);

    void flush();

    Timeout timeout();

    void close();
}
