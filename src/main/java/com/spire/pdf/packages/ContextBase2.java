package com.spire.pdf.packages;

/**
 * The base of {@link WriterContext}, which the first commit names ContextBase, the name of the
 * key-pair half the crypto classes extend; WriterContext calls none of its members.
 */
public abstract class ContextBase2 {
}
