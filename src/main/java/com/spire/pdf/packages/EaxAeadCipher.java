/*
 * Authenticated encryption over one block cipher in the EAX pattern, combining a MAC over the
 * cipher with the stream transform the cipher is wrapped in. init MACs a domain-0 block plus the
 * nonce into tagBuffer and uses it as the transform's IV; resetCipher opens a domain-1 MAC for
 * associated data; the first data call saves that in nonceMac and opens domain 2 for the
 * ciphertext. Input is buffered per block, and doFinal flushes the rest, XORs the three MACs into
 * the tag, then appends or checks it.
 */
package com.spire.pdf.packages;

public class EaxAeadCipher
  implements AeadCipher
{
  // domain tags: 0 for the nonce, 1 for the header, 2 for the ciphertext
  private static final byte N_DOMAIN = 0;
  private static final byte C_DOMAIN = 2;
  private static final byte H_DOMAIN = 1;
  private boolean forEncryption;
  private int blockSize;
  /**
   * Tag length in bytes: the parameters' bit length divided by 8, or without one half the MAC
   * output size.
   */
  private int macSize;
  private NonFeedbackTransformC cipher;
  private MacEngine mac;
  /**
   * MAC of the domain-1 block plus associated data, captured when the first data call closes the
   * header phase.
   */
  private byte[] nonceMac;
  private byte[] associatedData;
  private byte[] buffer;
  private int bufferOffset;
  /**
   * Kept after doFinal so getMac still returns it; only reset() clears it.
   */
  private byte[] tag;
  /**
   * MAC of the domain-0 block plus nonce, used both as the stream IV and in every tag.
   */
  private byte[] tagBuffer;
  /**
   * Set once the header MAC is read out; associated data is refused from then until the next
   * reset.
   */
  private boolean finished;

  public EaxAeadCipher(BlockCipher paramEaxAeadCipher)
  {
    this.blockSize = paramEaxAeadCipher.getBlockSize();
    this.mac = new CbcMac(paramEaxAeadCipher);

    this.tag = new byte[this.blockSize];
    this.nonceMac = new byte[this.mac.available()];
    this.tagBuffer = new byte[this.mac.available()];

    this.cipher = new NonFeedbackTransformC(paramEaxAeadCipher);
  }

  @Override
  public String getAlgorithmName()
  {
    return new StringBuilder().insert(0, this.cipher.getUnderlyingCipher().getAlgorithmName()).append(HexCodec2.decodeString("")).toString();
  }

  @Override
  public BlockCipher getUnderlyingCipher()
  {
    return this.cipher.getUnderlyingCipher();
  }

  @Override
  public void init(boolean paramBoolean, CipherParameters paramCipherParameters)
    throws IllegalArgumentException
  {
    this.forEncryption = paramBoolean;
    Object localObject3;
    byte[] arrayOfByte1;
    if ((paramCipherParameters instanceof SprmValue))
    {
      SprmValue localAeadParameters = (SprmValue)paramCipherParameters;

      arrayOfByte1 = localAeadParameters.getData();
      this.associatedData = localAeadParameters.getExtra();
      // The parameters give the tag length in bits, so 128 yields a 16-byte tag.
      this.macSize = (localAeadParameters.getOffset() / 8);
      localObject3 = localAeadParameters.getOwner();
    }
    else if ((paramCipherParameters instanceof ByteSlice3))
    {
      ByteSlice3 localParametersWithIV = (ByteSlice3)paramCipherParameters;

      arrayOfByte1 = localParametersWithIV.getData();
      this.associatedData = null;
      this.macSize = (this.mac.available() / 2);
      localObject3 = localParametersWithIV.getSource();
    }
    else
    {
      throw new IllegalArgumentException(HexCodec2.decodeString(""));
    }

    // Decryption buffers a block plus a tag's worth, so the last macSize bytes are never decrypted
    // before doFinal knows whether they are the tag.
    this.buffer = new byte[paramBoolean ? this.blockSize : this.blockSize + this.macSize];

    byte[] arrayOfByte2 = new byte[this.blockSize];
    this.mac.setParameter((CipherParameters)localObject3);

    arrayOfByte2[(this.blockSize - 1)] = 0;
    this.mac.write(arrayOfByte2, 0, this.blockSize);
    this.mac.write(arrayOfByte1, 0, arrayOfByte1.length);
    this.mac.read(this.tagBuffer, 0);

    this.cipher.init(true, new ByteSlice3(null, this.tagBuffer));

    // Reset also opens the associated-data MAC and feeds any associated data given with the
    // parameters.
    reset();
  }

  @Override
  public void processAADByte(byte paramByte)
  {
    if (this.finished)
    {
      throw new IllegalStateException(ExceptionMessages2.getMessage(""));
    }
    this.mac.writeByte(paramByte);
  }

  @Override
  public void processAADBytes(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    if (this.finished)
    {
      throw new IllegalStateException(ExceptionMessages2.getMessage(""));
    }

    this.mac.write(paramArrayOfByte, paramInt1, paramInt2);
  }

  private int processByte(byte paramByte, byte[] paramArrayOfByte, int paramInt)
  {
    this.buffer[(this.bufferOffset++)] = paramByte;

    if (this.bufferOffset == this.buffer.length)
    {
      // A full buffer releases exactly one block, so the output array needs blockSize bytes of
      // room at the offset.
      if (paramArrayOfByte.length < paramInt + this.blockSize)
      {
        throw new OutputLengthException(HexCodec2.decodeString(""));
      }

      int i = 0;

      // Both directions MAC the ciphertext: encryption after transforming, decryption before.
      if (this.forEncryption)
      {
        i = this.cipher.processBlock(this.buffer, 0, paramArrayOfByte, paramInt);
        this.mac.write(paramArrayOfByte, paramInt, this.blockSize);
      }
      else
      {
        this.mac.write(this.buffer, 0, this.blockSize);
        i = this.cipher.processBlock(this.buffer, 0, paramArrayOfByte, paramInt);
      }

      this.bufferOffset = 0;

      // when decrypting, keep the trailing bytes that may be the tag
      if (!this.forEncryption)
      {
        System.arraycopy(this.buffer, this.blockSize, this.buffer, 0, this.macSize);
        this.bufferOffset = this.macSize;
      }

      return i;
    }

    return 0;
  }

  @Override
  public int processBytes(byte[] paramArrayOfByte1, int paramInt1, int paramInt2, byte[] paramArrayOfByte2, int paramInt3)
    throws InvalidDataException
  {
    ensureInitialised();

    if (paramArrayOfByte1.length < paramInt1 + paramInt2)
    {
      throw new InvalidDataException(ExceptionMessages2.getMessage(""));
    }

    int i = 0;

    for (int j = 0; j != paramInt2; j++)
    {
      // The output offset advances only by what each released block wrote.
      i += processByte(paramArrayOfByte1[(paramInt1 + j)], paramArrayOfByte2, paramInt3 + i);
    }

    return i;
  }

  @Override
  public int update(byte paramByte, byte[] paramArrayOfByte, int paramInt)
    throws InvalidDataException
  {
    ensureInitialised();
    return processByte(paramByte, paramArrayOfByte, paramInt);
  }

  @Override
  public int doFinal(byte[] paramArrayOfByte, int paramInt)
    throws IllegalStateException, CipherException
  {
    ensureInitialised();

    // j is the count of unprocessed bytes; the offset is cleared first so the next message starts
    // empty.
    int j = this.bufferOffset;
    byte[] arrayOfByte = new byte[this.buffer.length];
    this.bufferOffset = 0;

    if (this.forEncryption)
    {
      if (paramArrayOfByte.length < paramInt + j + this.macSize)
      {
        throw new OutputLengthException(HexCodec2.decodeString(""));
      }

      // The zero-padded buffer is transformed as a whole block, but only the first j bytes are
      // kept and MACed.
      this.cipher.processBlock(this.buffer, 0, arrayOfByte, 0);
      System.arraycopy(arrayOfByte, 0, paramArrayOfByte, paramInt, j);
      this.mac.write(arrayOfByte, 0, j);

      mixTag();
      System.arraycopy(this.tag, 0, paramArrayOfByte, paramInt + j, this.macSize);
      resetCipher(false);

      // Example: 5 leftover bytes with an 8-byte tag return 13.
      return j + this.macSize;
    }

    if (paramArrayOfByte.length < paramInt + j - this.macSize)
    {
      throw new OutputLengthException(ExceptionMessages2.getMessage(""));
    }

    // Fewer held bytes than a tag means input ended before a full tag arrived.
    if (j < this.macSize)
    {
      throw new CipherException(HexCodec2.decodeString(""));
    }

    int i = 0;
    // Only bytes ahead of the trailing tag are MACed and decrypted; with exactly macSize held
    // bytes no plaintext remains.
    if (j > this.macSize)
    {
      this.mac.write(this.buffer, 0, j - this.macSize);
      this.cipher.processBlock(this.buffer, 0, arrayOfByte, 0);
      System.arraycopy(arrayOfByte, 0, paramArrayOfByte, paramInt, j - this.macSize);
      i = j - this.macSize;
    }

    mixTag();
    // The received tag sits right after the last ciphertext byte in the buffer.
    if (!tagMatches(this.buffer, j - this.macSize))
    {
      throw new CipherException(ExceptionMessages2.getMessage(""));
    }

    // Passing false keeps the tag for getMac while readying the cipher for another message under
    // the same init parameters.
    resetCipher(false);

    return i;
  }

  @Override
  public byte[] getMac()
  {
    byte[] arrayOfByte = new byte[this.macSize];

    System.arraycopy(this.tag, 0, arrayOfByte, 0, this.macSize);

    return arrayOfByte;
  }

  @Override
  public int getUpdateOutputSize(int paramInt)
  {
    // Example decrypting with 16-byte blocks and an 8-byte tag: 30 new bytes and an empty buffer
    // give 22 after the tag, rounded down to 16.
    int i = paramInt + this.bufferOffset;

    if (!this.forEncryption)
    {
      if (i < this.macSize)
      {
        return 0;
      }
      i -= this.macSize;
    }

    return i - i % this.blockSize;
  }

  @Override
  public int getOutputSize(int paramInt)
  {
    int i = paramInt + this.bufferOffset;

    if (this.forEncryption)
    {
      // Encryption adds the tag; decryption removes it and returns zero rather than a negative
      // size.
      return i + this.macSize;
    }

    return i < this.macSize ? 0 : i - this.macSize;
  }

  public int getBlockSize()
  {
    return this.cipher.getBlockSize();
  }

  @Override
  public void reset()
  {
    resetCipher(true);
  }

  private void resetCipher(boolean paramBoolean)
  {
    this.cipher.reset();
    this.mac.reset();

    this.bufferOffset = 0;
    ByteArrays.fill(this.buffer, (byte)0);

    if (paramBoolean)
    {
      ByteArrays.fill(this.tag, (byte)0);
    }

    // Opens the domain-1 MAC; associated data from init is fed again so each message authenticates
    // it.
    byte[] arrayOfByte = new byte[this.blockSize];
    arrayOfByte[(this.blockSize - 1)] = 1;
    this.mac.write(arrayOfByte, 0, this.blockSize);

    this.finished = false;

    if (this.associatedData != null)
    {
      processAADBytes(this.associatedData, 0, this.associatedData.length);
    }
  }

  // compares without an early exit
  private boolean tagMatches(byte[] paramArrayOfByte, int paramInt)
  {
    int i = 0;

    for (int j = 0; j < this.macSize; j++)
    {
      i |= this.tag[j] ^ paramArrayOfByte[(paramInt + j)];
    }

    return i == 0;
  }

  private void ensureInitialised()
  {
    if (!this.finished)
    {
      this.finished = true;
      // Reading the associated-data MAC ends that phase; the domain-2 block then begins the
      // ciphertext MAC.
      this.mac.read(this.nonceMac, 0);

      byte[] arrayOfByte = new byte[this.blockSize];
      arrayOfByte[(this.blockSize - 1)] = 2;
      this.mac.write(arrayOfByte, 0, this.blockSize);
    }
  }

  private void mixTag()
  {
    byte[] arrayOfByte = new byte[this.blockSize];
    this.mac.read(arrayOfByte, 0);

    // The tag is tagBuffer XOR nonceMac XOR the ciphertext MAC just read.
    for (int i = 0; i < this.tag.length; i++)
      this.tag[i] = ((byte)(this.tagBuffer[i] ^ this.nonceMac[i] ^ arrayOfByte[i]));
  }
}
