/*
 * Signs and verifies with DSA by hashing the input through a Digest and passing the hash to a
 * DsaEngine. init fixes the mode and checks the key type. The update calls feed the digest, and
 * generateSignature or verifySignature then finishes the hash. The (r, s) pair travels as an ASN.1
 * sequence of two integers. Call init before update, since it resets the digest and sets the mode
 * that both final calls check.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

public class DsaSigner implements CipherEngine2 {
   private final Digest digest;
   private final DsaEngine dsa;
   private boolean forSigning;

   @Override
   public void init(boolean forSigning, CipherParameters parameters) {
      this.forSigning = forSigning;
      ContextBase key;
      // With ParametersWithRandom, the key is read from its source, but the whole parameters
      // object still goes to dsa.init.
      if (parameters instanceof ParametersWithRandom) {
         key = (ContextBase)((ParametersWithRandom)parameters).getSource();
      } else {
         key = (ContextBase)parameters;
      }

      // Signing needs a private key and verifying needs a public one. The mode flag is already
      // stored when either check throws.
      if (forSigning && !key.isPrivate()) {
         throw new IllegalArgumentException(MessageTexts.get(""));
      } else if (!forSigning && key.isPrivate()) {
         throw new IllegalArgumentException(ErrorTexts.get(""));
      } else {
         // Clears any digest input left from an earlier use before the engine is set up for the
         // new mode.
         this.reset();
         this.dsa.init(forSigning, parameters);
      }
   }

   private BigInteger[] decodeSignature(byte[] encoded) throws IOException {
      // Expects r at index 0 and s at index 1, the same order encodeSignature writes them in.
      PdfArray7 sequence = (PdfArray7)AsnPrimitive.fromBytes(encoded);
      return new BigInteger[]{((Asn1Integer)sequence.get(0)).getValue(), ((Asn1Integer)sequence.get(1)).getValue()};
   }

   @Override
   public void reset() {
      this.digest.reset();
   }

   public DsaSigner(DsaEngine dsa, Digest digest) {
      this.digest = digest;
      this.dsa = dsa;
   }

   @Override
   public boolean verifySignature(byte[] signature) {
      if (this.forSigning) {
         throw new IllegalStateException(MessageTexts.get(""));
      } else {
         byte[] hash = new byte[this.digest.getDigestSize()];
         // The hash covers every byte passed to update since the last reset.
         this.digest.doFinal(hash, 0);

         try {
            BigInteger[] values = this.decodeSignature(signature);
            return this.dsa.verifySignature(hash, values[0], values[1]);
         } catch (IOException e) {
            // An encoding the parser cannot read counts as a failed verification instead of an
            // exception.
            return false;
         }
      }
   }

   @Override
   public void update(byte[] input, int offset, int length) {
      this.digest.update(input, offset, length);
   }

   private byte[] encodeSignature(BigInteger r, BigInteger s) throws IOException {
      ElementList elements = new ElementList();
      elements.add(new Asn1Integer(r));
      elements.add(new Asn1Integer(s));
      return (new EncodedArray(elements)).getEncoded("");
   }

   @Override
   public byte[] generateSignature() {
      if (!this.forSigning) {
         throw new IllegalStateException(ErrorTexts.get(""));
      } else {
         byte[] hash = new byte[this.digest.getDigestSize()];
         this.digest.doFinal(hash, 0);
         BigInteger[] values = this.dsa.generateSignature(hash);

         try {
            return this.encodeSignature(values[0], values[1]);
         } catch (IOException e) {
            // An encoding failure is reported as an IllegalStateException, so callers see no
            // checked exception.
            throw new IllegalStateException(MessageTexts.get(""));
         }
      }
   }

   @Override
   public void update(byte input) {
      this.digest.update(input);
   }
}
