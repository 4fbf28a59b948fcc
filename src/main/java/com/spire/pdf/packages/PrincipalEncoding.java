package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A distinguished name read from its DER encoding (as a platform principal gives it).
 */
public class PrincipalEncoding extends PdfHash {

    public PrincipalEncoding(byte[] encoding) throws IOException {
        // The bytes are parsed as one ASN.1 object, then cast to the type the base class takes.
        super(PdfArray7.cast(AsnPrimitive.fromBytes(encoding)));
    }
}
