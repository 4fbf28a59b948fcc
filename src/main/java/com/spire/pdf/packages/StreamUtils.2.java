package com.spire.pdf.packages;

public class StreamUtils {
    public static ByteBuffer2 readAll(final SeekableStream stream) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }

        final long old = stream.getPosition();
        stream.seek(0L, 0);

        final ByteBuffer2 buff = new ByteBuffer2((int) stream.remaining());
        final byte[] buffer = new byte[2048];

        // read the stream in chunks until a short read
        int bytesRead;

        do {
            bytesRead = stream.readBytes(buffer, 0, buffer.length);
            buff.write(buffer, 0, bytesRead);
        }
        while (bytesRead >= buffer.length);

        stream.seek(old, 0);

        return buff;
    }


    public static void cmykToRgb(byte cyanb,
                                 byte magentab,
                                 byte yellowb,
                                 byte blackb,
                                 byte[] r,
                                 byte[] g,
                                 byte[] b) {

        float cyan = (cyanb & 0xFF) / 255f;
        float magenta = (magentab & 0xFF) / 255f;
        float yellow = (yellowb & 0xFF) / 255f;
        float black = (blackb & 0xFF) / 255f;

        float r1 = cyan * (1.0f - black) + black;
        float g1 = magenta * (1.0f - black) + black;
        float b1 = yellow * (1.0f - black) + black;

        r1 = (1.0f - r1) * 255.0f + 0.5f;
        g1 = (1.0f - g1) * 255.0f + 0.5f;
        b1 = (1.0f - b1) * 255.0f + 0.5f;

        r[0] = (byte) (int) r1;
        g[0] = (byte) (int) g1;
        b[0] = (byte) (int) b1;
    }
}
