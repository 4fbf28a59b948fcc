/*
 * Turns a CMS content-encryption OID into a working cipher in three separate calls.
 * createKeyGenerator sizes a key generator from the OID. generateAlgorithmId draws a random IV as
 * long as the engine's block and stores it as the identifier's octet-string parameters.
 * createCipher reads that IV back and keys a buffered chained cipher over the engine with it.
 * keySizeOf and createEngine map the same six OIDs and throw IllegalArgumentException for any
 * other, and EngineAdapter lets a Bouncy Castle engine stand where this package's BlockCipher is
 * expected.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.CamelliaEngine;

/**
 * Makes the content ciphers of CMS enveloped data over Bouncy Castle's engines: AES and Camellia
 * in CBC mode with PKCS #7 padding, the key generator of their key size, and the algorithm
 * identifier carrying a fresh random IV.
 */
public class CipherEngineFactory
{
    public KeyGeneratorBase createKeyGenerator(AlgorithmId algorithm, SecureRandom random) throws EncryptionException
    {
        KeyGeneratorBase keyGenerator = new KeyGeneratorBase();
        // The size in bits comes from keySizeOf; for example, CAMELLIA192_CBC gives 192. An
        // unknown OID throws there, before init runs.
        keyGenerator.init(new SecurityParameters(random, keySizeOf(algorithm)));
        return keyGenerator;
    }

    public AlgorithmId2 generateAlgorithmId(AlgorithmId algorithm, KeyParameter keyParams, SecureRandom random) throws EncryptionException
    {
        // The IV is one block long, taken from the engine's own block size; AES and Camellia both
        // use 16-byte blocks, so 16 random bytes.
        byte[] iv = new byte[createEngine(algorithm).getBlockSize()];
        random.nextBytes(iv);
        return new AlgorithmId2(algorithm, new OctetStringValue(iv));
    }

    public Object createCipher(boolean forEncryption, KeyParameter keyParams, AlgorithmId2 algorithmId)
    {
        BufferedCipher cipher = new BufferedCipher(new ChainedTransform(createEngine(algorithmId.getAlgorithm())));
        // The IV is read back from the identifier's parameters, so the identifier must carry an
        // octet string, as the ones from generateAlgorithmId do.
        byte[] iv = Asn1OctetString.getInstance(algorithmId.getParameters()).getOctets();
        cipher.init(forEncryption, new ByteSlice3(keyParams, iv));
        return cipher;
    }

    private static int keySizeOf(AlgorithmId algorithm)
    {
        // The key size depends only on the size named in the OID, not on the cipher family.
        if (algorithm.equals(AlgorithmIds.AES128_CBC) || algorithm.equals(AlgorithmIds.CAMELLIA128_CBC))
        {
            return 128;
        }
        if (algorithm.equals(AlgorithmIds.AES192_CBC) || algorithm.equals(AlgorithmIds.CAMELLIA192_CBC))
        {
            return 192;
        }
        if (algorithm.equals(AlgorithmIds.AES256_CBC) || algorithm.equals(AlgorithmIds.CAMELLIA256_CBC))
        {
            return 256;
        }
        throw new IllegalArgumentException("cannot recognise cipher: " + algorithm);
    }

    private static BlockCipher createEngine(AlgorithmId algorithm)
    {
        // The engine depends only on the family; the same engine serves all three key sizes.
        if (algorithm.equals(AlgorithmIds.AES128_CBC) || algorithm.equals(AlgorithmIds.AES192_CBC)
            || algorithm.equals(AlgorithmIds.AES256_CBC))
        {
            return new EngineAdapter(new AESEngine(), "AES");
        }
        if (algorithm.equals(AlgorithmIds.CAMELLIA128_CBC) || algorithm.equals(AlgorithmIds.CAMELLIA192_CBC)
            || algorithm.equals(AlgorithmIds.CAMELLIA256_CBC))
        {
            return new EngineAdapter(new CamelliaEngine(), "Camellia");
        }
        throw new IllegalArgumentException("cannot recognise cipher: " + algorithm);
    }

    /** A Bouncy Castle block engine seen as this package's BlockCipher, keyed by a KeyParameter. */
    private static class EngineAdapter implements BlockCipher
    {
        private final org.bouncycastle.crypto.BlockCipher engine;
        private final String name;

        EngineAdapter(org.bouncycastle.crypto.BlockCipher engine, String name)
        {
            this.engine = engine;
            this.name = name;
        }

        @Override
        public void init(boolean forEncryption, CipherParameters params)
        {
            // Only a plain KeyParameter is accepted; any other parameter type, null included,
            // throws, naming the cipher.
            if (!(params instanceof KeyParameter))
            {
                throw new IllegalArgumentException(name + " needs a key");
            }
            // The key bytes are handed over in Bouncy Castle's own KeyParameter type, which this
            // package's type is not.
            engine.init(forEncryption, new org.bouncycastle.crypto.params.KeyParameter(((KeyParameter) params).getKey()));
        }

        @Override
        public String getAlgorithmName()
        {
            return name;
        }

        @Override
        public int getBlockSize()
        {
            return engine.getBlockSize();
        }

        @Override
        public int processBlock(byte[] in, int inOff, byte[] out, int outOff)
        {
            return engine.processBlock(in, inOff, out, outOff);
        }

        @Override
        public void reset()
        {
            engine.reset();
        }
    }
}
