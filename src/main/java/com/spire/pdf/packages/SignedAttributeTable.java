package com.spire.pdf.packages;

/**
 * Reads certificate extensions given in the older OID-table form as the TaggedSet the certificate
 * keeps.
 */
public final class SignedAttributeTable
{
    private SignedAttributeTable()
    {
    }

    public static TaggedSet fromOidTable(CertificateExtensionTable table)
    {
        // Null passes through as null; any other table is read again from its ASN.1 form.
        return table == null ? null : TaggedSet.getInstance(table.toASN1Primitive());
    }
}
