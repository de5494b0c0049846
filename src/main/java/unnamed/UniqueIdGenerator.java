/*
 * Builds a 22-character URL-safe Base64 id from a random UUID, with a fixed 0111 pattern in its
 * first four bits.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class UniqueIdGenerator
{
    public static final byte VERSION_BITS;
    public static final byte LOW_NIBBLE_MASK;
    
    static {
        VERSION_BITS = Byte.parseByte("01110000", 2);
        LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);
    }
    
    public static String generateId() {
        final UUID randomUUID = UUID.randomUUID();
        final ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(0, randomUUID.getMostSignificantBits());
        wrap.putLong(8, randomUUID.getLeastSignificantBits());
        final byte[] array = wrap.array();
        // The original first byte is copied into the 17th byte before its high nibble is replaced
        // by 0111, so those four random bits still reach the output.
        array[16] = array[0];
        array[0] = (byte)(array[0] & UniqueIdGenerator.LOW_NIBBLE_MASK | UniqueIdGenerator.VERSION_BITS);
        // 17 bytes are 136 bits, giving 23 unpadded characters; the first 22 keep 132 bits, which
        // end exactly with the copied high nibble. The first character's top bits 0111 make it one
        // of 'c' to 'f'.
        final String encoded = new String(Base64.encode(array, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), Charset.defaultCharset());
        return encoded.substring(0, 22);
    }
}
