/*
 * A static map from upper-case names and OIDs to six canonical wrapper names is filled once when
 * the class loads. createWrapper looks a name up, then builds a fresh Bouncy Castle wrap engine
 * for the canonical name inside a WrapperAdapter. That adapter converts this package's parameters
 * to Bouncy Castle's types and turns unwrap failures into CipherException. Each call gives a new,
 * uninitialised wrapper, so init has to run before wrap or unwrap.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.Wrapper;
import org.bouncycastle.crypto.engines.AESWrapEngine;
import org.bouncycastle.crypto.engines.AESWrapPadEngine;
import org.bouncycastle.crypto.engines.CamelliaWrapEngine;
import org.bouncycastle.crypto.engines.DESedeWrapEngine;
import org.bouncycastle.crypto.engines.RC2WrapEngine;
import org.bouncycastle.crypto.engines.SEEDWrapEngine;

/**
 * The key wrappers of the CMS key-encryption algorithms, found by name or OID: AES (RFC 3394, and
 * with padding, RFC 5649), triple DES and RC2 (RFC 3217), Camellia (RFC 3657), SEED (RFC 4010),
 * over Bouncy Castle's wrap engines.
 */
public final class CipherRegistry3
{
    /**
     * Keys are upper-case names or OIDs; values are one of the six canonical names, and each
     * canonical name maps to itself.
     */
    private static final Map<String, String> ALGORITHMS = new HashMap<String, String>();

    static
    {
        // Three OIDs share one engine, which takes its key length from the key given to init.
        alias("AESWRAP", "2.16.840.1.101.3.4.1.5", "2.16.840.1.101.3.4.1.25", "2.16.840.1.101.3.4.1.45");
        alias("AESWRAPPAD", "2.16.840.1.101.3.4.1.8", "2.16.840.1.101.3.4.1.28", "2.16.840.1.101.3.4.1.48");
        alias("DESEDEWRAP", "1.2.840.113549.1.9.16.3.6", "TRIPLEDESWRAP");
        alias("RC2WRAP", "1.2.840.113549.1.9.16.3.7");
        alias("CAMELLIAWRAP", "1.2.392.200011.61.1.1.3.2", "1.2.392.200011.61.1.1.3.3", "1.2.392.200011.61.1.1.3.4");
        alias("SEEDWRAP", "1.2.410.200004.7.1.1.1");
    }

    private CipherRegistry3()
    {
    }

    private static void alias(String algorithm, String... aliases)
    {
        // The canonical name maps to itself so it can be asked for directly as well as through its
        // aliases.
        ALGORITHMS.put(algorithm, algorithm);
        for (String name : aliases)
        {
            ALGORITHMS.put(name, algorithm);
        }
    }

    /** The key wrapper of the algorithm with this name or OID. */
    public static BlockCipher6 createWrapper(String algorithm)
    {
        // Upper-casing with Locale.ROOT keeps the lookup independent of the default locale; for
        // example, "aesWrap" finds "AESWRAP". OIDs have no letters, so they are unchanged. A null
        // or unknown name ends up as null and throws CipherInitException.
        String name = algorithm == null ? null : ALGORITHMS.get(algorithm.toUpperCase(Locale.ROOT));
        if (name == null)
        {
            throw new CipherInitException("Wrapper " + algorithm + " not recognised.");
        }
        // The map holds only six values, so the default branch is reached only for SEEDWRAP.
        switch (name)
        {
            case "AESWRAP":
                return new WrapperAdapter(new AESWrapEngine());
            case "AESWRAPPAD":
                return new WrapperAdapter(new AESWrapPadEngine());
            case "DESEDEWRAP":
                return new WrapperAdapter(new DESedeWrapEngine());
            case "RC2WRAP":
                return new WrapperAdapter(new RC2WrapEngine());
            case "CAMELLIAWRAP":
                return new WrapperAdapter(new CamelliaWrapEngine());
            default:
                return new WrapperAdapter(new SEEDWrapEngine());
        }
    }

    /** Gives this library's key, IV and random parameters to a Bouncy Castle wrapper in its own types. */
    private static final class WrapperAdapter implements BlockCipher6
    {
        private final Wrapper wrapper;

        WrapperAdapter(Wrapper wrapper)
        {
            this.wrapper = wrapper;
        }

        @Override
        public String getAlgorithmName()
        {
            return wrapper.getAlgorithmName();
        }

        @Override
        public void init(boolean forWrapping, CipherParameters param)
        {
            // Parameters are converted again on each init, so the wrapper can be re-keyed.
            wrapper.init(forWrapping, convert(param));
        }

        @Override
        public byte[] wrap(byte[] in, int inOff, int inLen)
        {
            return wrapper.wrap(in, inOff, inLen);
        }

        @Override
        public byte[] unwrap(byte[] in, int inOff, int inLen) throws CipherException
        {
            try
            {
                // Only InvalidCipherTextException is turned into CipherException; the message is
                // kept, but the original exception is not attached as the cause.
                return wrapper.unwrap(in, inOff, inLen);
            }
            catch (InvalidCipherTextException e)
            {
                throw new CipherException(e.getMessage());
            }
        }

        /**
         * Works recursively. ByteSlice3 and SecureRandomParams each hold an inner parameter that
         * is converted the same way, so a random source around a key with an IV becomes
         * ParametersWithRandom(ParametersWithIV(KeyParameter, iv), random). Any other type, null
         * included, throws IllegalArgumentException.
         */
        private static org.bouncycastle.crypto.CipherParameters convert(CipherParameters param)
        {
            if (param instanceof KeyParameter)
            {
                return new org.bouncycastle.crypto.params.KeyParameter(((KeyParameter) param).getKey());
            }
            if (param instanceof ByteSlice3)
            {
                ByteSlice3 withIv = (ByteSlice3) param;
                return new org.bouncycastle.crypto.params.ParametersWithIV(convert(withIv.getSource()),
                        withIv.getData());
            }
            if (param instanceof SecureRandomParams)
            {
                SecureRandomParams withRandom = (SecureRandomParams) param;
                return new org.bouncycastle.crypto.params.ParametersWithRandom(convert(withRandom.getSource()),
                        withRandom.getRandom());
            }
            throw new IllegalArgumentException("Invalid parameters passed to the key wrapper");
        }
    }
}
