package com.spire.pdf.packages;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Turns the encoded key structures of one key algorithm into Java keys; PdfSecurityProvider keeps
 * one per algorithm.
 */
public interface KeyHandler {
    /** Builds the private key held in a private-key info structure. */
    PrivateKey createPrivateKey(Payload keyInfo) throws IOException;

    /** Builds the public key held in a subject-public-key info structure. */
    PublicKey createPublicKey(DerSequencePair keyInfo) throws IOException;
}
