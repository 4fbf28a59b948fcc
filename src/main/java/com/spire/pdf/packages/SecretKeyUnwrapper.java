/*
 * Unwraps wrapped key bytes into a Key by initialising a JCE Cipher with a wrapping secret key.
 * The cipher factory defaults to JceAlgorithms. setProviderName or setProvider can replace it, and
 * whichever was called last before transform wins. Both setters return this for chaining.
 */
package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class SecretKeyUnwrapper extends AbstractTableEntry {
    private JceHelper cipherFactory = new JceHelper(new JceAlgorithms());
    private SecretKey wrappingKey;
    
    public SecretKeyUnwrapper(AlgorithmId2 algorithmId, SecretKey wrappingKey) {
        super(algorithmId);
        this.wrappingKey = wrappingKey;
    }
    
    public SecretKeyUnwrapper setProviderName(String name) {
        cipherFactory = new JceHelper(new NamedProviderStrategy(name));
        return this;
    }
    
    public SecretKeyUnwrapper setProvider(Provider provider) {
        cipherFactory = new JceHelper(new ProviderCipherProvider(provider));
        return this;
    }
    
    @Override
    public BaseCipher transform(AlgorithmId2 algorithmId, byte[] key) throws EncryptionException2 {
        try {
        	// The cipher algorithm comes from the key returned by getKey(), not from the
        	// algorithmId argument.
        	Cipher cipher = cipherFactory.createCipher(getKey().getAlgorithm());
            // The value 4 is Cipher.UNWRAP_MODE.
            cipher.init(4, wrappingKey);
            // The value 3 is Cipher.SECRET_KEY, so the unwrapped result is built as a secret key
            // for the algorithm named by algorithmId.
            Key unwrappedKey = cipher.unwrap(key, 
                cipherFactory.getAlgorithmName(algorithmId.getAlgorithm()), 3);
            
            return new KeyDataHolder(algorithmId, unwrappedKey);
        }
        catch (InvalidKeyException exc) {
            // Checked JCE failures are rethrown as EncryptionException2, keeping the original as
            // the cause.
            throw new EncryptionException2(InvalidKeyMessages.lookup(""), exc);
        }
        catch (NoSuchAlgorithmException exc) {
            throw new EncryptionException2(AlgorithmMessages.lookup(""), exc);
        }
    }
}
