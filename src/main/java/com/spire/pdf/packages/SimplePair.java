/*
 * Holds two PrivateKey2 values as one CipherParameters object; both are set once in the
 * constructor and read back through the getters.
 */
package com.spire.pdf.packages;

public class SimplePair implements CipherParameters
{

    public SimplePair(PrivateKey2 first, PrivateKey2 second)
    {
        this.first = first;
        this.second = second;
    }

    public PrivateKey2 getSecond()
    {
        return second;
    }

    public PrivateKey2 getFirst()
    {
        return first;
    }

    private PrivateKey2 first;
    private PrivateKey2 second;
}
