package com.spire.pdf.packages;

public class SignatureData
{
    private byte[] payload;

    private KeyMaterial key;

    private byte[] signature;

    public void setPayload(byte[] value)
    {
        this.payload = value;
    }

    public byte[] getPayload()
    {
        return this.payload;
    }

    public void setKey(KeyMaterial key)
    {
        this.key = key;
    }

    public KeyMaterial getKey()
    {
        return this.key;
    }

    public void clearKey()
    {
        this.key = null;
    }

    public byte[] getSignature()
    {
        return signature;
    }

    public void setSignature(byte[] value)
    {
        this.signature = value;
    }

}
