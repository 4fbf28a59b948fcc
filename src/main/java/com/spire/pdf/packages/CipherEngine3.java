/*
 * Computes a digest over the data passed to update and updateByte, and on finishEncryption runs
 * that digest through the block cipher. finishDecryption instead runs the cipher on the bytes it
 * is given and ignores the digest. Calls go init, then the updates, then the finish method that
 * matches the direction chosen in init; the other finish method throws IllegalStateException.
 * Cipher failures while finishing are printed and give a null result.
 */
package com.spire.pdf.packages;

public class CipherEngine3 {
   private boolean encrypting;
   private final Digest buffer;
   private final BlockCipher2 engine;

   public void reset() {
      this.buffer.reset();
   }

   public CipherEngine3(BlockCipher2 engine, Digest buffer) {
      this.engine = engine;
      this.buffer = buffer;
   }

   /**
    * When params is a SecureRandomParams, the key is taken from inside it, yet the engine still
    * receives params as given, wrapper included. Encrypting needs a key whose isPrivate is false
    * and decrypting one whose isPrivate is true; a mismatch throws before the digest or engine is
    * touched.
    */
   public void init(boolean encrypting, CipherParameters params) {
      this.encrypting = encrypting;
      ContextBase k;
      if (params instanceof SecureRandomParams) {
         SecureRandomParams p1 = (SecureRandomParams)params;
         k = (ContextBase)p1.getParameters();
      } else {
         k = (ContextBase)params;
      }

      if (encrypting && k.isPrivate()) {
         throw new IllegalArgumentException(GraphicsState3.unscrambleString(""));
      } else if (!encrypting && !k.isPrivate()) {
         throw new IllegalArgumentException(AllocationLimitException.xorDecode(""));
      } else {
         // Clearing the digest here keeps bytes from an earlier use out of the next result.
         this.reset();
         this.engine.init(encrypting, params);
      }
   }

   public void update(byte[] in, int inOff, int inLen) {
      this.buffer.update(in, inOff, inLen);
   }

   public void updateByte(byte b) {
      this.buffer.update(b);
   }

   public byte[] finishEncryption() {
      if (!this.encrypting) {
         throw new IllegalStateException(GraphicsState3.unscrambleString(""));
      } else {
         // The buffer is sized by the digest, so the cipher encrypts exactly one complete digest
         // value.
         byte[] signature = new byte[this.buffer.getDigestSize()];
         this.buffer.doFinal(signature, 0);

         byte[] e;
         try {
            e = this.engine.encryptBlock(signature);
         } catch (Exception ex) {
            ex.printStackTrace();
            e = null;
         }

         return e;
      }
   }

   public byte[] finishDecryption(byte[] inBytes) {
      if (this.encrypting) {
         throw new IllegalStateException(AllocationLimitException.xorDecode(""));
      } else {
         byte[] e = null;

         try {
            e = this.engine.decryptBlock(inBytes);
         } catch (Exception ex) {
            ex.printStackTrace();
         }

         return e;
      }
   }
}
