package com.spire.pdf.packages;

/**
 * What a cipher, MAC or signer is initialised with: a key, a key with an IV, a key pair part,
 * domain parameters. A marker; each engine checks for the kinds it accepts.
 */
public interface CipherParameters {
}
