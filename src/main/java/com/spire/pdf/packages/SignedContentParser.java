package com.spire.pdf.packages;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;

/**
 * Reads the contents of a signature (a DER-encoded CMS / PKCS #7 ContentInfo, as a PDF signature
 * dictionary holds it in /Contents).
 */
public final class SignedContentParser {

    private SignedContentParser() {
    }

    /**
     * Reads the ContentInfo in the given bytes; signed data gives a {@link FormatHelper.SignedData}
     * with its certificates, any other type a {@link ParsedContent}. Null gives null. The bytes may
     * end in padding after the ContentInfo (the /Contents string is zero-filled to its reserved size).
     */
    public static ParsedContent parse(byte[] data) {
        // Null input is not an error: it gives null.
        if (data == null) {
            return null;
        }
        try {
            // Only the first ASN.1 object is read, so zero padding after the ContentInfo is never
            // parsed.
            ContentInfo info = ContentInfo.getInstance(new org.bouncycastle.asn1.ASN1InputStream(data).readObject());
            if (info == null) {
                throw new IllegalArgumentException("no signature contents");
            }
            String type = info.getContentType().getId();
            ASN1Encodable content = info.getContent();
            // The content is encoded again as DER, so callers get the same bytes whatever the
            // input's encoding.
            byte[] encoded = content == null ? null : content.toASN1Primitive().getEncoded(ASN1Encoding.DER);
            // Signed data without content falls through to a plain ParsedContent.
            if (CMSObjectIdentifiers.signedData.equals(info.getContentType()) && content != null) {
                org.bouncycastle.asn1.cms.SignedData signedData = org.bouncycastle.asn1.cms.SignedData.getInstance(content);
                return new FormatHelper.SignedData(type, encoded, FormatHelper.certificatesOf(signedData));
            }
            return new ParsedContent(type, encoded);
        } catch (IOException | RuntimeException e) {
            // Both I/O and runtime failures come out as IllegalArgumentException, with the cause
            // kept.
            throw new IllegalArgumentException("malformed signature contents: " + e.getMessage(), e);
        }
    }
}
