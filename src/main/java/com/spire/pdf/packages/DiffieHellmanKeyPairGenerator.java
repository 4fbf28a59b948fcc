/*
 * Produces Diffie-Hellman key pairs through the standard KeyPairGenerator interface. Domain
 * parameters are fixed once per instance, in one of two ways. They can be passed in through
 * initialize with a DHParameterSpec. Otherwise the first generateKeyPair works them out from
 * keySize by checking a static per-size cache, then DerKeyReader.dhParamSpecs, and only then
 * generating fresh parameters with SafePrimeGenerator and caching them. Once the parameters are
 * handed to keyBuilder, initialized is set, and later calls only read a pair from keyBuilder's
 * SecurityPolicy.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Hashtable;

import javax.crypto.spec.DHParameterSpec;

/**
 * a Diffie-Hellman key pair generator.
 */
public class DiffieHellmanKeyPairGenerator
    extends KeyPairGenerator
{

    /**
     * Maps an Integer key size to its DsaParamsHolder and is shared by all instances, so
     * generation for a size happens once per class load. Only freshly generated parameters are
     * stored here; parameters from dhParamSpecs are rebuilt on each first call.
     */
    private static Hashtable paramCache = new Hashtable();

    public DsaParamsHolder keyPairParams;
    public boolean initialized;
    public DsaKeyGenerator keyBuilder;
    public int keySize;
    public int privateValueLength;
    private static Object cacheLock  = new Object();
    public SecureRandom random;

    /**
     * Only records the size and the source of randomness; generateKeyPair reads them when it
     * derives parameters.
     */
    @Override
    public void initialize(int arg0, SecureRandom arg1)
    {
        this.keySize = arg0 ;
        this.random = arg1;
    }

    /**
     * initialise the key generator.
     *
     */
    public DiffieHellmanKeyPairGenerator()
    {
        super(StringDecoder.decodeString(""));
        this.keyBuilder = new DsaKeyGenerator();
        // Defaults used when initialize is not called: a 1024-bit size and a private value length
        // of 20, both passed to SafePrimeGenerator.init.
        this.keySize = 1024;
        this.privateValueLength = 20;
        this.random = new SecureRandom();
        this.initialized = false;
    }


    /**
     * generate a Diffie-Hellman key pair.
     */
    @Override
    public KeyPair generateKeyPair()
    {
        if(!initialized)
        {
            Integer size = Integer.valueOf(keySize);

            if ( paramCache.containsKey(size))
            {
                keyPairParams = (DsaParamsHolder) paramCache.get(size);
            }
            else
            {
                DHParameterSpec p;

                if ((p = DerKeyReader.dhParamSpecs.lookup(keySize)) != null)
                {
                    keyPairParams = new DsaParamsHolder(
                            this.random,
                            new DsaDomainParams(
                                    p.getP(),
                                    p.getG(),
                                    null,
                                    p.getL())
                    );
                }
                else
                {
                    // The static lock serializes generation across instances, so two threads
                    // asking for the same new size generate once, and the second takes the cached
                    // result.
                    synchronized (cacheLock)
                    {
                        // Check again after synchronize.
                        if ( paramCache.containsKey(size))
                        {
                            keyPairParams = (DsaParamsHolder) paramCache.get(size);
                        }else {
                            SafePrimeGenerator pGen = new SafePrimeGenerator();

                            pGen.init(this.keySize, this.privateValueLength, this.random);
                            keyPairParams = new DsaParamsHolder(this.random, pGen.generatePair());
                            paramCache.put(size, keyPairParams);
                        }
                    }
                }
            }
            this.keyBuilder.applySecurity(keyPairParams);
            initialized = true;
        }

        SecurityPolicy securityPolicy = this.keyBuilder.getSecurityPolicy();

        DhPublicKeyData pubKey = (DhPublicKeyData)securityPolicy.getPublic();
        BigIntegerKey priKey = (BigIntegerKey)securityPolicy.getPrivate();

        KeyPair keyPair = new KeyPair(new DhPublicKeyImpl( pubKey), new DhPrivateKeyImpl( priKey));
        return keyPair;
    }


    @Override
    public void initialize(AlgorithmParameterSpec arg0, SecureRandom arg1)
            throws InvalidAlgorithmParameterException
    {
        // Only DHParameterSpec is accepted. Its p, g and l are copied into DsaDomainParams with a
        // null third argument, and arg1 becomes the holder's source of randomness.
        if ( !(arg0 instanceof DHParameterSpec))
        {
            throw new InvalidAlgorithmParameterException(Namespace.errorMessage(""));
        }

        DHParameterSpec p = (DHParameterSpec)arg0;

        this.keyPairParams = new DsaParamsHolder(arg1,
                new DsaDomainParams(p.getP(),p. getG(), null,p. getL())
        );

        keyBuilder.applySecurity(keyPairParams);

        initialized = true;
    }
}
