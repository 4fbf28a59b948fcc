package com.spire.pdf.packages;

// One side's security parameters of a record-layer session: its cipher suite and the two write MAC keys.
public class SignatureData
{
    private byte[] clientMacKey;

    private CipherSpec3 key;

    private byte[] serverMacKey;

    public void setClientMacKey(byte[] value)
    {
        this.clientMacKey = value;
    }

    public byte[] getClientMacKey()
    {
        return this.clientMacKey;
    }

    public void setKey(CipherSpec3 key)
    {
        this.key = key;
    }

    public CipherSpec3 getKey()
    {
        return this.key;
    }

    public void clearKey()
    {
        this.key = null;
    }

    public byte[] getServerMacKey()
    {
        return serverMacKey;
    }

    public void setServerMacKey(byte[] value)
    {
        this.serverMacKey = value;
    }

}
