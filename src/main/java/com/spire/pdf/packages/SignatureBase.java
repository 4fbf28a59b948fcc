/*
 * Adapts a Digest, a DsaEngine and a SignatureEncoder to the JCA SignatureSpi contract. Update
 * calls feed the digest, and sign and verify finish it into a hash. The engine then signs that
 * hash into a pair of integers, or checks it against a pair, and the encoder turns the pair into
 * bytes or parses it back. All three parameter methods throw UnsupportedOperationException.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;

public abstract class SignatureBase extends SignatureSpi implements AlgorithmIds {
    public Digest digest;
    public DsaEngine signatureDecoder;
    public SignatureEncoder signatureEncoder;

    public SignatureBase(Digest digest, DsaEngine signer, SignatureEncoder encode)
    {
        this.digest = digest;
        this.signatureDecoder = signer;
        this.signatureEncoder = encode;
    }

    @Override
    public void engineUpdate(byte b)
            throws SignatureException
    {
        this.digest.update(b);
    }

    @Override
    public void engineUpdate(
            byte[] b,
            int    off,
            int    len)
            throws SignatureException
    {
        this.digest.update(b, off, len);
    }

    @Override
    public byte[] engineSign()
            throws SignatureException
    {
        // The hash buffer is exactly the digest's output size, so doFinal fills it from offset 0.
        byte[] hash = new byte[this.digest.getDigestSize()];

        this.digest.doFinal(hash, 0);

        try
        {
            BigInteger[] sig = signatureDecoder.generateSignature(hash);

            return this.signatureEncoder.encodeSignature(sig[0], sig[1]);
        }
        catch(Exception e)
        {
            // Any failure in signing or encoding is rethrown as SignatureException carrying only
            // the original exception's text.
            throw new SignatureException(e.toString());
        }
    }

    @Override
    public boolean engineVerify(
            byte[] sigBytes)
            throws SignatureException
    {
        byte[] hash = new byte[this.digest.getDigestSize()];

        // doFinal runs before the signature bytes are parsed, so it has already run when decoding
        // fails.
        this.digest.doFinal(hash, 0);

        BigInteger[] sig;
        try
        {
            sig = this.signatureEncoder.decodeSignature(sigBytes);
        }
        catch (Exception e)
        {
            // Malformed signature bytes raise SignatureException rather than returning false; a
            // well-formed but wrong signature reaches verifySignature, and its result is returned.
            throw new SignatureException(MessageDecoder.decode(""));
        }

        return this.signatureDecoder.verifySignature(hash, sig[0], sig[1]);
    }

    @Override
    public void engineSetParameter(
            AlgorithmParameterSpec params)
    {
        throw new UnsupportedOperationException(MessageDecoder.decode(""));
    }

    @Override
    public Object engineGetParameter(
            String param)
    {
        throw new UnsupportedOperationException(ErrorStrings2.getMessage(""));
    }

    @Override
    public void engineSetParameter(
            String param,
            Object value)
    {
        throw new UnsupportedOperationException(ErrorStrings2.getMessage(""));
    }
}
