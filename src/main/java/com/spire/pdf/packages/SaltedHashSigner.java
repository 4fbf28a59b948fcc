/*
 * Signs a hash by drawing a random salt and digesting the salt followed by the hash. The signature
 * carries the salt and that digest, and verify recomputes the digest and compares it. The digest's
 * count fixes the combined length of salt plus hash.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class SaltedHashSigner implements SignatureScheme {

    private final Digest digest;
    
    private final int signatureLength;
    
    private final SecureRandom random;
    
    public SaltedHashSigner(CountableSource digest, SecureRandom random) {
        this.digest = digest;
        signatureLength = digest.getCount();
        this.random = random;
    }
    
    private byte[] hashPair(byte[] buf1, byte[] buf2) {
        byte[] hash = new byte[digest.getDigestSize()];        
        digest.update(buf1, 0, buf1.length);
        digest.update(buf2, 0, buf2.length);
        digest.doFinal(hash, 0);
        return hash;
    }
    
    @Override
    public boolean verify(SaltedSignature signature, byte[] hash) throws SigningException {
        // Only the combined length is checked here; the limit of half the length applies only when
        // signing.
        if (hash.length + signature.getSalt().length != signatureLength)
            throw new SigningException(ParseMessages2.decode(""));
        byte[] digest = hashPair(signature.getSalt(), hash);
        return ByteArrays.areEqual(signature.getDigest(), digest);
    }
    
    @Override
    public SaltedSignature sign(byte[] hash) throws SigningException {
        if (hash.length > signatureLength / 2)
            throw new SigningException(MessageStrings.decode(""));
        // The salt fills the rest of the fixed length: with a length of 64 and a 20-byte hash, the
        // salt is 44 bytes.
        byte[] salt = new byte[signatureLength - hash.length];
        random.nextBytes(salt);        
        return new SaltedSignature(salt, hashPair(salt, hash));
    }
}
