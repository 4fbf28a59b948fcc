/*
 * A Provider2 that reports an empty name and is disabled. It returns no handler for requests
 * without a name, and passes named requests to a BuiltinProvider3 created in the constructor.
 */
package com.spire.pdf.packages;

public class FallbackResolver implements Provider2 {

    private com.spire.pdf.packages.Provider2 fallback;

    public FallbackResolver()
    {
        fallback = new BuiltinProvider3();
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public Handler createHandler(PoolRequest config, FontResolver resolver) {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Handler createHandler(String name, PoolRequest config, FontResolver resolver)
    {
        return fallback == null ? null : fallback.createHandler(name, config, resolver);
    }
}
