/*
 * Abstract line-based byte encoder. encodeBuffer reads input in blocks of bytesPerLine() bytes and
 * hands each block to encodeAtom in chunks of bytesPerAtom(), calling the overridable stream and
 * line hooks around them. Subclasses supply both sizes and encodeAtom.
 */
package app.pdf.base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public abstract class Base64Encoder {

    /**
     * Set by initStream, and encodeLineSuffix writes through it, so it is valid only after
     * initStream has run.
     */
    public PrintStream out;

    public String encode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        try {
            encodeBuffer(in, out);
            // 8859_1 maps each output byte to one char, so the encoded bytes come back as text
            // unchanged.
            return out.toString("8859_1");
        } catch (Exception e) {
            throw new Error("CharacterEncoder.encode internal error");
        }
    }

    public abstract int bytesPerAtom();

    public abstract int bytesPerLine();

    public void encodeBuffer(InputStream inStream, OutputStream outStream) throws IOException {
        byte[] tmpbuf = new byte[bytesPerLine()];
        initStream(outStream);
        while (true) {
            // 读取buffer
            int numBytes = readInputBlock(inStream, tmpbuf);
            // 文件读取完毕
            if (numBytes == 0) {
                break;
            }
            // 每行前缀
            encodeLinePrefix(outStream, numBytes);
            // With bytesPerAtom 3 and a 10-byte block, atoms start at 0, 3 and 6 with length 3,
            // and at 9 the else branch encodes the 1 byte left over.
            for (int i = 0; i < numBytes; i += bytesPerAtom()) {
                if ((i + bytesPerAtom()) <= numBytes) {
                    encodeAtom(outStream, tmpbuf, i, bytesPerAtom());
                } else {
                    encodeAtom(outStream, tmpbuf, i, (numBytes) - i);
                }
            }
            // 数据是否读取完毕?
            if (numBytes < bytesPerLine()) {
                break;
            } else {
                encodeLineSuffix(outStream);
            }

        }
        finishStream(outStream);
    }


    public abstract void encodeAtom(OutputStream outStream,
                                    byte[] data,
                                    int offset,
                                    int len) throws IOException;

    public void finishStream(OutputStream outStream) throws IOException {
    }

    public void encodeLinePrefix(OutputStream outStream,
                                 int linesize) throws IOException {
    }

    /**
     * 每行后缀
     */
    public void encodeLineSuffix(OutputStream outStream) throws IOException {
        out.println();
    }

    /**
     * 初始化
     */
    public void initStream(OutputStream outStream) throws IOException {
        out = new PrintStream(outStream);
    }

    /**
     * 从输入流中读取byte数据到data中 返回值表示读取的byte数量
     */
    public int readInputBlock(InputStream inStream, byte[] data) throws IOException {
        int i;

        for (i = 0; i < data.length; i++) {
            // 读取单个字节
            int b = inStream.read();
            // i is the number of bytes stored so far, and it is 0 when the stream was already
            // exhausted.
            if (b == -1) {
                return i;
            }
            data[i] = (byte) b;
        }

        return data.length;
    }

}
