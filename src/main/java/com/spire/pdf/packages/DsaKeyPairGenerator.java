/*
 * Generates DSA key pairs through the standard KeyPairGenerator interface. Domain parameters come
 * either from a DSAParameterSpec passed to initialize, or, on the first generateKeyPair call
 * without one, from a DsaParameterGenerator sized by keySize; both routes wrap them with a random
 * source in keyGenerator, feed that to paramGenerator and set initialized. Each generateKeyPair
 * then asks paramGenerator for a new pair.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;

/**
 * DSA key pair generator.
 *
 */
public class DsaKeyPairGenerator extends KeyPairGenerator
{
    public int keySize = 1024;

    public int certainty = 20;

    public SecureRandom random = new SecureRandom();

    public boolean initialized = false;

    public ParamGenerator paramGenerator = new ParamGenerator();

    public KeyGenerationParams keyGenerator;


    public DsaKeyPairGenerator() {
        super("DSA");
    }

    @Override
    public void initialize(AlgorithmParameterSpec spec, SecureRandom random) throws InvalidAlgorithmParameterException
    {
        if (!(spec instanceof DSAParameterSpec))
        {
            throw new InvalidAlgorithmParameterException(ResourceStrings.decode(""));
        }

        DSAParameterSpec dsaSpec = (DSAParameterSpec)spec;
        // Uses the random argument of this call, not the random field, together with the p, q and
        // g values taken from the spec.
        this.keyGenerator = new KeyGenerationParams(random, new KeyParams2(dsaSpec.getP(), dsaSpec.getQ(), dsaSpec.getG()));
        this.paramGenerator.init(this.keyGenerator);
        this.initialized = true;
    }

    @Override
    public void initialize(int strength, SecureRandom random)
    {
        // Accepts 512 to 4096 bits, in steps of 64 below 1024 and steps of 1024 from there: 768
        // passes (768 % 64 = 0), 2048 and 4096 pass, while 1536 fails (1536 % 1024 = 512) and 500
        // fails the range.
        if ((strength < 512) || (strength > 4096) || ((strength < 1024) && (strength % 64 != 0)) || ((strength >= 1024) && (strength % 1024 != 0)))
        {
            throw new InvalidParameterException(TextDecoder.decodeText(""));
        }

        this.keySize = strength;
        this.random = random;
    }

    @Override
    public KeyPair generateKeyPair()
    {
        if (!this.initialized)
        {
            //Call init method in DsaParameterGenerator
            DsaParameterGenerator dpg = new DsaParameterGenerator();

            dpg.initialize(this.keySize, this.certainty, this.random);

            // The generated parameters are kept, so later calls reuse them instead of generating
            // new ones.
            this.keyGenerator = new KeyGenerationParams(this.random, dpg.generateParameters());
            this.paramGenerator.init(this.keyGenerator);
            this.initialized = true;
        }

        SecurityPolicy pair = this.paramGenerator.generate();

        // The casts require paramGenerator to return DSA parameter objects; any other type fails
        // with ClassCastException.
        DsaPrivateKeyParameters priv = (DsaPrivateKeyParameters)pair.getPrivate();
        DsaPublicKeyParameters pub = (DsaPublicKeyParameters)pair.getPublic();

        //Returns KeyPair object
        return new KeyPair(new DsaPublicKey(pub), new DsaPrivateKey(priv));
    }

}
