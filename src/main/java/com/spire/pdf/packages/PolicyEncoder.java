/*
 * Pairs a security policy with a serializer; serialize passes the policy's public part to the
 * serializer and returns the resulting bytes.
 */
package com.spire.pdf.packages;

public class PolicyEncoder {

    private SecurityPolicy source;
    private ByteSource4 serializer;

    public PolicyEncoder(SecurityPolicy object, ByteSource4 asn1serializable)
    {
        source = object;
        serializer = asn1serializable;
    }
    
    public byte[] serialize()
    {
        return serializer.toBytes(source.getPublic());
    }

    public SecurityPolicy getSource()
    {
        return source;
    }
}
