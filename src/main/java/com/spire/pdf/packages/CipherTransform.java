/*
 * Abstract byte-array transform whose toString returns its simple class name prefixed with a fixed
 * System.Security.Cryptography namespace.
 */
package com.spire.pdf.packages;

public abstract class CipherTransform
{
    public abstract byte[] transform(byte[] inputBuffer,int inputLen);

    @Override
    public String toString()
    {
        String n = ObjectUtils.classOf(this).getName();
        String typeName = n.substring(n.lastIndexOf('.') + 1);

        return "System.Security.Cryptography." + typeName;
    }
}
