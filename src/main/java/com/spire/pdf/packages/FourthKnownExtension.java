package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The extended key usage extension of a certificate (RFC 5280 4.2.1.12), as the certificate's
 * extension collection reads it: the OIDs of the purposes.
 */
public class FourthKnownExtension extends CertificateExtension {
    private final List<String> usages = new ArrayList<String>();

    public FourthKnownExtension(ObjectPayload encoded, boolean critical) {
        this._oid = encoded.getOid();
        this._raw = encoded.getRawData();
        setCritical(critical);
        try {
            for (PropertyHolder2 usage : PdfArray7.cast(AsnPrimitive.fromBytes(this._raw)).toArray()) {
                usages.add(AlgorithmId.getInstance(usage).getIdentifier());
            }
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public List<String> getEnhancedKeyUsages() {
        return usages;
    }
}
