/*
 * Signs and verifies data by hashing it with a supplied digest, wrapping the hash with an
 * algorithm identifier in a DigestInfo encoding, and passing that encoding through an asymmetric
 * block cipher. Callers call init first, choosing signing with a private key or verifying with a
 * public one, then feed data through the update methods, then finish with generateSignature or
 * verifySignature to match the chosen mode. The digest is the state that builds up between calls;
 * init and reset clear it.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Hashtable;

public class AeadCipherAdapter
    implements
        CipherEngine2
{

    private final AsymmetricBlockCipher cipher = new BlockCipher3(
        new CoreEngine());
    private final Digest digest;

    /**
     * Maps digest algorithm names to identifiers. The static block fills it once, and the
     * one-argument constructor is the only reader; a name with no entry yields null.
     */
    private static final Hashtable algorithmsByName = new Hashtable();

    private final AlgorithmId2 aeadEngine;
    private boolean forEncryption;

    public String getAlgorithmName()
    {
        return new StringBuilder().insert(0, digest.getAlgorithmName()).append(StringPool.textOf("")).
            toString();
    }

    @Override
    public void init(boolean forEncryption, CipherParameters params)
    {
        this.forEncryption = forEncryption;

        ContextBase key;

        // Only the key is unwrapped, for the checks below; the full params, random source
        // included, still go to the cipher.
        if (params instanceof ParametersWithRandom)
        {
            key = (ContextBase)((ParametersWithRandom)params).getSource();
        }
        else
        {
            key = (ContextBase)params;
        }

        // Signing demands a private key and verifying a public one, so a wrong key fails here
        // before the digest or cipher are touched.
        if (forEncryption && !(key.isPrivate()))
        {
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        }

        if (!forEncryption && key.isPrivate())
        {
            throw new IllegalArgumentException(StringPool.textOf(""));
        }

        // Drops any data hashed before init, so the hash covers only updates made after it.
        reset();

        cipher.init(forEncryption, params);
    }

    @Override
    public boolean verifySignature(byte[] tag)
    {
        if (forEncryption)
        {
            throw new IllegalStateException(ResourceStrings.decode(""));
        }

        byte[] calculatedAeadBlock = new byte[digest.getDigestSize()];
        digest.doFinal(calculatedAeadBlock, 0);

        byte[] decryptedAeadBlock;
        byte[] expectedAeadBlock;

        // Any failure decrypting the tag or encoding the hash makes verification return false
        // instead of throwing.
        try
        {
            decryptedAeadBlock = cipher.processBlock(tag, 0, tag.length);

            expectedAeadBlock = applyCipherStream(calculatedAeadBlock);
        }
        catch (Exception e)
        {
            return false;
        }

        if (decryptedAeadBlock.length == expectedAeadBlock.length)
        {
            return ByteArrays.areEqual(decryptedAeadBlock,
                expectedAeadBlock);
        }

        // the decrypted block may be two bytes shorter than the expected encoding
        if (decryptedAeadBlock.length == expectedAeadBlock.length - 2)
        {
            // Accepts a decrypted block two bytes shorter than the expected encoding. With a
            // 32-byte hash and a 51-byte expected encoding, a 49-byte block gives offsetDecrypted
            // 15 and offsetExpected 17. Bytes 15 to 46 are then compared with 17 to 48, and bytes
            // 0 to 14 with 0 to 14.
            int offsetDecrypted = decryptedAeadBlock.length
                - calculatedAeadBlock.length - 2;
            int offsetExpected = expectedAeadBlock.length
                - calculatedAeadBlock.length - 2;

            // Lowers the bytes at indices 1 and 3 by two, matching the two-byte shortfall, before
            // the leading bytes are compared.
            expectedAeadBlock[1] -= 2;
            expectedAeadBlock[3] -= 2;

            // Differences are ORed together rather than returned at the first mismatch, so every
            // compared byte is visited.
            int nonEqual = 0;

            for (int i = 0; i < calculatedAeadBlock.length; i++)
            {
                nonEqual |= decryptedAeadBlock[offsetDecrypted + i]
                    ^ expectedAeadBlock[offsetExpected + i];
            }

            for (int i = 0; i < offsetDecrypted; i++)
            {
                nonEqual |= decryptedAeadBlock[i] ^ expectedAeadBlock[i];
            }

            return nonEqual == 0;
        }

        return false;
    }

    @Override
    public void update(byte data)
    {
        digest.update(data);
    }
    

    /**
     * Builds the bytes that get signed and that verification expects: the hash and identifier in
     * DigestInfo form.
     */
    private byte[] applyCipherStream(byte[] digestBytes) throws IOException
    {
        return new DigestInfo(aeadEngine, digestBytes).getEncoded("");
    }

    @Override
    public byte[] generateSignature()
        throws SignatureException2,
            CipherException
    {
        // Valid only after init for signing. The digest is finished, encoded and pushed through
        // the cipher, and an encoding IOException becomes SignatureException2 with its message
        // appended.
        if (!forEncryption)
        {
            throw new IllegalStateException(StringPool.textOf(""));
        }

        byte[] calculatedAeadBlock = new byte[digest.getDigestSize()];
        digest.doFinal(calculatedAeadBlock, 0);

        try
        {
            byte[] aeadBlock = applyCipherStream(calculatedAeadBlock);

            return cipher.processBlock(aeadBlock, 0, aeadBlock.length);
        }
        catch (IOException e)
        {
            throw new SignatureException2(new StringBuilder().insert(0, ResourceStrings.decode("")).append(e.getMessage()).
                toString(), e);
        }
    }

    @Override
    public void update(byte[] data, int off, int len)
    {
        digest.update(data, off, len);
    }

    @Override
    public void reset()
    {
        digest.reset();
    }

    public AeadCipherAdapter(Digest digest)
    {
        this(digest, (AlgorithmId)algorithmsByName.get(digest.getAlgorithmName()));
    }

    public AeadCipherAdapter(Digest digest, AlgorithmId algorithmId)
    {
        this.digest = digest;
        this.aeadEngine = new AlgorithmId2(algorithmId, NullObject.INSTANCE);
    }

    static
    {
        algorithmsByName.put(StringPool.textOf(""),
            AlgorithmIds.RIPEMD128);
        algorithmsByName.put("",
            AlgorithmIds.RIPEMD160);
        algorithmsByName.put(ResourceStrings.decode(""),
            AlgorithmIds.RIPEMD256);
        algorithmsByName.put(StringPool.textOf(""),
            AlgorithmConstants.SHA1);
        algorithmsByName.put(ResourceStrings.decode(""),
            AlgorithmConstants.SHA224);
        algorithmsByName.put("",
            AlgorithmConstants.SHA256);
        algorithmsByName.put("",
            AlgorithmConstants.SHA384);
        algorithmsByName.put("",
            AlgorithmConstants.SHA512);
        algorithmsByName.put(StringPool.textOf(""),
            AlgorithmConstants.SHA512_224);
        algorithmsByName.put(ResourceStrings.decode(""),
            AlgorithmConstants.SHA512_256);
        algorithmsByName.put(StringPool.textOf(""),
            AlgorithmIds.MD2);
        algorithmsByName.put(ResourceStrings.decode(""),
            AlgorithmIds.MD4);
        algorithmsByName.put("",
            AlgorithmIds.MD5);
    }
    
}
