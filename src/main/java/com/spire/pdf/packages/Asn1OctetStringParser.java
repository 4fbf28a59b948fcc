package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * An ASN.1 OCTET STRING as it is read: its content octets as a stream, or the whole object once
 * loaded.
 */
public interface Asn1OctetStringParser extends PropertyHolder2
{
    /**
     * Only the content octets, without tag or length.
     */
    InputStream getOctetStream();

    // The OCTET STRING as a whole object.
    AsnPrimitive toAsn1Primitive();
}
