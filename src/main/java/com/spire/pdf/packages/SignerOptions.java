package com.spire.pdf.packages;

/**
 * What signed data signs (the .NET ContentInfo): the content's type and its bytes (none for a
 * detached signature).
 */
public class SignerOptions {
    private final ObjectIdentifier contentType;
    private final byte[] content;

    public SignerOptions(ObjectIdentifier contentType, byte[] content) {
        // Both are required; empty content is accepted.
        if (contentType == null) {
            throw new NullPointerException("contentType");
        }
        if (content == null) {
            throw new NullPointerException("content");
        }
        this.contentType = contentType;
        // The array is kept as given, not copied, so getContent returns the same array.
        this.content = content;
    }

    /** Content of the PKCS #7 data type. */
    public SignerOptions(byte[] content) {
        // Typed as plain data.
        this(new ObjectIdentifier(AlgorithmIds.DATA.getIdentifier()), content);
    }

    public ObjectIdentifier getContentType() {
        return contentType;
    }

    public byte[] getContent() {
        return content;
    }
}
