package com.spire.pdf.packages;

import java.security.PublicKey;

public class EncodedPublicKey implements CipherParameters, PublicKey
{
    private static final long serialVersionUID = 1L;

    private CipherParameters domainParams;

    private CipherParameters params;
    private byte[] keyBytes;
    
    public EncodedPublicKey(byte[] encKey, CipherParameters params) {
        this.params = params;
        this.keyBytes = encKey;
    }

    public EncodedPublicKey(BinaryBlob blob) {
        this(blob.getData(), blob.getParams());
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
        for(int i=0;i<params.getHeights().length;i++){
            s = s + ErrorMessages36.getText("") + i + MessageCatalog4.getString("")+params.getHeights()[i]+
                    ErrorMessages36.getText("")+params.getWidths()[i]+MessageCatalog4.getString("")+params.getCounts()[i]+"\n";
        }
        return s;
    }
    public CipherParameters getParams() {
        return params;
    }

    /**
     * return the encoded form of the key.
     */
    @Override
    public byte[] getEncoded() {
        return EncodingHelper.encodeWith(new AlgorithmId2(KeyAlgorithms.PUBLIC_KEY_OID, new ParameterSet(params.getLayerCount(), params.getHeights(), params.getWidths(), params.getCounts()).toPdfObject()),
                new ByteBlobObject(keyBytes));
    }

}
