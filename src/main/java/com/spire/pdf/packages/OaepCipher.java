/*
 * Pads and masks a block around a key operation, and reverses that on decryption. init picks
 * public or private key parameters and copies a digest, key size, block size and exponent from
 * them, so it must run before either block method. encryptBlock appends label bytes to the input,
 * masks that block with a counter-mode stream seeded by a random seed, and hides the seed with a
 * hash of the masked block. The result is split into parts for PairCalculator. decryptBlock
 * rebuilds the same layout from the key operation's output and undoes both masks. Both block
 * methods reuse the one digest instance.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class OaepCipher
  implements BlockCipher2
{
  private Digest digest;
  private int blockSizeBits;
  private int keySizeBits;
  private int exponent;
  private SecureRandom random;
  public CipherParameters3 key;
  public static final String EMPTY_LABEL = "";
  private static final String EMPTY_TEXT = "";
  public static final byte[] EMPTY_LABEL_BYTES = CipherMessages.decodeString("").getBytes();

  public void initFromKey(RsaPrivateParams2 keyParam)
  {
    this.digest = keyParam.getDigestInfo().getDigest();
    this.keySizeBits = keyParam.getKeySizeBits();
    this.blockSizeBits = keyParam.getBlockSizeBits();
    this.exponent = keyParam.getExponent();
  }

  /**
   * For encryption, the parameters must be RSA public parameters, either bare (a new SecureRandom
   * is made) or wrapped with their own random source; for decryption they must be private
   * parameters, and other types fail the cast.
   */
  @Override
  public void init(boolean forEncryption, CipherParameters params)
  {
    if (forEncryption)
    {
      if ((params instanceof ParametersWithRandom))
      {
        ParametersWithRandom params_with_random = (ParametersWithRandom)params;

        this.random = params_with_random.getRandom();
        this.key = ((RsaPublicParams)params_with_random.getSource());
        loadKeyParams((RsaPublicParams)this.key);
      }
      else
      {
        this.random = new SecureRandom();
        this.key = ((RsaPublicParams)params);
        loadKeyParams((RsaPublicParams)this.key);
      }
    }
    else
    {
      this.key = ((RsaPrivateParams2)params);
      initFromKey((RsaPrivateParams2)this.key);
    }
  }

  private void loadKeyParams(RsaPublicParams pub)
  {
    this.digest = pub.getDigestInfo().getDigest();
    this.keySizeBits = pub.getKeySizeBits();
    this.blockSizeBits = pub.getBlockSizeBits();
    this.exponent = pub.getExponent();
  }

  /**
   * Null or any other parameter type fails both instanceof tests and ends in
   * IllegalArgumentException.
   */
  public int keyBitsOf(CipherParameters3 key) {
    if ((key instanceof RsaPublicParams)) {
      return ((RsaPublicParams)key).getKeySizeBits();
    }
    if ((key instanceof RsaPrivateParams2)) {
      return ((RsaPrivateParams2)key).getKeySizeBits();
    }
    throw new IllegalArgumentException(VerticalRange.unscrambleLabel(""));
  }

  @Override
  public byte[] encryptBlock(byte[] inputBytes)
          throws Exception
  {
    // byteLength is the digest output size and sets the seed length; digestSize is blockSizeBits
    // in bytes; modulusSize is (bitLength - 1) >> 3, so a 1024-bit modulus gives 127.
    int byteLength = this.digest.getDigestSize();

    int digestSize = this.blockSizeBits >> 3;

    int modulusSize = BitMath.modulusOf(this.keySizeBits, this.exponent).bitLength() - 1 >> 3;

    // maxLength is the message capacity; longer input widens the block instead of failing, and the
    // excess of k bytes comes back below as toDrop = k, while input that fits gives toDrop = 0.
    int maxLength = digestSize + modulusSize - byteLength - EMPTY_LABEL_BYTES.length;

    if (inputBytes.length > maxLength)
    {
      maxLength = inputBytes.length;
    }

    int dbSize = maxLength + EMPTY_LABEL_BYTES.length;
    int toDrop = dbSize + byteLength - digestSize - modulusSize;

    byte[] dBlock = new byte[dbSize];

    // Block layout is the input at the front, zero bytes up to maxLength, then the label bytes at
    // the end.
    System.arraycopy(inputBytes, 0, dBlock, 0, inputBytes.length);
    System.arraycopy(EMPTY_LABEL_BYTES, 0, dBlock, maxLength, EMPTY_LABEL_BYTES.length);

    byte[] sBlock = new byte[byteLength];

    this.random.nextBytes(sBlock);

    CounterModeCipherStream mGen = new CounterModeCipherStream(new BlockCipherEngine2());

    mGen.feed(sBlock);

    byte[] dBlockMask = new byte[dBlock.length];

    mGen.update(dBlockMask);

    // XORing the stream output into the buffer in place makes dBlockMask the masked data block.
    for (int i = dBlockMask.length - 1; i >= 0; i--) {
      dBlockMask[i] = ((byte)(dBlockMask[i] ^ dBlock[i]));
    }

    byte[] dBlockHash = new byte[this.digest.getDigestSize()];

    // Hashing the masked block and XORing the hash with the seed hides the seed; decryptBlock
    // recovers the seed this way before it can regenerate the stream.
    this.digest.update(dBlockMask, 0, dBlockMask.length);
    this.digest.doFinal(dBlockHash, 0);

    for (int i = 0; i != dBlockHash.length; i++) {
      dBlockHash[i] = ((byte)(dBlockHash[i] ^ sBlock[i]));
    }

    // inputBlock has byteLength + dbSize bytes, which equals toDrop + modulusSize + digestSize, so
    // the three copies below partition it exactly.
    byte[] inputBlock = ByteUtils.concat(dBlockHash, dBlockMask);

    byte[] discarded = new byte[0];
    if (toDrop > 0)
    {
      discarded = new byte[toDrop];
      System.arraycopy(inputBlock, 0, discarded, 0, toDrop);
    }

    byte[] xBytes = new byte[modulusSize];
    System.arraycopy(inputBlock, toDrop, xBytes, 0, modulusSize);

    byte[] trailingBytes = new byte[digestSize];
    System.arraycopy(inputBlock, toDrop + modulusSize, trailingBytes, 0, digestSize);

    // The trailing digestSize bytes become x and the middle modulusSize bytes are masked; both go
    // through the public-key operation, and any dropped leading bytes are prepended to its output
    // unchanged.
    IntSet x = IntSet.fromBytes(this.blockSizeBits, trailingBytes);

    IntSet masked = MaskGenerator.mask(this.keySizeBits, this.exponent, xBytes);

    byte[] result = PairCalculator.exponentiate((RsaPublicParams)this.key, x, masked).getBytes();

    if (toDrop > 0)
      return ByteUtils.concat(discarded, result);

    return result;
  }

  @Override
  public byte[] decryptBlock(byte[] inputBytes)
          throws Exception
  {
    // The last keySizeBits/8 bytes carry the key operation's output; any bytes before them are the
    // prefix that encryptBlock prepended, and they bypass the key operation.
    int inputSizeBytes = this.keySizeBits >> 3;

    if (inputBytes.length < inputSizeBytes)
    {
      throw new Exception(CipherMessages.decodeString(""));
    }

    int byteLength = this.digest.getDigestSize();

    int digestSize = this.blockSizeBits >> 3;

    byte[] firstBytes;
    byte[] inputBlock;
    if (inputBytes.length - inputSizeBytes > 0)
    {
      byte[][] tokens = ByteUtils.split(inputBytes, inputBytes.length - inputSizeBytes);
      firstBytes = tokens[0];
      inputBlock = tokens[1];
    }
    else
    {
      firstBytes = new byte[0];
      inputBlock = inputBytes;
    }

    IntSet c = IntSet.fromBytes(this.keySizeBits, inputBlock);

    // x is cut to at most digestSize bytes and y is unmasked after the prefix, rebuilding
    // encryptBlock's order: prefix, middle part, trailing part.
    IntSet[] xyPair = PairCalculator.deriveRoundValues((RsaPrivateParams2)this.key, c);

    byte[] xBytes = xyPair[0].getBytes();

    IntSet y = xyPair[1];

    if (xBytes.length > digestSize)
      xBytes = ByteUtils.copyOfRange(xBytes, 0, digestSize);
    byte[] yBytes;
    yBytes = ByteUtils.concat(firstBytes, MaskGenerator.unmask(this.keySizeBits, this.exponent, y));

    xBytes = ByteUtils.concat(yBytes, xBytes);

    // After the first byteLength bytes, which hold the hidden seed, the remaining schemeSize bytes
    // are the masked data block.
    int schemeSize = xBytes.length - byteLength;

    byte[][] rawParts = ByteUtils.split(xBytes, byteLength);

    byte[] mBlock = rawParts[0];

    byte[] dBlockMask = rawParts[1];

    // The hash of the masked block is recomputed and XORed with the first part to recover the
    // seed, which regenerates the same stream to unmask the block.
    byte[] sSegment = new byte[this.digest.getDigestSize()];

    this.digest.update(dBlockMask, 0, dBlockMask.length);
    this.digest.doFinal(sSegment, 0);

    for (int i = 0; i != sSegment.length; i++) {
      sSegment[i] = ((byte)(sSegment[i] ^ mBlock[i]));
    }

    CounterModeCipherStream mGen = new CounterModeCipherStream(new BlockCipherEngine2());

    mGen.feed(sSegment);

    byte[] dBlock = new byte[schemeSize];

    mGen.update(dBlock);

    for (int i = dBlock.length - 1; i >= 0; i--) {
      dBlock[i] = ((byte)(dBlock[i] ^ dBlockMask[i]));
    }

    if (dBlock.length < schemeSize)
    {
      throw new Exception(VerticalRange.unscrambleLabel(""));
    }

    // The last label-length bytes must match the label bytes or an exception is thrown; everything
    // before them, including the zero padding, is returned.
    byte[][] dBlockMaskSplit = ByteUtils.split(dBlock, schemeSize - EMPTY_LABEL_BYTES.length);
    byte[] decryptedInput = dBlockMaskSplit[0];

    if (!ByteUtils.areEqual(dBlockMaskSplit[1], EMPTY_LABEL_BYTES))
    {
      throw new Exception(CipherMessages.decodeString(""));
    }

    return decryptedInput;
  }
}
