package com.spire.pdf.packages;

/**
 * The algorithm identifier of a CMS message: the algorithm's object identifier and its encoded
 * parameters. Without an identifier it names Triple-DES in CBC mode.
 */
public class StreamWriter3 {
    private ObjectIdentifier oid;
    private byte[] parameters;

    public StreamWriter3() {
        this(new ObjectIdentifier(null, AlgorithmIds.DES_EDE3_CBC.getIdentifier()));
    }

    public StreamWriter3(ObjectIdentifier oid) {
        this.oid = oid;
        // Parameters start as an empty array rather than null.
        this.parameters = new byte[0];
    }

    public ObjectIdentifier getDigestName() {
        return oid;
    }

    public void setParameters(byte[] value) {
        // The array is kept as given, not copied, so later changes to it show here.
        this.parameters = value;
    }
}
