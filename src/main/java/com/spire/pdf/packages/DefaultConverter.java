package com.spire.pdf.packages;

/**
 * The sink provider ServiceLocator starts with: one StringBuilderLogger, which keeps what is logged
 * in memory (getLog) until another provider is set.
 */
public class DefaultConverter implements SinkProvider {
    /**
     * One sink per provider, returned on every call, so logged text accumulates in it.
     */
    private final StringSink sink = new StringBuilderLogger();

    @Override
    public StringSink getSink() {
        return this.sink;
    }
}
