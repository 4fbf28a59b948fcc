/*
 * Encrypts a one-page document with a user and an owner password at a 256-bit key size. The user
 * entry that the handler returns is then rebuilt with SHA-256 and compared. A short string is
 * encrypted and decrypted through transformObject to check the block layout and the round trip.
 */
package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.spire.pdf.security.PdfEncryptionKeySize;
import com.spire.pdf.security.PdfPermissionsFlags;
import com.spire.pdf.security.PdfSecurity;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.EnumSet;
import org.junit.jupiter.api.Test;

/** 256-bit AES encryption makes the user entry of ISO 32000-2 and encrypts strings both ways. */
class SecurityTest {
    @Test
    void aes256UserEntryAndStringEncryption() throws Exception {
        PdfDocument doc = new PdfDocument();
        doc.getPages().add();
        PdfSecurity security = doc.getSecurity();

        security.encrypt("user", "owner", EnumSet.of(PdfPermissionsFlags.Print), PdfEncryptionKeySize.Key_256_Bit);

        byte[] user = security.getHandler().getEncryptionKey();
        // 48 bytes: a 32-byte hash, then an 8-byte validation salt and an 8-byte key salt.
        assertEquals(48, user.length);
        // U = SHA-256(password, validation salt) followed by the validation and key salts
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update("user".getBytes(StandardCharsets.UTF_8));
        // Bytes 32 to 39 are the validation salt that is hashed after the password.
        sha.update(user, 32, 8);
        assertArrayEquals(sha.digest(), Arrays.copyOf(user, 32));
        byte[] plain = "Hello, world".getBytes(StandardCharsets.ISO_8859_1);
        byte[] encrypted = security.transformObject(5, plain, true);
        // 12 plain bytes pad to one 16-byte AES block, after a 16-byte initialization vector.
        assertEquals(16 + 16, encrypted.length);
        // The bytes after the vector must differ from the plain text.
        assertFalse(Arrays.equals(plain, Arrays.copyOfRange(encrypted, 16, 28)));
        // Decrypting with the same object number 5 gives back the plain bytes.
        assertArrayEquals(plain, security.transformObject(5, encrypted, false));
    }
}
