package com.spire.pdf.packages;

/**
 * The application extension of a GIF image (introducer 0x21, label 0xFF, an 11-byte block): the
 * 8-character application identifier and its 3-byte authentication code, then the application's
 * data in sub-blocks (the NETSCAPE2.0 loop count is one).
 */
public class ApplicationExtension extends AbstractFlagHolder {
    private static final int LABEL = 0xFF;
    private static final int BLOCK_SIZE = 11;

    private final String identifier;
    private final byte[] authenticationCode;
    private final byte[] data;

    public ApplicationExtension(String identifier, byte[] authenticationCode, byte[] data) {
        this.identifier = identifier;
        this.authenticationCode = authenticationCode;
        this.data = data;
    }

    @Override
    public void writeTo(StreamBase stream) {
        // The 3 bytes of introducer, label and block size plus the 11-byte block: 14 bytes in all.
        byte[] header = new byte[3 + BLOCK_SIZE];
        header[0] = HEADER_BYTE;
        header[1] = (byte) LABEL;
        header[2] = (byte) BLOCK_SIZE;
        byte[] id = CodePage2.getAsciiEncoding().encode(identifier);
        // At most 8 identifier bytes are kept; a shorter one leaves zero bytes, as the array
        // starts zeroed.
        System.arraycopy(id, 0, header, 3, Math.min(8, id.length));
        // At most 3 code bytes go at offset 11, the rest staying zero.
        System.arraycopy(authenticationCode, 0, header, 11, Math.min(3, authenticationCode.length));
        stream.write(header, 0, header.length);
        // The application data follows the block as sub-blocks.
        ByteUtils2.writeChunked(data, stream);
    }
}
