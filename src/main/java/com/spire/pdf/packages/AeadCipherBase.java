/*
 * Builds DSA-style signers from an engine supplied by a subclass and a digest, and uses them to
 * sign and verify hashes. createCipher checks the descriptor against what the transport supports
 * and picks the digest. It then wraps the engine in a DsaSigner and initialises it for signing or
 * verifying. decryptData and checkOwnerPassword feed an already computed hash to that signer,
 * while createStreamCipher and createEncryptor return it unfed. Subclasses supply createEngine and
 * getCipherId and may override wrapParams.
 */
package com.spire.pdf.packages;

public abstract class AeadCipherBase extends AbstractTransformFilter
{

    public CipherEngine2 createCipher(
        SecurityDescriptor prf,
        boolean forge,
        boolean forSigning,
        CipherParameters iv)
    {
        // A descriptor must be given exactly when ByteReader4 reports that the transport supports
        // signature algorithms; either mismatch throws.
        if ((prf != null) != ByteReader4.supportsSignatureAlgorithms(
            this.transport))
        {
            throw new IllegalStateException();
        }
        // A descriptor passes only with hash id 2 and a signature id equal to this subclass's
        // getCipherId.
        if (prf != null
            && (prf.getHashId() != 2
                || prf.getSignatureId() != getCipherId()))
        {
            throw new IllegalStateException();
        }

        // Without a descriptor the hash id defaults to 2, and the check above admits only hash id
        // 2, so both branches end up with 2.
        final short macAlgorithm =
            (prf == null) ? (short) 2 : prf.getHashId();
        // With forge set the signer gets PassThroughHash, which decryptData and checkOwnerPassword
        // use for their precomputed hash; otherwise ByteReader4 builds the digest for the hash id.
        final Digest mac = forge ? new PassThroughHash()
            : ByteReader4.createDigest(macAlgorithm);
        final DsaEngine cipher = createEngine(macAlgorithm);
        final CipherEngine2 dsa =
            new DsaSigner(cipher, mac);
        // wrapParams lets a subclass adjust the key parameters before init; the default returns
        // them as given.
        dsa.init(forSigning, wrapParams(forSigning, iv));
        return dsa;
    }

    public CipherParameters wrapParams(boolean forSigning, CipherParameters params)
    {
        return params;
    }

    public abstract DsaEngine createEngine(short id);

    public abstract short getCipherId();

    @Override
    public byte[] decryptData(SecurityDescriptor algorithm, ContextBase key, byte[] hash) throws SignatureException2
    {
        // Pairs the key with the transport's random source before building the signer.
        final CipherParameters prm = new ParametersWithRandom(key, this.transport.getRandom());

        final CipherEngine2 cipher =
            createCipher(algorithm, true, true, prm);

        // Without a descriptor only the 20 bytes from offset 16 are signed, so hash needs at least
        // 36 bytes; with one the whole array is used.
        if (algorithm == null)
        {
            cipher.update(hash, 16, 20);
        }
        else
        {
            cipher.update(hash, 0, hash.length);
        }
        return cipher.generateSignature();
    }

    @Override
    public CipherEngine2 createStreamCipher(SecurityDescriptor algorithm, ContextBase key)
    {
        return createCipher(algorithm, false, true, key);
    }

    @Override
    public CipherEngine2 createEncryptor(
            SecurityDescriptor algorithm,
            ContextBase key)
    {
        return createCipher(algorithm, false, false, key);
    }

    @Override
    public boolean checkOwnerPassword(SecurityDescriptor algorithm,
                                      byte[] signature,
                                      ContextBase key,
                                      byte[] hash) throws SignatureException2
    {
        final CipherEngine2 cipher =
            createCipher(algorithm, true, false, key);
        // Same input selection as decryptData: 20 bytes from offset 16 without a descriptor, the
        // whole hash otherwise.
        if (algorithm == null)
        {
            cipher.update(hash, 16, 20);
        }
        else
        {
            cipher.update(hash, 0, hash.length);
        }
        return cipher.verifySignature(signature);
    }
}
