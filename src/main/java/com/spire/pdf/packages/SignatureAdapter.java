/*
 * Fits an EC signature into the SignatureSpi interface: each init resets the digest and sets up
 * DsaSigner4 for signing or verifying, each update feeds the digest, and engineSign or
 * engineVerify finishes the digest and signs or checks the hash. Signatures are 64 bytes in two
 * 32-byte halves; parameter calls all throw UnsupportedOperationException.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;

public class SignatureAdapter extends SignatureSpi implements AlgorithmIds {

   /**
    * Shared by every call; each init resets it and each sign or verify ends it with doFinal.
    */
   private Digest digest;
   private DsaEngine signer;

   public void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
      ContextBase param;
      SignatureAdapter adapter;
      // ECPublicKey and Gost3410PublicKey are converted directly; any other key is re-read from
      // its encoded form and must turn out to be an ECPublicKey.
      if(publicKey instanceof ECPublicKey) {
         param = EcKeys.fromPublicKey(publicKey);
         adapter = this;
      } else if(publicKey instanceof Gost3410PublicKey) {
         param = EcKeyConverter.convertPublic(publicKey);
         adapter = this;
      } else {
         try {
            byte[] encoded = publicKey.getEncoded();
            DerSequencePair str = DerSequencePair.getInstance(encoded);
            publicKey = DerKeyReader.readPublicKey(str);
            if(!(publicKey instanceof ECPublicKey)) {
               throw new InvalidKeyException(ErrorCatalog.lookup(""));
            }

            param = EcKeys.fromPublicKey(publicKey);
            adapter = this;
         } catch (Exception e) {
            throw new InvalidKeyException(CipherFactory2.decodeText(""));
         }
      }

      adapter.digest.reset();
      this.signer.init(false, param);
   }

   public void engineUpdate(byte[] input, int offset, int length) throws SignatureException {
      this.digest.update(input, offset, length);
   }

   public void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
      ContextBase param;
      SignatureAdapter adapter;
      if(privateKey instanceof ECPrivateKey) {
         param = EcKeys.fromPrivateKey(privateKey);
         adapter = this;
      } else {
         // Every key that is not an ECPrivateKey goes through EcKeyConverter.convertPrivate.
         param = EcKeyConverter.convertPrivate(privateKey);
         adapter = this;
      }

      adapter.digest.reset();
      // appRandom is the SecureRandom SignatureSpi keeps from initSign(key, random); when present
      // it is passed to the signer along with the key.
      if(this.appRandom != null) {
         this.signer.init(true, new ParametersWithRandom(param, this.appRandom));
      } else {
         this.signer.init(true, param);
      }
   }

   public byte[] engineSign() throws SignatureException {
      byte[] hash = new byte[this.digest.getDigestSize()];
      this.digest.doFinal(hash, 0);

      byte[] rv;
      try {
         BigInteger[] ex = this.signer.generateSignature(hash);
         // Worked case: a 33-byte value starting with 0 drops that byte and fills its whole half;
         // a 31-byte value is copied one byte in, leaving a zero byte in front.
         rv = new byte[64];
         byte[] r = ex[0].toByteArray();
         byte[] s = ex[1].toByteArray();
         // s fills bytes 0-31 and r bytes 32-63, each right-aligned without a sign byte
         if(s[0] != 0) {
            System.arraycopy(s, 0, rv, 32 - s.length, s.length);
         } else {
            System.arraycopy(s, 1, rv, 32 - (s.length - 1), s.length - 1);
         }

         if(r[0] != 0) {
            System.arraycopy(r, 0, rv, 64 - r.length, r.length);
         } else {
            System.arraycopy(r, 1, rv, 64 - (r.length - 1), r.length - 1);
         }
      } catch (Exception e) {
         throw new SignatureException(e.toString());
      }

      return rv;
   }

   /**
    * Needs at least 64 bytes, read as two unsigned 32-byte numbers; a shorter array becomes a
    * SignatureException, extra bytes are ignored, and the value from bytes 32-63 is passed first,
    * matching where engineSign stores ex[0].
    */
   public boolean engineVerify(byte[] sigBytes) throws SignatureException {
      byte[] hash = new byte[this.digest.getDigestSize()];
      this.digest.doFinal(hash, 0);

      BigInteger[] sig;
      try {
         byte[] s = new byte[32];
         byte[] r = new byte[32];
         System.arraycopy(sigBytes, 0, r, 0, 32);
         System.arraycopy(sigBytes, 32, s, 0, 32);
         sig = new BigInteger[]{new BigInteger(1, s), new BigInteger(1, r)};
      } catch (Exception e) {
         throw new SignatureException(ErrorCatalog.lookup(""));
      }

      return this.signer.verifySignature(hash, sig[0], sig[1]);
   }

   public Object engineGetParameter(String param) {
      throw new UnsupportedOperationException(ErrorCatalog.lookup(""));
   }

   public void engineSetParameter(String param, Object value) {
      throw new UnsupportedOperationException(CipherFactory2.decodeText(""));
   }

   public void engineSetParameter(AlgorithmParameterSpec params) {
      throw new UnsupportedOperationException(CipherFactory2.decodeText(""));
   }

   public void engineUpdate(byte b) throws SignatureException {
      this.digest.update(b);
   }

    public SignatureAdapter() {
        this.digest = new Sha256Digest();
        this.signer = new DsaSigner4();
    }
}
