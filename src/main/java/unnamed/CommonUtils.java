package unnamed;

import android.content.Context;
import android.util.TypedValue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CommonUtils {

    /**
     * Reads a DNS name: labels joined by dots, up to a zero length. A pointer (two bytes, top bits
     * 11) continues the name at that offset of the whole message; pointers only go back.
     * @param stream the message, at the name
     * @param buffer the whole message
     */
    public static String readName(DataInputStream stream, byte[] buffer) throws IOException {
        StringBuilder name = new StringBuilder();
        int limit = buffer.length;
        for (int length = stream.readUnsignedByte(); length != 0; length = stream.readUnsignedByte()) {
            if ((length & 0xc0) == 0xc0) {
                int offset = ((length & 0x3f) << 8) | stream.readUnsignedByte();
                if (offset >= limit) {
                    throw new IOException("Bad name pointer " + offset);
                }
                limit = offset;
                stream = new DataInputStream(new ByteArrayInputStream(buffer, offset, buffer.length - offset));
                continue;
            }
            byte[] label = new byte[length];
            stream.readFully(label);
            name.append(name.length() > 0 ? "." : "").append(new String(label, StandardCharsets.US_ASCII));
        }
        return name.toString();
    }

    // Used by TabIndicatorUpdater.

    /**
     * Converts density-independent pixels to pixels for the context's display.
     */
    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
