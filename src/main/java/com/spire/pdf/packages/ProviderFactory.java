package com.spire.pdf.packages;

/**
 * Makes the provider registered under one key of {@link ProviderRegistry2}.
 */
public abstract class ProviderFactory {
    public abstract Provider create();
}
