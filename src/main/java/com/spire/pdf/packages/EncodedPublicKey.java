/*
 * Wraps raw public key bytes together with a TreeConfig that holds per-level degrees, limits and
 * thresholds, and exposes them through the PublicKey interface. The wrapper and blob constructors
 * all delegate to the byte/config constructor. getEncoded packs the key bytes with an algorithm
 * identifier built from KeyAlgorithms.PUBLIC_KEY_OID and a HashTreeParameterSet made from the
 * config. toString prints the decoded key bytes and then one line for each degree entry.
 */
package com.spire.pdf.packages;

import java.security.PublicKey;

public class EncodedPublicKey implements CipherParameters, PublicKey
{
    private static final long serialVersionUID = 1L;

    private CipherParameters domainParams;

    private TreeConfig params;
    private byte[] keyBytes;
    
    public EncodedPublicKey(byte[] encKey, TreeConfig params) {
        this.params = params;
        // The array reference is kept as given, so later changes by the caller show through
        // getKeyBytes and getEncoded.
        this.keyBytes = encKey;
    }

    public EncodedPublicKey(BinaryBlob blob) {
        this(blob.getData(), blob.getNode());
    }

    public EncodedPublicKey(BinaryContent blob) {
        this(blob.getBytes(), blob.getParams());
    }
    /**
     * return the algorithm type.
     */
    @Override
    public String getAlgorithm() {
        return ErrorMessages36.getText("");
    }

    /**
     * return the encoding format we produce in getEncoded().
     *
     * @return the encoding format we produce in getEncoded().
     */
    @Override
    public String getFormat() {
        return MessageCatalog4.getString("");
    }
    
    public byte[] getKeyBytes() 
    {
        return keyBytes;
    }
    @Override
    public String toString()
    {
        String s = ErrorMessages36.getText("") + new String(ByteCodec.decode((keyBytes))) + "\n" +
                MessageCatalog4.getString("");
        // The loop is bounded by the degrees array, so limits and thresholds must be at least as
        // long or indexing fails.
        for(int i=0;i<params.getDegrees().length;i++){
            s = s + ErrorMessages36.getText("") + i + MessageCatalog4.getString("")+params.getDegrees()[i]+
                    ErrorMessages36.getText("")+params.getLimits()[i]+MessageCatalog4.getString("")+params.getThresholds()[i]+"\n";
        }
        return s;
    }
    public TreeConfig getParams() {
        return params;
    }

    /**
     * return the encoded form of the key.
     */
    @Override
    public byte[] getEncoded() {
        return EncodingHelper.encodeWith(new AlgorithmId2(KeyAlgorithms.PUBLIC_KEY_OID, new HashTreeParameterSet(params.getLength(), params.getDegrees(), params.getLimits(), params.getThresholds()).toPdfObject()),
                new ByteBlobObject(keyBytes));
    }

}
