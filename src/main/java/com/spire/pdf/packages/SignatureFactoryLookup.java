/*
 * Looks up a registered JCA service by type and algorithm, creates its engine, and returns the
 * engine together with the provider that supplied it. One overload asks a single provider. The
 * other tries every installed provider in preference order and returns the first that succeeds, so
 * the caller learns which provider served the request. findProvider resolves a provider by name,
 * which can then be passed to the single-provider overload.
 */
package com.spire.pdf.packages;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;

/**
 * Finds the engine a security provider registers for a service (such as a
 * message digest) and an algorithm, together with the provider that holds it.
 */
public class SignatureFactoryLookup {

    public static class Result {
        private final Object engine;
        private final Provider provider;

        Result(Object engine, Provider provider) {
            this.engine = engine;
            this.provider = provider;
        }

        public Object getEngine() {
            return engine;
        }

        public Provider getProvider() {
            return provider;
        }
    }

    public static Result create(String baseName, String algorithm, Provider provider) throws NoSuchAlgorithmException {
        Provider.Service service = provider.getService(baseName, algorithm);
        // getService returns null when this provider registers no such type and algorithm pair.
        // Throwing here gives the search overload the exception it catches to move on.
        if (service == null) {
            throw new NoSuchAlgorithmException(algorithm);
        }
        // newInstance can also throw NoSuchAlgorithmException, and the search overload treats that
        // failure as a reason to try the next provider too.
        return new Result(service.newInstance(null), provider);
    }

    public static Result create(String baseName, String algorithm) throws NoSuchAlgorithmException {
        for (Provider provider : Security.getProviders()) {
            try {
                return create(baseName, algorithm, provider);
            } catch (NoSuchAlgorithmException e) {
                // try the next provider
            }
        }
        // Reached only when no provider is installed or every provider failed.
        throw new NoSuchAlgorithmException(algorithm);
    }

    public static Provider findProvider(String name) throws NoSuchProviderException {
        Provider provider = Security.getProvider(name);
        // Security.getProvider returns null for a name that is not installed.
        if (provider == null) {
            throw new NoSuchProviderException(name);
        }
        return provider;
    }
}
