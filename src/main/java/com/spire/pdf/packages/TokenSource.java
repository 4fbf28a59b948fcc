package com.spire.pdf.packages;

/**
 * A control of a certificate request (RFC 4211 Control): its type and its value.
 */
public interface TokenSource
{
    /** The control's type. */
    AlgorithmId getType();

    /** The control's value. */
    PropertyHolder2 getObject();
}
