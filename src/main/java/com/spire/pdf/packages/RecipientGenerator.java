package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * Makes the recipient info of one recipient of an enveloped message: the content-encryption
 * key, encrypted for that recipient.
 */
public interface RecipientGenerator {

    /** The recipient info carrying the key encrypted for this recipient. */
    PdfValueWrapper encrypt(KeyParameter key, SecureRandom random);
}
