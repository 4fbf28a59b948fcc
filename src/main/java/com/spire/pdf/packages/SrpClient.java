/*
 * Holds the client-side state of a modular exponent key exchange in public fields and derives each
 * value from earlier ones. The inputs and null checks fix a call order. First initialize, then
 * computeClientProof to set hash and clientPublic, then computeSharedSecret, which uses both. Next
 * verifyServerProof, which on a match stores the proof in verifier, then computeSessionKey, which
 * needs verifier, and last computeServerProof, which needs the session key.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class SrpClient {
    public BigInteger clientPublic;
    public BigInteger generator;
    public Digest params;
    public BigInteger sessionKey;
    public BigInteger sharedSecret;
    public BigInteger modulus;
    public BigInteger scramble;
    public BigInteger ephemeral;
    public SecureRandom random;
    public BigInteger serverProof;
    public BigInteger privateKey;
    public BigInteger hash;
    public BigInteger verifier;

    public BigInteger computeClientPublic() {
        return SrpMath.computePublicKey(params, modulus, generator, random);
    }

    public boolean verifyServerProof(BigInteger serverProof) throws SignatureException2 {
        if (this.ephemeral == null || this.hash == null || this.sharedSecret == null) {
            throw new SignatureException2(ValueFactory2.decodeMessage(""));
        }

        // A mismatch returns false and leaves verifier as it was.
        BigInteger M = SrpMath.computeServerProofValue(params, modulus, ephemeral, hash, sharedSecret);
        if (!M.equals(serverProof)) {
            return false;
        }

        verifier = serverProof;
        return true;
    }

    public BigInteger computeSessionKey() throws SignatureException2 {
        if (this.ephemeral == null || this.verifier == null || this.sharedSecret == null) {
            throw new SignatureException2(ErrorMessages23.decodeMessage(""));
        }

        sessionKey = SrpMath.computeSessionKey(params, modulus, ephemeral, verifier, sharedSecret);
        return sessionKey;
    }

    public BigInteger computeClientProof() {
        BigInteger k = SrpMath.computeMultiplier(params, modulus, generator);
        // Each call replaces clientPublic with a fresh value; then hash = (k * privateKey mod N +
        // generator^clientPublic mod N) mod N, where N is the modulus.
        clientPublic = computeClientPublic();
        hash = k.multiply(privateKey).mod(modulus).add(generator.modPow(clientPublic, modulus)).mod(modulus);
        return hash;
    }

    // Decodes from the end, XOR-ing the characters with two alternating keys.
    public static String decodeText(String text) {
        int extraKey = 4 << 4 ^ (2 ^ 5) << 1;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 5 << 4 ^ 3;
        int firstKey = 5 << 4 ^ 2 << 1;
        // The last character always takes firstKey and the keys alternate backwards, so the first
        // character takes firstKey when the length is odd and secondKey when it is even; an empty
        // string skips the loop and returns empty.
        length -= 1;
        int i = length;

        while (i >= 0) {
            int next = i - 1;
            chars[i] = (char) (text.charAt(i) ^ firstKey);
            if (next < 0) {
                break;
            }

            chars[next] = (char) (text.charAt(next) ^ secondKey);
            i = next - 1;
        }

        return new String(chars);
    }

    private BigInteger deriveSharedSecret() {
        // Computes ((privateKey^scramble mod N) * ephemeral mod N)^clientPublic mod N.
        return privateKey.modPow(scramble, modulus).multiply(ephemeral).mod(modulus).modPow(clientPublic, modulus);
    }

    public BigInteger computeSharedSecret(BigInteger serverEphemeral) throws SignatureException2 {
        ephemeral = SrpMath.computeRandomizer(modulus, serverEphemeral);
        // scramble depends on hash, so computeClientProof has to run first.
        scramble = SrpMath.computeScramble(params, modulus, ephemeral, hash);
        sharedSecret = deriveSharedSecret();
        return sharedSecret;
    }

    public BigInteger computeServerProof() throws SignatureException2 {
        if (sharedSecret == null || verifier == null || sessionKey == null) {
            throw new SignatureException2(ValueFactory2.decodeMessage(""));
        }

        serverProof = SrpMath.computeKeyHash(params, modulus, sharedSecret);
        return serverProof;
    }

    public void initialize(BigInteger modulus, BigInteger generator, BigInteger privateKey, Digest digest, SecureRandom random) {
        this.modulus = modulus;
        this.generator = generator;
        this.privateKey = privateKey;
        this.random = random;
        this.params = digest;
    }
}
