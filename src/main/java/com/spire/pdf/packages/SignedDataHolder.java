/*
 * Wraps a DocumentSection, given directly or parsed from ASN.1-encoded bytes, and exposes its
 * header and body. parseSection turns a ClassCastException or IllegalArgumentException raised by
 * malformed input into a CmsException. That exception keeps the cause and appends the cause's
 * message, so byte input fails with one exception type.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class SignedDataHolder {
    private final DocumentSection section;

    private static DocumentSection parseSection(byte[] arg0) throws IOException {
        try {
            return DocumentSection.getInstance(AsnPrimitive.fromBytes(arg0));
        } catch (ClassCastException classCastException) {
            throw new CmsException(CameraTypeNames.describe("") + classCastException.getMessage(), classCastException);
        } catch (IllegalArgumentException illegalArgumentException) {
            throw new CmsException(ModeNameB.format("") + illegalArgumentException.getMessage(), illegalArgumentException);
        }
    }
    
    public SignedDataHolder(DocumentSection arg0) {
        section = arg0;
    }

    public DocumentSection getSection() {
        return section;
    }

    public SectionBody getFilterTable() {
        return section.getBody();
    }

    public SignerInfo getSignerInfo() {
        return section.getHeader();
    }

    /**
     * Tests the same header that getSignerInfo returns for a non-null algorithm.
     */
    public boolean hasAlgorithm() {
        return section.getHeader().getAlgorithm() != null;
    }

    public SignedDataHolder(byte[] arg0) throws IOException {
        this(parseSection(arg0));
    }
}
