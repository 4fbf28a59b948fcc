/*
 * Recovers a content-encryption key for a password recipient. createRecipientResult checks that it
 * was given a raw key and reads the key-encryption cipher and IV from the inherited algorithm
 * parameters. It then unwraps the stored encrypted key and hands the key bytes, typed for the
 * content algorithm, to createResultFromKey. createEngine chooses the block cipher from the
 * cipher's OID.
 */
package com.spire.pdf.packages;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.engines.RFC3211WrapEngine;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * A recipient of enveloped (CMS) content that gets the content-encryption key under a key derived
 * from a password (RFC 3211): the key is unwrapped with the password-derived key, under the key
 * encryption cipher and IV that the algorithm's parameters name, over Bouncy Castle's RFC 3211
 * wrap.
 */
public class TaggedEntry extends AbstractCipherStream {
    private final TaggedSequence2 info;

    public TaggedEntry(TaggedSequence2 info, CipherParameters2 parameters) {
        super(info.getValue(), parameters);
        this.info = info;
        // recipientId is inherited; it is set here to a new ByteAccumulator.
        this.recipientId = new ByteAccumulator();
    }

    @Override
    public CipherResult createRecipientResult(CipherParameters key) {
        // Only a raw KeyParameter works, because its bytes become the wrapping key; any other
        // parameter type is rejected before any parsing.
        if (!(key instanceof KeyParameter)) {
            throw new IllegalArgumentException("a password-derived key is needed");
        }
        // The parameters must be a sequence: element 0 is the key-encryption cipher's OID and
        // element 1 is the IV as an octet string. A different shape fails in these casts.
        PdfArray7 kekParams = PdfArray7.cast(this.keyEncryptionAlgorithm.getParameters());
        String kekAlgorithm = AlgorithmId.getInstance(kekParams.get(0)).getIdentifier();
        byte[] iv = Asn1OctetString.getInstance(kekParams.get(1)).getOctets();
        RFC3211WrapEngine wrapper = new RFC3211WrapEngine(createEngine(kekAlgorithm));
        // false puts the wrap engine in unwrap mode. The engine's key size follows the length of
        // the password-derived key bytes, not the OID.
        wrapper.init(false, new ParametersWithIV(
                new org.bouncycastle.crypto.params.KeyParameter(((KeyParameter) key).getKey()), iv));
        byte[] encryptedKey = info.getExtensions().getOctets();
        try {
            // A wrong password or corrupted data makes unwrap throw InvalidCipherTextException,
            // which is rethrown as a CryptoWrapException that keeps the cause.
            byte[] keyBytes = wrapper.unwrap(encryptedKey, 0, encryptedKey.length);
            return createResultFromKey(KeyParameterFactory.createParameters(getContentAlgorithm(), keyBytes));
        } catch (InvalidCipherTextException e) {
            throw new CryptoWrapException("couldn't unwrap the content key: " + e.getMessage(), e);
        }
    }

    /**
     * Triple-DES is matched by its exact OID. Any OID under the NIST AES arc gets an AES engine
     * whatever its key size or mode. Any other algorithm is refused.
     */
    private static BlockCipher createEngine(String algorithm) {
        if (AlgorithmIds.DES_EDE3_CBC.getIdentifier().equals(algorithm)) {
            return new DESedeEngine();
        }
        if (algorithm.startsWith("2.16.840.1.101.3.4.1.")) {
            return AESEngine.newInstance();
        }
        throw new CipherInitException("no RFC 3211 wrap for " + algorithm);
    }
}
