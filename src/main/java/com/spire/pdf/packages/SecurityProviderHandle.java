/*
 * Wraps a PdfElementSource engine obtained through CipherFactory6 together with the provider that
 * supplied it. Each static factory asks CipherFactory6 for an engine under a decoded service type
 * and the given algorithm, optionally from a named or given provider. It then initializes the
 * engine with the CertStoreParameters through visit, and only after that wraps it. collect
 * forwards to the engine's collectChildren.
 */
package com.spire.pdf.packages;

import java.security.cert.CertStoreParameters;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.util.Collection;

public class SecurityProviderHandle implements ElementSource {
   private PdfElementSource engine;
   private Provider provider;

   private SecurityProviderHandle(Provider provider, PdfElementSource engine) {
      this.provider = provider;
      this.engine = engine;
   }

   private static SecurityProviderHandle createFrom(CipherFactory6.Metadata metadata, CertStoreParameters visitor) {
      PdfElementSource engine = (PdfElementSource)metadata.getEngine();
      // The engine is initialized with the parameters before any handle exists, and the
      // constructor is private, so collect never runs on an engine that skipped visit.
      engine.visit(visitor);
      return new SecurityProviderHandle(metadata.getProvider(), engine);
   }

   public static SecurityProviderHandle getInstance(String algorithm, CertStoreParameters visitor) throws CipherException {
      try {
         return createFrom(CipherFactory6.createEngine(StringDecoder.decode(""), algorithm), visitor);
      } catch (NoSuchAlgorithmException e) {
         // Lookup failures are rethrown as CipherException carrying only the original message.
         throw new CipherException(e.getMessage());
      }
   }

   public Provider getProvider() {
      return this.provider;
   }

   public static SecurityProviderHandle getInstanceByName(String algorithm, CertStoreParameters visitor, String providerName) throws CipherException, NoSuchProviderException {
      // The provider is looked up by name first and then handled exactly as in
      // getInstanceByProvider.
      return getInstanceByProvider(algorithm, visitor, CipherFactory6.getProviderByName(providerName));
   }

   @Override
   public Collection collect(KeyMaterial key) {
      return this.engine.collectChildren(key);
   }

   public static SecurityProviderHandle getInstanceByProvider(String algorithm, CertStoreParameters visitor, Provider provider) throws CipherException {
      try {
         // Same path as getInstance, but the engine must come from the given provider.
         return createFrom(CipherFactory6.createWithProvider(ContentStreamProcessor.unscrambleText(""), algorithm, provider), visitor);
      } catch (NoSuchAlgorithmException e) {
         throw new CipherException(e.getMessage());
      }
   }
}
