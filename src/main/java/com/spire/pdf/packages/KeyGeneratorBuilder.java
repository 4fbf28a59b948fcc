package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Builder for encryption key generators for symmetric ciphers.
 */
public class KeyGeneratorBuilder
{
    private static final SizeCalculator keySizeResolver = SizeDefaults.DEFAULT;

    private final int keySize;
    private final AlgorithmId algorithm;
    private JceHelper providerHelper = new JceHelper(new JceAlgorithms());

    private SecureRandom random;

    /**
     * Base constructor a key generator builder for the specified algorithm.
     *
     * @param algorithm    the algorithm the key generator will be for.
     */
    public KeyGeneratorBuilder(AlgorithmId algorithm)
    {
        this(algorithm, keySizeResolver.sizeOf(algorithm));
    }

    /**
     * Base constructor a key generator builder for the specified algorithm with the specified
     * key bitLength in bits.
     * <p>
     * The bitLength must match the size known for the algorithm, if one is known.
     * </p>
     *
     * @param algorithm    the base id for the algorithm the key generator will be for.
     * @param keySize      the size, in bits, of the key to generate, a negative value to use the generator's default.
     */
    public KeyGeneratorBuilder(AlgorithmId algorithm, int keySize)
    {
        this.algorithm = algorithm;
        this.keySize = keySize;

        int sizeInBits = keySizeResolver.sizeOf(algorithm);

        if (algorithm.equals(AlgorithmId.DES_EDE))
        {
            if (keySize == 168 || keySize == sizeInBits)
            {
                return;
            }
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }

        if (sizeInBits > 0 && sizeInBits != keySize)
        {
            throw new IllegalArgumentException(StringUtil.describe(""));

        }
    }

    /**
     * Create a generator for the specified algorithm
     *
     * @return a StreamEncryptor for the algorithm associated with this builder.
     */
    public StreamEncryptor build()
        throws CryptoException
    {
        return new StreamEncryptor()
        {
            private SecretKey secretKey;
            private AlgorithmId2 keyParameters;
            private Cipher cipher;

            {
                KeyGenerator keyGen = providerHelper.createKeyGenerator(algorithm);
                SecureRandom rand = random;

                if (rand == null)
                {
                    rand = new SecureRandom();
                }

                if (keySize < 0)
                {
                    keyGen.init(rand);
                }
                else
                {
                    int bits = keySize;
                    if (algorithm.equals(AlgorithmId.DES_EDE) && bits == 192)
                    {
                        bits = 168;
                    }
                    keyGen.init(bits, rand);
                }
                cipher = providerHelper.createCipher(algorithm);
                secretKey = keyGen.generateKey();

                AlgorithmParameters params = providerHelper.createAlgorithmParameters(algorithm, secretKey, rand);
                try
                {
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey, params, rand);
                }
                catch (GeneralSecurityException e)
                {
                    throw new CryptoException(StringPair.xorDecodeA("") + e.getMessage(), e);
                }
                if (params == null)
                {
                    params = cipher.getParameters();
                }
                keyParameters = providerHelper.createAlgorithm(algorithm, params);
            }

            @Override
            public AlgorithmId2 getKeyInfo()
            {
                return keyParameters;
            }

            @Override
            public BaseCipher getParameters()
            {
                return new KeyDataHolder(keyParameters, secretKey);
            }

            @Override
            public OutputStream wrap(OutputStream out)
            {
                return new CipherOutputStream(out, cipher);
            }
        };
    }

    /**
     * Provide a user defined source of randomness for generation.
     *
     * @param random the secure random to be used.
     * @return the current builder.
     */
    public KeyGeneratorBuilder withRandom(SecureRandom random)
    {
        this.random = random;

        return this;
    }

    /**
     * Use the passed in provider for the creation of generators and parameters.
     *
     * @param provider the provider object to use.
     * @return the current builder.
     */
    public KeyGeneratorBuilder withProvider(Provider provider)
    {
        this.providerHelper = new JceHelper(new ProviderCipherProvider(provider));

        return this;
    }

    /**
     * Use a String based provider for the creation of generators and parameters.
     *
     * @param providerName the name of the provider.
     * @return the current builder.
     */
    public KeyGeneratorBuilder withProviderName(String providerName)
    {
        this.providerHelper = new JceHelper(new SignatureHandler(providerName));

        return this;
    }

	public static JceHelper getProviderHelper(KeyGeneratorBuilder keyGeneratorBuilder) {
		return keyGeneratorBuilder.providerHelper;
	}
}
