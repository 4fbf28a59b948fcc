/*
 * Exposes SHA1Internal through the SHA1 base class, forwarding hashing, finalizing and resetting
 * while keeping the base's state field in step.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.SHA1;
import com.spire.ms.System.Security.Cryptography.SHA1Internal;

public class Sha1Adapter extends SHA1
{
   private SHA1Internal innerSha1 = new SHA1Internal();
   
   @Override
   public void hashCore(byte[] array, int ibStart, int cbSize)
   {
      // state is 1 while data is being hashed and returns to 0 once the hash is finalized.
      super.state = 1;
      innerSha1.hashCore(array, ibStart, cbSize);   
   }
   
   @Override
   public byte[] hashFinal()
   {
      super.state = 0;
      return innerSha1.hashFinal();
   }
   
   @Override
   public void initialize()
   {
      // Only the inner hasher is reset; the base state field is left as it is.
      innerSha1.initialize();
   }
}
