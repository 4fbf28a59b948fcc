/*
 * Builds issuer-and-serial identifiers from an X509CertSelector, returned either as a
 * CryptoKeyWrapper or as an EncryptionKey. Each identifier holds the issuer's encoded name, the
 * serial number and, when the selector has one, the subject key identifier. unscramble is a static
 * string helper used by other classes.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.X509CertSelector;

public class IssuerSerialFactory {
   /**
    * The selector returns the subject key identifier DER-wrapped as an octet string, so
    * Asn1OctetString unwraps it before getOctets. Without an identifier, the two-argument
    * constructor is used. An IOException while reading the issuer or identifier is rethrown as
    * IllegalArgumentException with its message appended.
    */
   public CryptoKeyWrapper toIssuerSerial(X509CertSelector cert) {
      try {
         return cert.getSubjectKeyIdentifier() != null ? new CryptoKeyWrapper(Algorithm.getInstance(cert.getIssuerAsBytes()), cert.getSerialNumber(), Asn1OctetString.getInstance(cert.getSubjectKeyIdentifier()).getOctets()) : new CryptoKeyWrapper(Algorithm.getInstance(cert.getIssuerAsBytes()), cert.getSerialNumber());
      } catch (IOException e) {
         throw new IllegalArgumentException(CertSelectorText.decode("") + e.getMessage());
      }
   }

   public EncryptionKey toIssuerSerialKey(X509CertSelector cert) {
      try {
         return cert.getSubjectKeyIdentifier() != null ? new EncryptionKey(Algorithm.getInstance(cert.getIssuerAsBytes()), cert.getSerialNumber(), Asn1OctetString.getInstance(cert.getSubjectKeyIdentifier()).getOctets()) : new EncryptionKey(Algorithm.getInstance(cert.getIssuerAsBytes()), cert.getSerialNumber());
      } catch (IOException e) {
         throw new IllegalArgumentException(KeyIdText.decode("") + e.getMessage());
      }
   }

   // XORs the characters with two alternating keys, starting from the end.
   public static String unscramble(String input) {
      int keyB = (2 ^ 5) << 4 ^ 3 << 1;
      int evenKey = 4 << 3 ^ 5;
      int oddKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
      int numChars = input.length();
      char[] resultChars = new char[numChars];

      int idx;
      // Characters are paired from the end. For five characters, indices 4, 2 and 0 use oddKey and
      // indices 3 and 1 use evenKey, so with an odd length index 0 falls on oddKey.
      for(idx = numChars - 1; idx >= 0; --idx) {
         resultChars[idx] = (char)(input.charAt(idx) ^ oddKey);
         --idx;
         if (idx >= 0) {
            resultChars[idx] = (char)(input.charAt(idx) ^ evenKey);
         }
      }

      return new String(resultChars);
   }
}
