/*
 * Chooses decoder codes and default key-exchange parameters from the inherited numeric suiteId.
 * createCipherSpec maps the id to a pair of codes and passes the inherited input to the decoder.
 * getDefaultParameters maps the same id to a hash algorithm code and builds parameters through
 * createParameters. Both switches accept the same ids, and both throw ProtocolAlertException with
 * code 80 for any other id.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class CipherSuite2 extends CipherSpecBase {
    /**
     * Passed unchanged into every ExchangeParametersImpl that createParameters builds; it is
     * public, so it can be replaced after construction.
     */
    public CipherType cipherType;
    
    /**
     * Returns a new empty array on each call, so callers get no groups and can change the result
     * safely.
     */
    @Override
    public int[] getSupportedGroups() {
    	return new int[] {};
    }


    /**
     * Combines the given hash code with the inherited keySize, blockSize, macSize and ivSize as
     * they stand at call time, with null in the fourth position.
     */
    public KeyExchangeBase createParameters(final int hashAlgorithm) {
        return new ExchangeParametersImpl(hashAlgorithm, keySize, cipherType, null, blockSize, macSize, ivSize);
    }

    /**
     * Constructor with a decoder instance.
     * @param decoder Object for decoding the cipher spec stream.
     * @param cipherType the cipher type passed on to the created parameters.
     */
    public CipherSuite2(final StreamDecoder3 decoder, final CipherType cipherType) {
        super(decoder);
        this.cipherType = cipherType;
    }

    /**
     * Constructor without a decoder instance.
     * @param cipherType the cipher type passed on to the created parameters.
     */
    public CipherSuite2(final CipherType cipherType) {
        // Does not pass a decoder to the base class, yet createCipherSpec calls the inherited
        // decoder, so use the other constructor when cipher specs will be built.
        this.cipherType = cipherType;
    }

    @Override
    public BlockStream createCipherSpec() throws IOException {

        // Each group of suite ids maps to a pair of algorithm codes for the decoder
        switch (suiteId) {

        // Ids in one group get the same code pair whatever their default hash code: suites 44 and
        // 49209 both call decode(input, 0, 2), though getDefaultParameters gives them 13 and 24.
        case 44 :
        case 45 :
        case 46 :
        case 49209 :
            return decoder.decode(input, 0, 2);

        case 138 :
        case 142 :
        case 146 :
        case 49203 :
            return decoder.decode(input, 2, 2);

        case 139 :
        case 143 :
        case 147 :
        case 49204 :
            return decoder.decode(input, 7, 2);

        case 140 :
        case 144 :
        case 148 :
        case 49205 :
            return decoder.decode(input, 8, 2);

        case 141 :
        case 145 :
        case 149 :
        case 49206 :
            return decoder.decode(input, 9, 2);

        case 168 :
        case 170 :
        case 172 :
            return decoder.decode(input, 10, 0);

        case 169 :
        case 171 :
        case 173 :
            return decoder.decode(input, 11, 0);

        case 174 :
        case 178 :
        case 182 :
        case 49207 :
            return decoder.decode(input, 8, 3);

        case 175 :
        case 179 :
        case 183 :
        case 49208 :
            return decoder.decode(input, 9, 4);

        case 176 :
        case 180 :
        case 184 :
        case 49210 :
            return decoder.decode(input, 0, 3);

        case 177 :
        case 181 :
        case 185 :
        case 49211 :
            return decoder.decode(input, 0, 4);

        case 49294 :
        case 49296 :
        case 49298 :
            return decoder.decode(input, 19, 0);

        case 49295 :
        case 49297 :
        case 49299 :
            return decoder.decode(input, 20, 0);

        case 49300 :
        case 49302 :
        case 49304 :
        case 49306 :
            return decoder.decode(input, 12, 3);

        case 49301 :
        case 49303 :
        case 49305 :
        case 49307 :
            return decoder.decode(input, 13, 4);

        case 49316 :
        case 49318 :
            return decoder.decode(input, 15, 0);

        case 49317 :
        case 49319 :
            return decoder.decode(input, 17, 0);

        case 49320 :
        case 49322 :
            return decoder.decode(input, 16, 0);

        case 49321 :
        case 49323 :
            return decoder.decode(input, 18, 0);

        case 58390 :
        case 58392 :
        case 58394 :
        case 58396 :
            return decoder.decode(input, 100, 2);

        case 58391 :
        case 58393 :
        case 58395 :
        case 58397 :
            return decoder.decode(input, 101, 2);

        // An id outside every group fails here instead of returning null.
        default :
            throw new ProtocolAlertException((short) 80);
        }
    }

    @Override
    public KeyExchangeBase getDefaultParameters() throws IOException {

        // These groups cut across those in createCipherSpec: suites 138, 142 and 146 all decode
        // with codes (2, 2) but take hash codes 13, 14 and 15.
        switch (suiteId) {

        case 44 :
        case 138 :
        case 139 :
        case 140 :
        case 141 :
        case 168 :
        case 169 :
        case 174 :
        case 175 :
        case 176 :
        case 177 :
        case 49294 :
        case 49295 :
        case 49300 :
        case 49301 :
        case 49316 :
        case 49317 :
        case 49320 :
        case 49321 :
        case 58390 :
        case 58391 :
            return createParameters(13);

        case 45 :
        case 142 :
        case 143 :
        case 144 :
        case 145 :
        case 170 :
        case 171 :
        case 178 :
        case 179 :
        case 180 :
        case 181 :
        case 49296 :
        case 49297 :
        case 49302 :
        case 49303 :
        case 49318 :
        case 49319 :
        case 49322 :
        case 49323 :
        case 58396 :
        case 58397 :
            return createParameters(14);

        case 46 :
        case 146 :
        case 147 :
        case 148 :
        case 149 :
        case 172 :
        case 173 :
        case 182 :
        case 183 :
        case 184 :
        case 185 :
        case 49298 :
        case 49299 :
        case 49304 :
        case 49305 :
        case 58394 :
        case 58395 :
            return createParameters(15);

        case 49203 :
        case 49204 :
        case 49205 :
        case 49206 :
        case 49207 :
        case 49208 :
        case 49209 :
        case 49210 :
        case 49211 :
        case 49306 :
        case 49307 :
        case 58392 :
        case 58393 :
            return createParameters(24);

        // Fails the same way as createCipherSpec, so an id accepted there is also accepted here.
        default :
            throw new ProtocolAlertException((short) 80);
        }
    }
}
