package com.spire.pdf.packages;

/**
 * Base of the TLS credentials classes: a credentials object supplies its certificate
 * ({@link ElementSupplier#getElement()}); the base adds nothing of its own.
 */
public abstract class AbstractNode2 implements ElementSupplier
{
}
