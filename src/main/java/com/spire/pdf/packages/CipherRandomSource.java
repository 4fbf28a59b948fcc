package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * CipherRandomSource is an implementation of PlainRandomSource that
 * provides nextBigInteger from bytes produced by a keyed generator.
 *
 */
public class CipherRandomSource extends BasicAgreement {
    private final String algorithmName;
    private final PdfBaseInterface cipher;
    private PublicKey2 keySpec;

    /**
     * Sets target key and initializes CipherRandomSource.
     * @param parameters generator parameters.
     */
    @Override
    public void writeTo( CipherParameters parameters) {
        super.writeTo(parameters);

        if (VariantConverter.isInstanceOf(parameters, ParametersWithRandom.class)) {
            parameters = ((ParametersWithRandom)parameters).
                getSource();
        }

        keySpec = (PublicKey2)parameters;
    }

    /**
     * Generates BigInteger Number.
     * @param param generator parameters.
     * @return BigInteger Number.
     */   
    @Override
    public BigInteger readValue( CipherParameters param) {
        BigInteger reduced = super.readValue(param);

        // key size in bits for the algorithm
        int fixedLength = KeySizeTable.getKeySize(
            algorithmName);

        EncodedImageData aWithr = new EncodedImageData(
            new AlgorithmId(algorithmName), fixedLength,
            encodeBytes(reduced));

        cipher.init(aWithr);

        byte[] nextSeq = new byte[fixedLength / 8];
        cipher.generateBytes(nextSeq, 0, nextSeq.length);

        return new BigInteger(1, nextSeq);
    }

    /**
     * Initializes new instance of CipherRandomSource.
     * @param algorithmName algorithm name.
     * @param csprng cryptographically strong pseudo-random number generator.
     */  
    public CipherRandomSource( String algorithmName,
        PdfBaseInterface csprng) {
        if (algorithmName == null) {
            throw new NullArgumentException(
                ParseErrors.decode(
                    ""));
        }
        if (csprng == null) {
            throw new NullArgumentException(
                ResourceStrings.decode(
                    ""));
        }

        this.algorithmName = algorithmName;
        this.cipher = csprng;
    }

    private  byte[] encodeBytes( BigInteger v) {
        int byteLength = new ByteUtils().getByteLength(keySpec.
            getParameters().getCurve());
        return new ByteUtils().toFixedLength(v, byteLength);
    }
}
