package com.spire.pdf.packages;

/**
 * What ServiceLocator holds as its converter: the provider of the sink that ErrorLogger writes its
 * errors, warnings and notes to. (Converter, the name ServiceLocator gives it, is the token converter.)
 */
public interface SinkProvider {
    /**
     * Returns the sink the logger writes its messages to; implementations choose it.
     */
    StringSink getSink();
}
