package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

/**
 * The content of CMS authenticated data with authenticated attributes (RFC 5652, 9.1): the
 * content is digested as it is read, and the digest is what the attributes' MAC covers.
 */
public class InlineSource implements SecureReadable {
    private final MessageDigest digest;
    private final SecureReadable content;

    public InlineSource(MessageDigest digest, SecureReadable content) {
        this.digest = digest;
        this.content = content;
    }

    public InputStream getStream() throws IOException {
        // Each call wraps a new stream around the same digest, so bytes read through every stream
        // add to one digest.
        return new DigestInputStream(content.getStream(), digest);
    }

    /** The digest of the content read so far. */
    public byte[] getBytes() {
        // digest() resets the digest, so call it once, after all the content has been read.
        return digest.digest();
    }
}
