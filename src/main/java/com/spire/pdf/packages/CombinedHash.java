/*
 * Feeds all hashed data into MD5 and SHA-1 side by side and finishes each digest with a keyed
 * two-pass construction. The inner pass hashes the data, then the secret, then an inner pad. The
 * outer pass hashes the secret, an outer pad and the inner digest. reset clears both digests and
 * rebuilds the pads, and computeHash calls it at the end, so the next message starts fresh.
 * verifyRsa and signRsa apply RSA to the value getHash returns.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.System.Security.Cryptography.MD5;
import com.spire.ms.System.Security.Cryptography.RSA;
import com.spire.ms.System.Security.Cryptography.SHA1;

public class CombinedHash extends HashAlgorithm
{
  private HashAlgorithm md5 = MD5.create();

  private HashAlgorithm sha1 = SHA1.create();

  private byte[] secret;

  private byte[] sha1InnerPad;

  private byte[] sha1OuterPad;

  private byte[] md5InnerPad;

  private byte[] md5OuterPad;

  private boolean initialized;

  public CombinedHash(byte[] secret) 
  {
  	// Reported size is the sum of the two digests' sizes, matching the 16 + 20 byte output.
  	hashSizeValue = this.md5.getHashSize() + this.sha1.getHashSize();

	this.secret = secret;
	reset();
  }

  @Override
  public void hashCore(byte[] input, int offset, int count) {
    if (!this.initialized) {
      this.initialized = true;
    }
    // The input array is passed as its own output target, so no separate buffer is needed.
    this.md5.transformBlock(input, offset, count, input, offset);

    this.sha1.transformBlock(input, offset, count, input, offset);
  }

  @Override
  public byte[] computeHash() 
  {
    if (!this.initialized) {
      this.initialized = true;
    }
    // This continues the running MD5 state, giving an inner digest of data, then secret, then
    // inner pad.
    this.md5.transformBlock(this.secret, 0, this.secret.length, this.secret, 0);

    this.md5.transformFinalBlock(this.md5InnerPad, 0, this.md5InnerPad.length);
    byte[] md5Hash = this.md5.getHash();

    // The digest is cleared so the outer pass starts a new hash of secret, outer pad and inner
    // digest.
    this.md5.reset();
    this.md5.transformBlock(this.secret, 0, this.secret.length, this.secret, 0);

    this.md5.transformBlock(this.md5OuterPad, 0, this.md5OuterPad.length, this.md5OuterPad, 0);

    this.md5.transformFinalBlock(md5Hash, 0, md5Hash.length);

    // This is the same two-pass sequence for SHA-1, using its 40-byte pads.
    this.sha1.transformBlock(this.secret, 0, this.secret.length, this.secret, 0);

    this.sha1.transformFinalBlock(this.sha1InnerPad, 0, this.sha1InnerPad.length);
    byte[] sha1Hash = this.sha1.getHash();

    this.sha1.reset();
    this.sha1.transformBlock(this.secret, 0, this.secret.length, this.secret, 0);

    this.sha1.transformBlock(this.sha1OuterPad, 0, this.sha1OuterPad.length, this.sha1OuterPad, 0);

    this.sha1.transformFinalBlock(sha1Hash, 0, sha1Hash.length);

    // This resets both digests and the pads so the instance can hash another message.
    reset();

    // 16 bytes of MD5 followed by 20 bytes of SHA-1
    byte[] output = new byte[36];

    ArrayUtil.copy(ArrayUtil.wrap(this.md5.getHash()), 0, ArrayUtil.wrap(output), 0, 16);

    ArrayUtil.copy(ArrayUtil.wrap(this.sha1.getHash()), 0, ArrayUtil.wrap(output), 16, 20);

    return output;
  }

  @Override
  public void reset() {
    this.md5.reset();
    this.sha1.reset();

    InitPads();
    this.initialized = false;
  }

  private void InitPads() 
  {
    // MD5 uses 48 pad bytes and SHA-1 uses 40; inner bytes are 0x36 (54) and outer bytes are 0x5C
    // (92).
    this.md5InnerPad = new byte[48];
    this.md5OuterPad = new byte[48];
    int i = 0; for (int l = 48; i < l; i++) {
      this.md5InnerPad[i] = 54;
      this.md5OuterPad[i] = 92;
    }

    this.sha1InnerPad = new byte[40];
    this.sha1OuterPad = new byte[40];
    int j = 0; for (int l = 40; j < l; j++) {
      this.sha1InnerPad[j] = 54;
      this.sha1OuterPad[j] = 92;
    }
  }

  /**
   * Verifies against the value from getHash, so the combined hash must already be finished on this
   * instance.
   */
  public boolean verifyRsa(RSA rsa, byte[] rgbSignature)
  {
    if (rsa == null) {
      throw new InvalidKeySizeException(BooleanConverter.decode(""));
    }
      if (rgbSignature == null) {
	throw new NullArgumentException(SharedTemplateRegistry.decode(""));
      }

    SignatureVerifier3 formatter = new SignatureVerifier3(rsa);
    formatter.setHashAlgorithm(BooleanConverter.decode(""));
    return formatter.verifySignature(getHash(), rgbSignature);
  }

  /**
   * Like verifyRsa, this signs whatever getHash currently returns, so hashing must be complete
   * first.
   */
  public byte[] signRsa(RSA rsa)
  {
    if (rsa == null) {
      throw new InvalidKeySizeException(SharedTemplateRegistry.decode(""));
    }

    RsaSignatureFormatter formatter = new RsaSignatureFormatter(rsa);
    formatter.setHashAlgorithm(BooleanConverter.decode(""));
    return formatter.signData(getHash());
  }
}
