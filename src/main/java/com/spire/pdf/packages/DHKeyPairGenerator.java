/*
 * Generates Diffie-Hellman key pairs through the KeyPairGenerator API and leaves the arithmetic to
 * a KeyEngine, which must receive group parameters before build is called. The parameters come
 * from initialize with an ElGamalParameterSpec or DHParameterSpec. Otherwise they are set lazily
 * on the first generateKeyPair, from DerKeyReader.PARAMETERS for keySize or from a newly generated
 * group. The initialized flag marks that the engine already holds parameters, and later pairs
 * reuse them.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.DHParameterSpec;

import org.bouncycastle.jce.spec.ElGamalParameterSpec;

/**
 * A Diffie-Hellman key pair generator.
 */
public class DHKeyPairGenerator extends KeyPairGenerator
{
    public KeyEngine engine;
    
    public int keySize;
    
    public int lSize;
    
    public SecureRandom random;
    
    public boolean initialized;
    
    public SecureKeyRandom params;
    
    @Override
    public void initialize(int keySize, SecureRandom random) {
		// Only records the size and the random source; initialized is left unchanged, so once
		// parameters are set a new keySize does not alter later pairs.
		this.keySize = keySize;
		this.random = random;
	}
    
    @Override
    public void initialize(AlgorithmParameterSpec spec, SecureRandom random) throws InvalidAlgorithmParameterException {
		if (!(spec instanceof ElGamalParameterSpec) && !(spec instanceof DHParameterSpec))
		{
			throw new InvalidAlgorithmParameterException(ExceptionMessages.decode(""));
		}
		// The ElGamal spec has no private value length, so the two-argument KeyPair2 is built; the
		// DH spec also passes getL.
		if (spec instanceof ElGamalParameterSpec) {
			ElGamalParameterSpec dhSpec = (ElGamalParameterSpec) spec;
			this.params = new SecureKeyRandom(random, new KeyPair2(dhSpec.getP(),
					dhSpec.getG()));
		} else {
			DHParameterSpec dhSpec = (DHParameterSpec) spec;
			this.params = new SecureKeyRandom(random, new KeyPair2(
					dhSpec.getP(), dhSpec.getG(), dhSpec.getL()));
		}
		this.engine.setParams(params);
		this.initialized = true;
	}
    
    public DHKeyPairGenerator()
    {
        super(StyleMarkers.create(""));
        engine = new KeyEngine();
        keySize = 1024;
        lSize = 20;
        random = new SecureRandom();
        initialized = false;
    }
    
    @Override
    public KeyPair generateKeyPair() {
		DHParameterSpec spec;
		if (!initialized)
		{
			// use predefined parameters for the key size when available, else generate them
			if ((spec = DerKeyReader.PARAMETERS.lookup(keySize)) != null)
			{
				this.params = new SecureKeyRandom(random, new KeyPair2(
						spec.getP(), spec.getG(), spec.getL()));
			}
			else
			{
				// Runs only when the table has no entry for keySize; lSize (20 by default) is
				// passed along with the size and the random source.
				KeyPairGenerator2 generator;
				(generator = new KeyPairGenerator2())
						.init(keySize, lSize, random);
				this.params = new SecureKeyRandom(random, generator
						.generateKeyPair());
			}
			this.engine.setParams(params);
			this.initialized = true;
		}
		SecurityPolicy pair;
		BigNumberKey publicKey = (BigNumberKey) (pair = this.engine.build())
				.getPublic();
		PrivateKeyParams privateKey = (PrivateKeyParams) pair.getPrivate();
		return new KeyPair(new DhPublicKey(publicKey),
				new DhPrivateKey(privateKey));
	}
}
