/*
 * Builds a SecurityPolicy that pairs a KeyDecoderPublic with a KeyBlockSet, both derived from one
 * GaloisField and random material. Sizes come from the params of a CipherConfig given through
 * applySecurity; if getSecurityPolicy runs first, a default config is installed. Each
 * getSecurityPolicy call builds a new pair from fresh random draws.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class SecureRandomCipher
implements SecurityAware {
    private int rounds;
    private static final String EMPTY = "";
    private SecureRandom random;
    /**
     * False until initWith has cached the sizes; createCipherPair installs the default config
     * while it is false.
     */
    private boolean initialized = false;
    private CipherConfig config;
    private int blockSize;
    private int keySize;
    private int ivSize;

    private void initDefault() {
        this.initWith(new CipherConfig(new SecureRandom(), new GaloisFieldParams()));
    }

    /**
     * The cast throws ClassCastException for params that are not a CipherConfig. rounds comes from
     * getM, ivSize from getFieldSize, blockSize from getCount and keySize from getKeySize. A new
     * SecureRandom is created here rather than taken from the config.
     */
    private void initWith(SecurityParameters params) {
        this.config = (CipherConfig)params;
        this.random = new SecureRandom();
        this.rounds = this.config.getParams().getM();
        this.ivSize = this.config.getParams().getFieldSize();
        this.blockSize = this.config.getParams().getCount();
        this.keySize = this.config.getParams().getKeySize();
        this.initialized = true;
    }

    @Override
    public SecurityPolicy getSecurityPolicy() {
        return this.createCipherPair();
    }

    @Override
    public void applySecurity(SecurityParameters cipherConfig) {
        // May be called again at any time; the next policy uses the new sizes.
        this.initWith(cipherConfig);
    }

    private SecurityPolicy createCipherPair() {
        GaloisField curve;
        if (!this.initialized) {
            this.initDefault();
        }
        // The field is built from rounds and keySize, and blockSize sizes the first function drawn
        // with random.
        PdfFunction2 headerA = new PdfFunction2(curve = new GaloisField(this.rounds, this.keySize), this.blockSize, 'I', this.random);
        HeaderGenerator spF = new HeaderGenerator(curve, headerA);
        PdfFunction2[] headers = spF.getHeaders();
        SaltBytes saltBytes = ToStringHelper.buildTransformMatrix(curve, headerA);
        SaltBytes buildFrom = ToStringHelper.buildFrom(saltBytes, this.random);
        SaltBytes saltA = buildFrom.getSalt();
        PdfStringEncoder encoder = buildFrom.getEncoder();
        SaltBytes subsetA = (SaltBytes)saltA.getPrimary();
        SaltBytes subsetB = subsetA.getSecondary();
        int originalLen = subsetA.getLength();
        // The originalLen bytes are split in two: the first part, multiplied by subsetB and
        // transformed by a fresh encoder, feeds the decoder, and the second goes into the key
        // block set.
        SaltBytes[] splitSubsets = SaltBytes.splitBytes(originalLen, this.random);
        PdfStringEncoder secondaryEncoder = new PdfStringEncoder(this.ivSize, this.random);
        SaltBytes secondary = (SaltBytes)splitSubsets[0].multiply(subsetB);
        secondary = (SaltBytes)secondary.transform(secondaryEncoder);
        KeyDecoderPublic decoder = new KeyDecoderPublic("", this.ivSize, this.blockSize, secondary, this.config.getParams());
        KeyBlockSet keyBlockSet = new KeyBlockSet("", this.ivSize, originalLen, curve, headerA, splitSubsets[1], encoder, secondaryEncoder, saltBytes, headers, this.config.getParams());
        SecurityPolicy pair = new SecurityPolicy(decoder, keyBlockSet);
        return pair;
    }
}
