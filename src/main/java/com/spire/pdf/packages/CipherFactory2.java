/*
 * Builds password-encrypted key containers and default signature parameters. A key is encoded,
 * re-parsed as a Payload and encrypted by a PBE cipher. The cipher's parameters come from the
 * cipher name, salt and iteration count, and the result is wrapped with an algorithm identifier
 * into a DigestInfo. Both createCipher entry points funnel into createCipherWithParams. decodeText
 * xors each character with one of two alternating keys.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

import java.io.IOException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSASSAPSSparams;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;

public final class CipherFactory2 {
	private CipherFactory2() {
	}

    /**
     * The key is encoded and the bytes are parsed back with Payload.getInstance, so
     * createCipherWithParams receives a Payload. An IOException from either step becomes a
     * CryptoException that carries only its message.
     */
    public static DigestInfo createCipher(String cipherName, char[] password, byte[] salt, int iterationCount, ContextBase key) {
        try {
            Payload skey = CryptoFactory.createPdfObject(key);
            byte[] plainText = skey.getEncoded();
            return createCipherWithParams(cipherName, password, salt, iterationCount, Payload.getInstance(plainText));
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    /**
     * This works like createCipher, except that the cipher is named by the identifier string of
     * the given AlgorithmId.
     */
    public static DigestInfo createCipherFromKey(AlgorithmId keyname, char[] password, byte[] salt, int iterationCount, ContextBase cryptoKey) {
        try {
            Payload skey = CryptoFactory.createPdfObject(cryptoKey);
            byte[] plainText = skey.getEncoded();
            return createCipherWithParams(keyname.getIdentifier(), password, salt, iterationCount, Payload.getInstance(plainText));
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    /**
     * The parameters that the algorithm identifier of a signature carries by default: NULL, and
     * for RSASSA-PSS ("SHA256withRSAandMGF1") the named digest, MGF1 over it and a salt as long as
     * its output (Bouncy Castle encodes them).
     */
    public static PropertyHolder2 createHolder(String signatureName) {
        String suffix = "withRSAandMGF1";
        // Any name without this exact suffix gets NULL parameters and touches no digest lookup.
        if (!signatureName.endsWith(suffix)) {
            return NullObject.INSTANCE;
        }
        // For example, "SHA256withRSAandMGF1" minus the 14-character suffix leaves "SHA256".
        String digestName = signatureName.substring(0, signatureName.length() - suffix.length());
        try {
            AlgorithmIdentifier digest = new AlgorithmIdentifier(
                    new DefaultDigestAlgorithmIdentifierFinder().find(digestName).getAlgorithm(), DERNull.INSTANCE);
            int saltLength = MessageDigest.getInstance(digestName, new BouncyCastleProvider()).getDigestLength();
            RSASSAPSSparams params = new RSASSAPSSparams(digest,
                    new AlgorithmIdentifier(PKCSObjectIdentifiers.id_mgf1, digest),
                    new ASN1Integer(saltLength), new ASN1Integer(1));
            return AsnPrimitive.fromBytes(params.getEncoded());
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public static DigestInfo createCipherWithParams(String cipherName, char[] password, byte[] salt, int iterationCount, Payload payload) {
        // The name is checked before any work, so an unsupported name fails with
        // ArgumentException2 before any key is derived.
        if(!CipherUtils.isValidName(cipherName)) {
        	throw new ArgumentException2(StoryFragmentReference.xorDecode(""));
        }
        String name = CipherUtils.getEngineName(cipherName);
        PbeCipher cipher = new PbeCipher(name);
        
        // These parameters are built once and used twice: to derive the key and in the output
        // algorithm identifier. This lets a reader re-derive the same key from the recorded salt
        // and iteration count.
        PropertyHolder2 cipherParams = CipherUtils.createParams(cipherName, salt, iterationCount);
        
        Key cipherKey = CipherUtils.deriveKey(cipherName, password, cipherParams);
        
        cipher.init(true, cipherKey);
        
        // The empty initial value is never returned, because a failure in doFinal throws instead
        // of leaving data unchanged.
        byte[] data = new byte[0];
        try {
            byte[] tempData = payload.getEncoded();
            data = cipher.doFinal(tempData, 0, tempData.length);
        } catch (Exception e) {
            throw new CryptoException(e.getMessage());
        }
        
        AlgorithmId algorithmId = CipherUtils.getAlgorithmId(cipherName);
        AlgorithmId2 algorithm = new AlgorithmId2(algorithmId, cipherParams);

        return new DigestInfo(algorithm, data);
    }
    
    public static String decodeText(String s) {
        // These evaluate to k2 = 6 ^ 80 = 86 and k3 = 6 ^ 64 = 70.
        int k2 = (3 << 1) ^ (5 << 4);
        int k3 = (3 << 1) ^ (4 << 4);
        char[] chars = new char[s.length()];
        int length = s.length();
        // Keys are assigned by distance from the end: for a 3-character string, indices 2 and 0
        // use k3 and index 1 uses k2.
        int i = length - 1;
        // walk backwards, alternating the two xor keys
        while (i >= 0) {
            chars[i] = (char) (s.charAt(i--) ^ k3);
            // For odd lengths, this stops the loop once index 0 has taken k3, without reading past
            // the start.
            if (i < 0) {
                break;
            }
            chars[i] = (char) (s.charAt(i--) ^ k2);
        }
        // Because xor undoes itself with the same key and the same positions, applying decodeText
        // twice returns the original text.
        return new String(chars);
    }
}
