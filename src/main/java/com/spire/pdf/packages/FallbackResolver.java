package com.spire.pdf.packages;

public class FallbackResolver implements Provider2 {

    private com.spire.pdf.packages.Provider2 fallback;

    public FallbackResolver()
    {
        fallback = new DefaultProvider();
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public ProviderHandler createHandler(ProviderConfig config, NameResolver resolver) {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ProviderHandler createHandler(String name, ProviderConfig config, NameResolver resolver)
    {
        return fallback == null ? null : fallback.createHandler(name, config, resolver);
    }
}
