package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads a record's data from a message.
 */
public interface RecordReader {

    /**
     * @param stream the message, at the record's data
     * @param buffer the whole message, which compressed names point into
     * @param length the length of the record's data
     */
    void read(DataInputStream stream, byte[] buffer, int length) throws IOException;
}
