package com.spire.pdf.packages;

/**
 * The settings a parser made by {@link SingletonAccess#create} works with. One context is shared as
 * the default; SingletonAccess makes it on first use.
 */
public class ParserContext {
    /**
     * The field is volatile so that a context set on one thread is seen by the others.
     */
    private static volatile ParserContext defaultContext;

    public ParserContext() {
    }

    /** The shared default context, or null before one is set. */
    public static ParserContext getDefault() {
        return defaultContext;
    }

    public static void setDefault(ParserContext value) {
        defaultContext = value;
    }
}
