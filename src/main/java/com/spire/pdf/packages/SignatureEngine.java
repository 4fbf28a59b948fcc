/*
 * Builds and runs CipherEngine2 objects: each public helper picks verification and decryption
 * flags and parameters, sometimes wrapped with the transport's random, and createCipher chooses
 * the digest and the engine.
 */
package com.spire.pdf.packages;

public class SignatureEngine extends AbstractTransformFilter {

    public boolean checkOwnerPassword(SecurityDescriptor encInfo, byte[] hasPassword, ContextBase encPassword, byte[] decKey) throws SignatureException2 {
        // Verification mode: decKey is fed in and the result is checked against hasPassword.
        CipherEngine2 aux = this.createCipher(encInfo, true, false, encPassword);
        aux.update(decKey, 0, decKey.length);
        return aux.verifySignature(hasPassword);
    }

    public CipherEngine2 createEncryptor(SecurityDescriptor encInfo, ContextBase encOb) {
        return this.createCipher(encInfo, false, false, encOb);
    }

    public CipherEngine2 createStreamCipher(SecurityDescriptor encInfo, ContextBase encOb) {
        return this.createCipher(encInfo, false, true, new ParametersWithRandom(encOb, this.transport.getRandom()));
    }

    public byte[] decryptData(SecurityDescriptor encInfo, ContextBase decOb, byte[] data) throws SignatureException2 {
        CipherEngine2 aux = this.createCipher(encInfo, true, true, new ParametersWithRandom(decOb, this.transport.getRandom()));
        aux.update(data, 0, data.length);
        return aux.generateSignature();
    }

    public AsymmetricBlockCipher createCore() {
        return new BlockCipher3(new CoreEngine());
    }

    /**
     * params must be non-null exactly when ByteReader4.supportsSignatureAlgorithms(transport) is
     * true, and a non-null params needs getRounds() == 1, or IllegalStateException follows. With
     * params, a KeyedDigest over the wrapped key is built, using PassThroughHash when verifying
     * and createDigest otherwise; without params, a BufferingCipher over a new core, with
     * PassThroughHash when verifying and EmptyDigest otherwise.
     */
    public CipherEngine2 createCipher(SecurityDescriptor params, boolean forVerification, boolean forDecryption, CipherParameters decOb) {
        boolean useMac;
        Digest hash;
        if(params != null) {
            useMac = true;
        } else {
            useMac = false;
        }

        if(useMac != ByteReader4.supportsSignatureAlgorithms(this.transport)) {
            throw new IllegalStateException();
        } else if(params == null || params.getRounds() == 1) {
            SecurityDescriptor config;
            if(forVerification) {
                hash = new PassThroughHash();
                config = params;
            } else if(params == null) {
                hash = new EmptyDigest();
                config = params;
            } else {
                config = params;
                hash = ByteReader4.createDigest(params.getKey());
            }

            CipherEngine2 result;
            if(config != null) {
                result = new KeyedDigest(hash, ByteReader4.wrapKey(params.getKey()));
            } else {
                result = new BufferingCipher(this.createCore(), hash);
            }

            result.init(forDecryption, decOb);
            return result;
        } else {
            throw new IllegalStateException();
        }
    }

    public boolean isEncryptionEnabled(ContextBase encOb) {
        // True only for a KeyParameters whose isPrivate() is false.
        return encOb instanceof KeyParameters && !encOb.isPrivate();
    }
}
