/*
 * Pairs the signed flag kept by ContextBase with a fixed KeyParams2 value, read through getScheme.
 */
package com.spire.pdf.packages;

public class SchemeHolder extends ContextBase
{
    private KeyParams2 scheme;

    public KeyParams2 getScheme() {
        return scheme;
    }

    public SchemeHolder(boolean isSigned, KeyParams2 scheme)
    {
        super(isSigned);
        this.scheme = scheme;
    }
}
