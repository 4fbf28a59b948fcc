package com.spire.pdf.packages;

import javax.crypto.interfaces.PBEKey;
import javax.crypto.spec.PBEKeySpec;

import org.bouncycastle.crypto.PBEParametersGenerator;

/**
 * A key made from a password for password-based encryption: the password, salt and iteration
 * count, the scheme and digest that turn them into a key ({@link CipherAlgorithm}), the key and IV
 * sizes in bits (the IV size is the mode: 0 for none), and the derived parameters when they are
 * already made.
 */
public class PBEKeyWithParams implements PBEKey {
    private static final long serialVersionUID = 1L;

    private final String algorithm;
    private final AlgorithmId algorithmId;
    private final int type;
    private final int digest;
    private final int keySize;
    private final int ivSize;
    private final PBEKeySpec spec;
    /**
     * Transient, so after deserialization it is null and getEncoded falls back to the password.
     */
    private final transient CipherParameters keyParams;

    public PBEKeyWithParams(String algorithm, AlgorithmId algorithmId, int type, int digest, int keySize, int ivSize,
                            PBEKeySpec spec, CipherParameters keyParams) {
        this.algorithm = algorithm;
        this.algorithmId = algorithmId;
        this.type = type;
        this.digest = digest;
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.spec = spec;
        this.keyParams = keyParams;
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    public String getFormat() {
        return "RAW";
    }

    /** The password as the scheme feeds it to its generator. */
    @Override
    public byte[] getEncoded() {
        if (keyParams != null) {
            // A ByteSlice3 is unwrapped to its source. The result must be a KeyParameter, or the
            // cast throws ClassCastException.
            CipherParameters key = keyParams instanceof ByteSlice3 ? ((ByteSlice3) keyParams).getSource() : keyParams;
            return ((KeyParameter) key).getKey();
        }
        // PKCS12 gives two big-endian bytes per char plus a two-byte zero terminator; the other
        // schemes give one byte per char. For example, "ab" gives 00 61 00 62 00 00 under PKCS12,
        // and 61 62 otherwise.
        return type == CipherAlgorithm.PKCS12
                ? PBEParametersGenerator.PKCS12PasswordToBytes(spec.getPassword())
                : PBEParametersGenerator.PKCS5PasswordToBytes(spec.getPassword());
    }

    @Override
    public char[] getPassword() {
        // PBEKeySpec hands out a copy of its password on each call.
        return spec.getPassword();
    }

    @Override
    public byte[] getSalt() {
        return spec.getSalt();
    }

    @Override
    public int getIterationCount() {
        return spec.getIterationCount();
    }

    public AlgorithmId getAlgorithmId() {
        return algorithmId;
    }

    public CipherParameters getKeyParams() {
        return keyParams;
    }

    public int getType() {
        return type;
    }

    public int getDigest() {
        return digest;
    }

    public int getKeySize() {
        return keySize;
    }

    /** The IV size in bits: 0 when the cipher takes no IV. */
    public int getMode() {
        return ivSize;
    }
}
