/*
 * Cipher variant with id 3 that accepts only PrivateKey2 keys. For a given index it builds a
 * DsaSigner4 over an EcdsaCore, using the digest that ByteReader4 creates for that index.
 */
package com.spire.pdf.packages;

public class TypedObjectFactory extends AeadCipherBase {
   public TypedObjectFactory() {
      super();
   }

   @Override
   public short getCipherId() {
      return 3;
   }

   @Override
   public boolean isEncryptionEnabled(ContextBase key) {
      return key instanceof PrivateKey2;
   }

   @Override
   public DsaEngine createEngine(short idx) {
      return new DsaSigner4(new EcdsaCore(ByteReader4.createDigest(idx)));
   }
}
