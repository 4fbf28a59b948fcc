/*
 * Checks a received hash against one computed from the context's collected byte stream, with one
 * path per protocol variant. Both paths read size() bytes as the expected hash and compare them
 * using checkHash. A mismatch throws ProtocolAlertException with code 51.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

public class PasswordHashValidator extends CipherStateBase {
   public PasswordHashValidator(PdfSecurityContext context, byte[] hashData) {
      super(context, (byte)20, hashData);
   }

   @Override
   public void processAsTls1() {
      // The TLS path hashes the collected bytes, then passes that digest and the owner key to the
      // prf of the key in signature slot B, producing 12 bytes to compare.
      byte[] userHash = this.readBytes(VariantConverter.toInt(this.size(), 11));
      HashAlgorithm method = new HashBase();
      byte[] toDigestUser = this.getContext().getByteStream().toByteArray();
      byte[] docDigest = method.computeHash(toDigestUser, 0, toDigestUser.length);
      byte[] hash = this.getContext().getSignatureSlotB().getKey().prf(this.getContext().getOwnerKey(), "", docDigest, 12);
      if (!this.checkHash(userHash, hash)) {
         throw new ProtocolAlertException((byte)51, ResourceStrings.decode(""));
      }
   }

   @Override
   public void processAsSsl3() {
      // The SSL3 path keys a CombinedHash with the owner key and hashes the collected bytes
      // followed by the marker integer. The temporary stream is cleared once it has been hashed.
      HashAlgorithm method = new CombinedHash(this.getContext().getOwnerKey());
      ByteStream3 stream = new ByteStream3();
      stream.writeBytes(this.getContext().getByteStream().toByteArray());
      // ASCII "CLNT" marker
      stream.writeInt(1129074260);
      method.transformFinalBlock(stream.toByteArray(), 0, VariantConverter.toInt(stream.length(), 11));
      stream.clear();
      byte[] ownerHash = this.readBytes(VariantConverter.toInt(this.size(), 11));
      byte[] digestHash = method.getHash();
      if (!this.checkHash(ownerHash, digestHash)) {
         throw new ProtocolAlertException((byte)51, ErrorMessages24.lookup(""));
      }
   }
}
