package app.pdf.base64;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 with the standard alphabet and "=" padding: every 3 input bytes become 4 characters, and
 * each output line holds 57 input bytes (76 characters).
 */
public class Base64Codec extends Base64Encoder {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    @Override
    public int bytesPerAtom() {
        return 3;
    }

    @Override
    public int bytesPerLine() {
        return 57;
    }

    /** Writes one atom of 1 to 3 bytes as 4 characters, padding a short atom with "=". */
    @Override
    public void encodeAtom(OutputStream outStream, byte[] data, int offset, int len) throws IOException {
        int b0 = data[offset] & 0xFF;
        int b1 = len > 1 ? data[offset + 1] & 0xFF : 0;
        int b2 = len > 2 ? data[offset + 2] & 0xFF : 0;
        outStream.write(ALPHABET[b0 >>> 2]);
        outStream.write(ALPHABET[((b0 & 0x03) << 4) | (b1 >>> 4)]);
        outStream.write(len > 1 ? ALPHABET[((b1 & 0x0F) << 2) | (b2 >>> 6)] : '=');
        outStream.write(len > 2 ? ALPHABET[b2 & 0x3F] : '=');
    }
}
