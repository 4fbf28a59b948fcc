package com.spire.pdf.packages;

/**
 * A key of a code based scheme: private or public, with the parameters of its Galois field.
 */
public class KeyParameterBase extends ContextBase
{
    private final GaloisFieldParams params;

    public KeyParameterBase(boolean isPrivate, GaloisFieldParams params)
    {
        super(isPrivate);
        // The parameters are not checked and may be null.
        this.params = params;
    }

    public GaloisFieldParams getParameters()
    {
        return params;
    }
}
