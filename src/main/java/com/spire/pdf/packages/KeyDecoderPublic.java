package com.spire.pdf.packages;

/**
 * The public key of the McEliece scheme as SecureRandomCipher makes it: the code length n, the
 * number of errors t the code corrects and the scrambled generator matrix G = S G' P.
 * (KeyDecoder, the name its maker gave it, is a hidden-string holder.)
 */
public class KeyDecoderPublic extends KeyParameterBase {
    private final String name;
    private final int n;
    private final int t;
    private final SaltBytes matrixG;

    /**
     * The name, n and t are stored as given. G is wrapped in a new SaltBytes rather than held
     * directly.
     */
    public KeyDecoderPublic(String name, int n, int t, SaltBytes matrixG, GaloisFieldParams params) {
        super(false, params);
        this.name = name;
        this.n = n;
        this.t = t;
        this.matrixG = new SaltBytes(matrixG);
    }
}
