package com.spire.pdf.packages;

import java.security.Provider;

/**
 * Makes the JCA helpers that take their engines from one provider, given by name or as an
 * instance.
 */
public final class ProviderHelper {

    /**
     * Offers static factory methods only.
     */
    private ProviderHelper() {
    }

    /** A helper whose engines come from the installed provider of the given name. */
    public static JceHelper forName(String providerName) {
        return new JceHelper(new NamedProviderStrategy(providerName));
    }

    /** A helper whose engines come from the given provider. */
    public static JceHelper forProvider(Provider provider) {
        return new JceHelper(new ProviderCipherProvider(provider));
    }
}
