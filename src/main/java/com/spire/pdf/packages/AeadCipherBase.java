package com.spire.pdf.packages;

public abstract class AeadCipherBase extends AbstractTransformFilter
{

    public CipherEngine2 createCipher(
        AlgorithmPair prf,
        boolean forge,
        boolean forSigning,
        CipherParams iv)
    {
        if ((prf != null) != ByteReader4.requiresAlgorithm(
            this.transport))
        {
            throw new IllegalStateException();
        }
        if (prf != null
            && (prf.getHashId() != 2
                || prf.getSignatureId() != getCipherId()))
        {
            throw new IllegalStateException();
        }

        final short macAlgorithm =
            (prf == null) ? (short) 2 : prf.getHashId();
        final HashFunction mac = forge ? new PassThroughHash()
            : ByteReader4.createDigest(macAlgorithm);
        final DsaEngine cipher = createEngine(macAlgorithm);
        final CipherEngine2 dsa =
            new HashingSigner(cipher, mac);
        dsa.init(forSigning, wrapParams(forSigning, iv));
        return dsa;
    }

    public CipherParams wrapParams(boolean forSigning, CipherParams params)
    {
        return params;
    }

    public abstract DsaEngine createEngine(short id);

    public abstract short getCipherId();

    @Override
    public byte[] decryptData(AlgorithmPair algorithm, ContextBase key, byte[] hash) throws SignatureException2
    {
        final CipherParams prm = new RandomizedParams(key, this.transport.getRandom());

        final CipherEngine2 cipher =
            createCipher(algorithm, true, true, prm);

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
    public CipherEngine2 createStreamCipher(AlgorithmPair algorithm, ContextBase key)
    {
        return createCipher(algorithm, false, true, key);
    }

    @Override
    public CipherEngine2 createEncryptor(
            AlgorithmPair algorithm,
            ContextBase key)
    {
        return createCipher(algorithm, false, false, key);
    }

    @Override
    public boolean checkOwnerPassword(AlgorithmPair algorithm,
                                      byte[] signature,
                                      ContextBase key,
                                      byte[] hash) throws SignatureException2
    {
        final CipherEngine2 cipher =
            createCipher(algorithm, true, false, key);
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
