/*
 * Builds password-based MAC sessions through a swappable provider strategy. createSession returns
 * a lookup whose resolve call derives a key from a password, salt and iteration count, initialises
 * a Mac, and hands back a handle that streams data into that Mac and finishes it. The strategy is
 * read from the engine at each resolve call, so withProvider or withProviderName called after a
 * session was created still affects later resolve calls.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.bouncycastle.crypto.PBEParametersGenerator;

/** Creates password-based MAC sessions using a configurable JCA provider. */
public class CryptoEngine implements SessionFactory {
    /**
     * Chosen strategy, replaced wholesale by each with* call; the constructor sets a default so it
     * is not null before those calls.
     */
    private CryptoProviderFactory engine;


    @Override
    public ResourceLookup2 createSession(final AlgorithmId2 algorithm) {
        return new ResourceLookup2() {

            @Override
            public StreamHandle resolve(final char[] data) throws CertificateDecodeException {
                    // This parse runs outside the try block, so its failures are not wrapped in
                    // CertificateDecodeException.
                    final ParseRoot specs = ParseRoot.getInstance(algorithm.getParameters());

                    try {
                        final AlgorithmId hashAlgorithmName = algorithm.getAlgorithm();
                        final Mac mac = getEngine(CryptoEngine.this).createMac(hashAlgorithmName.getIdentifier());

                        final SecretKeyFactory keyFactory =
                                getEngine(CryptoEngine.this).createSecretKeyFactory(hashAlgorithmName.getIdentifier());

                        // PBEParameterSpec takes the salt first and the iteration count second, so
                        // getDigest supplies the salt bytes and getSerialNumber is narrowed to an
                        // int count.
                        final PBEParameterSpec parameterSpec = new PBEParameterSpec(
                                specs.getDigest(),
                                specs.getSerialNumber().intValue());

                        // The secret key is made from the password characters alone; the salt and
                        // count reach the Mac only through parameterSpec.
                        mac.init(keyFactory.generateSecret(new PBEKeySpec(data)), parameterSpec);

                        return new StreamHandle() {

                            @Override
                            public AlgorithmId2 getAlgorithm() {
                                return new AlgorithmId2(hashAlgorithmName, specs);
                            }

                            @Override
                            public BaseCipher getKey() {
                                // The password is turned into PKCS#12 password bytes, the
                                // big-endian UTF-16 form with a trailing zero pair.
                                return new BaseCipher(getAlgorithm(), PBEParametersGenerator.PKCS12PasswordToBytes(data));
                            }

                            @Override
                            public OutputStream getOutputStream() {
                                return new MacOutputStream(mac);
                            }

                            @Override
                            public byte[] getMac() {
                                // doFinal also resets the Mac, so a second call returns the MAC of
                                // whatever was written since the first.
                                return mac.doFinal();
                            }
                        };
                    }
                    catch (Exception e) {
                        // Any failure in lookup, key generation or init is rethrown with the cause
                        // message appended and the cause kept.
                        throw new CertificateDecodeException(ResourceStrings.decode("") + e.getMessage(), e);
                    }
            }

            @Override
            public AlgorithmId2 getEncoding() {
                // Reports the algorithm with null parameters rather than the parsed salt and
                // count.
                return new AlgorithmId2(algorithm.getAlgorithm(), NullObject.INSTANCE);
            }
        };
    }


    public CryptoEngine withProvider(Provider provider) {
        engine = new ProviderCipherProvider(provider);
        return this;
    }


    public CryptoEngine withProviderName(String providerName) {
        engine = new NamedProviderStrategy(providerName);
        return this;
    }

    public CryptoEngine() {
        engine = new JceAlgorithms();
    }


    public static CryptoProviderFactory getEngine(CryptoEngine cryptoEngine) {
        return cryptoEngine.engine;
    }
}
