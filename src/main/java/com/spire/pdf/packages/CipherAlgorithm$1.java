package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.PBEParameterSpec;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS12ParametersGenerator;
import org.bouncycastle.crypto.generators.PKCS5S1ParametersGenerator;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * Derives the cipher parameters of a password-derived key ({@link PBEKeyWithParams}) from the salt
 * and iteration count of a PBE parameter spec, with the key's scheme and digest, over Bouncy
 * Castle's PKCS #5 and PKCS #12 generators.
 */
public final class CipherAlgorithm$1 {
    private CipherAlgorithm$1() {
    }

    /**
     * @param blockSize the block size of the cipher the parameters are for (0 for a stream cipher);
     *                  the IV, when the key's mode asks for one, is derived in the key's IV size
     */
    public static CipherParameters buildParams(PBEKeyWithParams key, AlgorithmParameterSpec spec, int blockSize)
            throws InvalidAlgorithmParameterException {
        // Only a PBEParameterSpec carries the salt and iteration count the generators need.
        if (!(spec instanceof PBEParameterSpec)) {
            throw new InvalidAlgorithmParameterException("Need a PBEParameter spec with a PBE key.");
        }
        PBEParameterSpec pbeParam = (PBEParameterSpec) spec;
        PBEParametersGenerator generator = createGenerator(key.getType(), key.getDigest());
        // Salt and iteration count come from the spec, not from the key.
        generator.init(key.getEncoded(), pbeParam.getSalt(), pbeParam.getIterationCount());
        // A nonzero mode asks for an IV. The generator takes key size and mode as sizes in bits.
        if (key.getMode() != 0) {
            // Asked for an IV, the generator returns ParametersWithIV around a KeyParameter; the
            // casts rely on that.
            ParametersWithIV derived = (ParametersWithIV) generator.generateDerivedParameters(key.getKeySize(), key.getMode());
            byte[] keyBytes = ((org.bouncycastle.crypto.params.KeyParameter) derived.getParameters()).getKey();
            // The result is rewrapped in this package's parameter types, not returned as Bouncy
            // Castle's.
            return new ByteSlice3(new KeyParameter(keyBytes), derived.getIV());
        }
        org.bouncycastle.crypto.params.KeyParameter derived =
                (org.bouncycastle.crypto.params.KeyParameter) generator.generateDerivedParameters(key.getKeySize());
        return new KeyParameter(derived.getKey());
    }

    private static PBEParametersGenerator createGenerator(int type, int hash) throws InvalidAlgorithmParameterException {
        Digest digest;
        // The digest is checked before the scheme, so an unknown digest is reported even when the
        // scheme is also unknown.
        switch (hash) {
            case CipherAlgorithm.MD5:
                digest = new MD5Digest();
                break;
            case CipherAlgorithm.SHA1:
                digest = new SHA1Digest();
                break;
            case CipherAlgorithm.SHA256:
                digest = new SHA256Digest();
                break;
            default:
                throw new InvalidAlgorithmParameterException("unknown digest scheme for PBE encryption.");
        }
        switch (type) {
            case CipherAlgorithm.PKCS5S1:
                // PKCS #5 scheme 1 yields at most one digest's length, so key plus IV must fit in
                // 16 bytes for MD5 or 20 for SHA-1.
                return new PKCS5S1ParametersGenerator(digest);
            case CipherAlgorithm.PKCS5S2:
                return new PKCS5S2ParametersGenerator(digest);
            case CipherAlgorithm.PKCS12:
                return new PKCS12ParametersGenerator(digest);
            default:
                throw new InvalidAlgorithmParameterException("unknown PBE scheme.");
        }
    }
}
