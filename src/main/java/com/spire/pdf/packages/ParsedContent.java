package com.spire.pdf.packages;

/**
 * A CMS / PKCS #7 ContentInfo read from its encoding: the content's type and the DER encoding
 * of the content. Signed data is read further, as {@link FormatHelper.SignedData}.
 */
public class ParsedContent {

    private final String contentType;
    private final byte[] content;

    public ParsedContent(String contentType, byte[] content) {
        this.contentType = contentType;
        // The array is kept as given, not copied, so the caller's later changes show through.
        this.content = content;
    }

    /** Gets the OID of the content type, in dotted form. */
    public String getContentType() {
        return contentType;
    }

    /** Gets the DER encoding of the content (null when the content is absent). */
    public byte[] getContent() {
        // A copy on each call, so callers cannot change the stored bytes; null stays null.
        return content == null ? null : content.clone();
    }
}
