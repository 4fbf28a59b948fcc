/*
 * Builds a self-signed RSA certificate once for the class and keeps it, with its key, in an
 * in-memory PKCS #12 store. The tests pass it through SignatureOptions to run BinaryCodec round
 * trips. An encapsulated signature is made, unwrapped and its one signer read, and content is
 * encrypted and decrypted. A detached signature verifies over the original content but throws over
 * changed bytes.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.email.internal.certificates.SignatureOptions;
import com.aspose.email.internal.codec.CodecResult;
import com.aspose.email.internal.codec.DataHandler;
import com.aspose.email.internal.codec.MemoryBuffer;
import com.aspose.email.system.exceptions.CryptographicException;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import javax.security.auth.x500.X500Principal;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * S/MIME: the CMS engine under the message's attachSignature, checkSignature, encrypt and
 * decrypt signs and checks content and encrypts it to a certificate from a caller's PKCS #12 file.
 */
class SmimeTest {
    private static final byte[] CONTENT = "Content-Type: text/plain\r\n\r\nSigned and sealed\r\n".getBytes(StandardCharsets.US_ASCII);
    private static byte[] pkcs12;

    @BeforeAll
    static void makeCertificate() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X500Principal name = new X500Principal("CN=Signer, O=Example Test");
        // Subject and issuer are the same name. Validity runs from one minute (60000 ms) before
        // now to one day (86400000 ms) after, so the certificate is already valid when the tests
        // sign.
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                BigInteger.ONE, new Date(System.currentTimeMillis() - 60000), new Date(System.currentTimeMillis() + 86400000L),
                name, pair.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        // The key entry and the store share the password "secret", which is the one
        // SignatureOptions is given below.
        store.setKeyEntry("signer", pair.getPrivate(), "secret".toCharArray(), new Certificate[] {certificate});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        store.store(out, "secret".toCharArray());
        pkcs12 = out.toByteArray();
    }

    @Test
    void signsChecksEncryptsAndDecrypts() {
        SignatureOptions options = new SignatureOptions(pkcs12, "secret");

        // as attachSignature, decrypt and checkSignature call them: sign, take the content back, read the signers
        byte[] signed = BinaryCodec.processBytes(CONTENT, new DataHandler(options), false);
        // With false the signature wraps the content, so decoding without separate content gives
        // CONTENT back byte for byte.
        assertArrayEquals(CONTENT, BinaryCodec.encodeBytes(signed, null));
        CodecResult signers = BinaryCodec.decodeBytes(signed, null);
        assertEquals(1, signers.size());
        // The signer's certificate read from the signature must equal the one loaded from the PKCS
        // #12 bytes.
        assertEquals(options.getCertificate(), signers.get(0).getCertificate());

        // as MailMessage.encrypt and decrypt call them: decompressBytes encrypts, compressBytes decrypts
        byte[] encrypted = BinaryCodec.decompressBytes(CONTENT, options);
        // This only checks that the output differs from the plaintext; the decrypt below, which
        // must give CONTENT back, completes the round trip.
        assertFalse(Arrays.equals(CONTENT, encrypted));
        assertArrayEquals(CONTENT, BinaryCodec.compressBytes(encrypted, options));
    }

    @Test
    void detachedSignatureOverChangedContentDoesNotVerify() {
        // true gives a detached signature, so the content must be passed separately, as a
        // MemoryBuffer, when decoding.
        byte[] signature = BinaryCodec.processBytes(CONTENT, new DataHandler(new SignatureOptions(pkcs12, "secret")), true);
        assertTrue(BinaryCodec.decodeBytes(signature, new MemoryBuffer(CONTENT)).get(0).isVerified());
        byte[] changed = CONTENT.clone();
        // CONTENT ends "sealed\r\n", so index length-3 is the final 'd' and the text becomes
        // "seale!\r\n". Verifying over it throws rather than returning an unverified signer.
        changed[changed.length - 3] = '!';
        assertThrows(CryptographicException.class, () -> BinaryCodec.decodeBytes(signature, new MemoryBuffer(changed)));
    }
}
