package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

public class PasswordHashValidator extends CipherStateBase {
   public PasswordHashValidator(PdfSecurityContext context, byte[] hashData) {
      super(context, (byte)20, hashData);
   }

   @Override
   public void processAsTls1() {
      byte[] userHash = this.readBytes(VariantConverter.toInt(this.size(), 11));
      HashAlgorithm method = new Digest();
      byte[] toDigestUser = this.getContext().getDocumentId().getBytes();
      byte[] docDigest = method.spr_________________________________76(toDigestUser, 0, toDigestUser.length);
      byte[] hash = this.getContext().getSettings().getEncryptor().computeKey(this.getContext().getFileId(), "", docDigest, 12);
      if (!this.checkHash(userHash, hash)) {
         throw new ProtocolAlertException((byte)51, ResourceStrings.decode(""));
      }
   }

   @Override
   public void processAsSsl3() {
      HashAlgorithm method = new KeyedDigest(this.getContext().getFileId());
      ByteStream3 stream = new ByteStream3();
      stream.write(this.getContext().getDocumentId().getBytes());
      // ASCII "CLNT" marker
      stream.writeInt(1129074260);
      method.spr_________________17(stream.toByteArray(), 0, VariantConverter.toInt(stream.length(), 11));
      stream.clear();
      byte[] ownerHash = this.readBytes(VariantConverter.toInt(this.size(), 11));
      byte[] digestHash = method.spr_________________________________74();
      if (!this.checkHash(ownerHash, digestHash)) {
         throw new ProtocolAlertException((byte)51, ErrorMessages24.lookup(""));
      }
   }
}
