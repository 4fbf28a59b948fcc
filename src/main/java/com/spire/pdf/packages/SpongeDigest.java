/*
 * Computes a sponge-based digest over a 1600-bit state held as 200 bytes, permuted in 24 rounds of
 * theta, rho, pi, chi and iota on 25 64-bit lanes. update feeds bytes through absorbBits and
 * absorb, which XOR each full rate-sized block into stateBuffer and permute it; partial blocks
 * wait in rateBuffer. doFinal pads once via applyPadding, squeezes outputBits bits from the rate
 * part of the state through flush, then resets for reuse. The rate and digest length are set only
 * by configure.
 */
package com.spire.pdf.packages;


public class SpongeDigest
  implements CountableSource
{
  /**
   * Lane i occupies bytes 8i to 8i+7, least significant byte first.
   */
  private byte[] stateBuffer = new byte[200];
  /**
   * Message bits waiting in rateBuffer; set back to 0 whenever a block is emitted.
   */
  private int bitsBuffered;
  private static int[] rotationOffsets = computeRotationOffsets();
  private boolean padded;
  private byte[] oneByte;
  private byte[] blockBuffer;
  /**
   * Before padding this collects a partial input block; after padding it holds the rate part of
   * the state from which output is copied.
   */
  private byte[] rateBuffer = new byte[192];
  /**
   * Scratch arrays for pi, theta and chi; they carry nothing between permutations, so the copy
   * constructor leaves them fresh.
   */
  public long[] stateLanes = new long[25];
  /**
   * Output bits still unread in rateBuffer; flush permutes again when this reaches 0.
   */
  private int squeezeOffset;
  public long[] columnParity = new long[5];
  private int outputBits;
  private int rateBits;
  public long[] chiRow = new long[5];
  private static long[] ROUND_CONSTANTS = computeRoundConstants();

  /**
   * Row by row, each lane becomes a ^ (~b & c), with b and c the next two lanes of the row.
   * Results go to chiRow first because every new value must be computed from the unmodified row.
   */
  private void chi(long[] lanes)
  {
    for (int y = 0; y < 5; y++)
    {
      for (int x = 0; x < 5; x++)
      {
        this.chiRow[x] = (lanes[(x + 5 * y)] ^ ~lanes[((x + 1) % 5 + 5 * y)] & lanes[((x + 2) % 5 + 5 * y)]);
      }

      for (int x = 0; x < 5; x++)
      {
        lanes[(x + 5 * y)] = this.chiRow[x];
      }
    }
  }

  /**
   * Rejects any split not summing to 1600 or whose rate is not a positive multiple of 64 below
   * 1600. It then zeroes the buffers and sets outputBits to capacity/2; for example 1088/512 gives
   * a 256-bit digest and 136-byte blocks.
   */
  private void initSponge(int rate, int capacity)
  {
    if (rate + capacity != 1600)
    {
    	throw new IllegalStateException(ResourceStrings.decode(""));
    }
    if ((rate <= 0) || (rate >= 1600) || (rate % 64 != 0))
    {
    	throw new IllegalStateException(StringCodec.decodeString(""));
    }

    this.rateBits = rate;
    this.outputBits = 0;

    ByteArrays.fill(this.stateBuffer, (byte)0);
    ByteArrays.fill(this.rateBuffer, (byte)0);
    this.bitsBuffered = 0;
    this.padded = false;
    this.squeezeOffset = 0;

    this.outputBits = (capacity / 2);
    this.blockBuffer = new byte[rate / 8];
    this.oneByte = new byte[1];
  }

  /**
   * Whole bytes go straight to absorb; a trailing fraction of a byte is shifted to the low bits of
   * a one-byte array and absorbed with its bit count. update always passes a multiple of 8 bits.
   */
  private void absorbBits(byte[] data, int off, long length)
  {
    if (length % 8L == 0L)
    {
      absorb(data, off, length);
    }
    else
    {
      absorb(data, off, length - length % 8L);

      byte[] partialByte = new byte[1];
      partialByte[0] = ((byte)(data[(off + (int)(length / 8L))] >> (int)(8L - length % 8L)));

      absorb(partialByte, off, length % 8L);
    }
  }

  /**
   * Packs bytes little-endian into 25 lanes, so byte j of a lane lands in bits 8j to 8j+7.
   */
  private void bytesToLanes(long[] lanes, byte[] bytes)
  {
    for (int i = 0; i < 25; i++)
    {
      lanes[i] = 0L;
      int off = i * 8;
      for (int j = 0; j < 8; j++)
      {
        lanes[i] |= (long)(bytes[(off + j)] & 0xFF) << 8 * j; 
      }
    }
  }

  /**
   * Returns the register's current low bit, shifts left, and XORs in 0x71 when the bit shifted out
   * was set.
   */
  private static boolean lfsrStep(byte[] r) {
    boolean result = (r[0] & 0x1) != 0;
    if ((r[0] & 0x80) != 0) {
      r[0] = ((byte)(r[0] << 1 ^ 0x71));
    } else {
      r[0] = ((byte)(r[0] << 1));
    }
    return result;
  }

  @Override
  public void update(byte[] input, int inOff, int len)
  {
    absorbBits(input, inOff, len * 8L);
  }

  /**
   * Unpacks, permutes and repacks in place; data needs at least 200 bytes, since both conversions
   * touch 25 lanes.
   */
  private void processBlock(byte[] data)
  {
    long[] lanes = new long[data.length / 8];
    bytesToLanes(lanes, data);
    permute(lanes);
    lanesToBytes(data, lanes);
  }

  @Override
  public int getCount()
  {
    return this.rateBits / 8;
  }

  private void rho(long[] lanes)
  {
    for (int x = 0; x < 5; x++)
    {
      for (int y = 0; y < 5; y++)
      {
        int idx = x + 5 * y;
        // A zero offset is skipped because Java masks shift counts to six bits, so lane >>> 64
        // returns the lane itself and the XOR would zero it.
        lanes[idx] = (rotationOffsets[idx] != 0 ? lanes[idx] << rotationOffsets[idx] ^ lanes[idx] >>> 64 - rotationOffsets[idx] : lanes[idx]);
      }
    }
  }

  private void lanesToBytes(byte[] bytes, long[] lanes)
  {
    for (int i = 0; i < 25; i++)
    {
      int off = i * 8;
      for (int j = 0; j < 8; j++)
      {
        bytes[(off + j)] = ((byte)(int)(lanes[i] >>> 8 * j & 0xFF));
      }
    }
  }

  @Override
  public void reset()
  {
    // Reruns initSponge for the current digest length, clearing state, buffers and the padded
    // flag.
    configure(this.outputBits);
  }

  @Override
  public void update(byte in)
  {
    this.oneByte[0] = in;
    absorbBits(this.oneByte, 0, 8L);
  }

  public SpongeDigest(int digestBits)
  {
    configure(digestBits);
  }

  private void clearRange(int off, int len)
  {
    int max = off + len;
    for (int i = off; i != max; i++)
    {
      this.rateBuffer[i] = 0;
    }
  }

  /**
   * Copies state, buffer and all counters so both instances can continue independently.
   */
  public SpongeDigest(SpongeDigest source)
  {
    System.arraycopy(source.stateBuffer, 0, this.stateBuffer, 0, source.stateBuffer.length);
    System.arraycopy(source.rateBuffer, 0, this.rateBuffer, 0, source.rateBuffer.length);

    this.rateBits = source.rateBits;
    this.bitsBuffered = source.bitsBuffered;
    this.outputBits = source.outputBits;
    this.padded = source.padded;
    this.squeezeOffset = source.squeezeOffset;
    this.blockBuffer = ByteArrays.copy(source.blockBuffer);
    this.oneByte = ByteArrays.copy(source.oneByte);
  }

  /**
   * Each pass copies what remains of the current rate block, starting at byte (rateBits -
   * squeezeOffset)/8, and permutes again once it is used up. Example with rate 1088 and 256 bits
   * requested: right after padding squeezeOffset is 1088, so 32 bytes come from byte 0 and
   * squeezeOffset drops to 832.
   */
  private void flush(byte[] output, int offset, long length)
  {
    if (!this.padded)
    {
      applyPadding();
    }
    if (length % 8L != 0L)
    {
    	throw new IllegalStateException(ResourceStrings.decode(""));
    }
    long squeezed = 0L;
    while (squeezed < length)
    {
      if (this.squeezeOffset == 0)
      {
        processBlock(this.stateBuffer);
        if (this.rateBits == 1024)
        {
          copyRate(this.stateBuffer, this.rateBuffer);
          this.squeezeOffset = 1024;
        }
        else
        {
          copyBlock(this.stateBuffer, this.rateBuffer, this.rateBits / 64);

          this.squeezeOffset = this.rateBits;
        }
      }
      int count = this.squeezeOffset;
      if (count > length - squeezed)
      {
        count = (int)(length - squeezed);
      }
      System.arraycopy(this.rateBuffer, (this.rateBits - this.squeezeOffset) / 8, output, offset + (int)(squeezed / 8L), count / 8);
      this.squeezeOffset -= count;
      squeezed += count;
    }
  }

  private void permute(long[] lanes)
  {
    for (int i = 0; i < 24; i++)
    {
      theta(lanes);
      rho(lanes);
      permutePi(lanes);
      chi(lanes);
      iota(lanes, i);
    }
  }

  private void copyRate(byte[] state, byte[] dst)
  {
    System.arraycopy(state, 0, dst, 0, 128);
  }

  private void iota(long[] lanes, int round)
  {
    lanes[0] ^= ROUND_CONSTANTS[round];
  }

  /**
   * Maps a digest size in bits to a rate/capacity split summing to 1600. Size 0 selects the same
   * split as 288, so the no-argument instance reports 288 bits; other unlisted sizes throw
   * IllegalArgumentException.
   */
  private void configure(int bitLength)
  {
    switch (bitLength)
    {
    case 224:
      initSponge(1152, 448);
      break;
    case 256:
      initSponge(1088, 512);
      break;
    case 0:
    case 288:
        initSponge(1024, 576);
      break;
    case 384:
      initSponge(832, 768);
      break;
    case 512:
      initSponge(576, 1024);
      break;
    default:
      throw new IllegalArgumentException(StringCodec.decodeString(""));
    }
  }

  private void xorBlock(byte[] block, byte[] output, int len)
  {
    xorInto(block, output, len);
  }

  /**
   * Visits the 24 lanes reached from (1,0) by (x,y) -> (y, 2x+3y) and gives the t-th one offset
   * (t+1)(t+2)/2 mod 64, while lane 0 keeps 0. For instance, t=0 gives lane 1 offset 1, then lane
   * 10 (x=0, y=2) gets offset 3.
   */
  private static int[] computeRotationOffsets() {
        int x = 1;
        int y = 0;

        int[] offsets = new int[25];
        offsets[0] = 0;
        for (int t = 0; t < 24; t++)
        {
          offsets[(x % 5 + 5 * (y % 5))] = ((t + 1) * (t + 2) / 2 % 64);
          int newX = (0 * x + 1 * y) % 5;
          int newY = (2 * x + 3 * y) % 5;
          x = newX;
          y = newY;
        }

        return offsets;
  }

  private void copyBlock(byte[] block, byte[] out, int numLongs)
  {
    System.arraycopy(block, 0, out, 0, numLongs * 8);
  }

  public SpongeDigest()
  {
    configure(0);
  }

  @Override
  public int getDigestSize()
  {
    return this.outputBits / 8;
  }

  /**
   * Moves the lane at (x,y) to (y, 2x+3y mod 5). It reads from the copy in stateLanes so that no
   * lane is overwritten before it has been moved.
   */
  private void permutePi(long[] lanes)
  {
    System.arraycopy(lanes, 0, this.stateLanes, 0, this.stateLanes.length);
    for (int x = 0; x < 5; x++)
    {
      for (int y = 0; y < 5; y++)
      {
        int offset1 = x + 5 * y;
        int offset2 = y + 5 * ((2 * x + 3 * y) % 5);
        lanes[offset2] = this.stateLanes[offset1];
      }
    }
  }

  @Override
  public String getAlgorithmName()
  {
    return ResourceStrings.decode("") + this.outputBits;
  }

  /**
   * Each constant collects seven register bits at positions 2^j - 1 (0, 1, 3, 7, 15, 31, 63).
   * Starting from 1, round 0 gets only bit 0, because the register then holds 2, 4 ... 64, whose
   * low bit is clear.
   */
  private static long[] computeRoundConstants()
  {
    long[] result = new long[24];
    byte[] rcBytes = { 1 };
    for (int i = 0; i < 24; i++)
    {
      result[i] = 0L;
      for (int j = 0; j < 7; j++)
      {
        int bitPosition = (1 << j) - 1;
        if (lfsrStep(rcBytes))
        {
          result[i] ^= 1L << bitPosition;
        }
      }
    }
    return result;
  }

  /**
   * The rateBuffer bytes are not cleared here, which is why applyPadding zeroes the unused tail.
   */
  private void emitBlock()
  {
    xorBlock(this.stateBuffer, this.rateBuffer, this.rateBits / 8);
    this.bitsBuffered = 0;
  }

  /**
   * Computes each column's parity, then XORs into every lane of column x the parity of column x-1
   * and that of column x+1 rotated left one bit.
   */
  private void theta(long[] lanes)
  {
    for (int x = 0; x < 5; x++)
    {
      this.columnParity[x] = 0L;
      for (int y = 0; y < 5; y++)
      {
        this.columnParity[x] ^= lanes[(x + 5 * y)];
      }
    }

    for (int x = 0; x < 5; x++)
    {
      long t = this.columnParity[((x + 1) % 5)] << 1 ^ this.columnParity[((x + 1) % 5)] >>> 63 ^ this.columnParity[((x + 4) % 5)];
      for (int y = 0; y < 5; y++)
      {
        int offset = x + 5 * y;
        lanes[offset] ^= t;
      }
    }
  }

  /**
   * Every absorbed block passes through here, so each XOR into the state is followed by a full
   * permutation.
   */
  private void xorInto(byte[] out, byte[] input, int len)
  {
    for (int i = 0; i < len; i++)
    {
      out[i] = ((byte)(out[i] ^ input[i]));
    }
    processBlock(out);
  }

  /**
   * Appends a 1 bit at the first free position and a 1 in the last bit of the rate, with zeros
   * between. When only one free bit remains, the first 1 fills it, that block is emitted, and the
   * final 1 goes into a fresh zeroed block. Example with rate 1088 and 224 bits buffered: bytes 28
   * to 135 are cleared, byte 28 gets bit 0, and byte 135 gets bit 7.
   */
  private void applyPadding()
  {
    if (this.bitsBuffered + 1 == this.rateBits)
    {
      this.rateBuffer[(this.bitsBuffered / 8)] = ((byte)(this.rateBuffer[(this.bitsBuffered / 8)] | 1 << this.bitsBuffered % 8));
      emitBlock();
      clearRange(0, this.rateBits / 8);
    }
    else
    {
      clearRange((this.bitsBuffered + 7) / 8, this.rateBits / 8 - (this.bitsBuffered + 7) / 8);
      this.rateBuffer[(this.bitsBuffered / 8)] = ((byte)(this.rateBuffer[(this.bitsBuffered / 8)] | 1 << this.bitsBuffered % 8));
    }
    this.rateBuffer[((this.rateBits - 1) / 8)] = ((byte)(this.rateBuffer[((this.rateBits - 1) / 8)] | 1 << (this.rateBits - 1) % 8));
    emitBlock();

    // The rate part of the new state is copied out at once so flush can serve the first output
    // block without another permutation.
    if (this.rateBits == 1024)
    {
      copyRate(this.stateBuffer, this.rateBuffer);
      this.squeezeOffset = 1024;
    }
    else
    {
      copyBlock(this.stateBuffer, this.rateBuffer, this.rateBits / 64);
      this.squeezeOffset = this.rateBits;
    }
    this.padded = true;
  }

  /**
   * Needs a byte-aligned buffer and an unpadded state, else it throws IllegalStateException. With
   * the buffer empty, whole rate blocks are XORed straight into the state; the remaining bits fill
   * rateBuffer, and a full buffer is emitted. Example with rate 1088 and 300 bytes: two blocks
   * (2176 bits) go directly and the last 28 bytes wait.
   */
  private void absorb(byte[] data, int off, long dataLengthInBits)
  {
    if (this.bitsBuffered % 8 != 0)
    {
      throw new IllegalStateException(StringCodec.decodeString(""));
    }
    if (this.padded)
    {
    	throw new IllegalStateException(ResourceStrings.decode(""));
    }
    long i = 0L;
    while (i < dataLengthInBits)
    {
      if (this.bitsBuffered == 0)
      {
        if ((dataLengthInBits >= this.rateBits) && (i <= dataLengthInBits - this.rateBits))
        {
          long chunks = (dataLengthInBits - i) / this.rateBits;
          for (long j = 0L; j < chunks; j += 1L)
          {
            System.arraycopy(data, (int)(off + i / 8L + j * this.blockBuffer.length), this.blockBuffer, 0, this.blockBuffer.length);
            xorBlock(this.stateBuffer, this.blockBuffer, this.blockBuffer.length);
          }
          i += chunks * this.rateBits;

          continue;
        }
      }

      int partialBlock = (int)(dataLengthInBits - i);
      if (partialBlock + this.bitsBuffered > this.rateBits)
      {
        partialBlock = this.rateBits - this.bitsBuffered;
      }
      int partialByte = partialBlock % 8;
      partialBlock -= partialByte;
      System.arraycopy(data, off + (int)(i / 8L), this.rateBuffer, this.bitsBuffered / 8, partialBlock / 8);

      this.bitsBuffered += partialBlock;
      i += partialBlock;
      if (this.bitsBuffered == this.rateBits)
      {
        emitBlock();
      }
      // A final fraction of a byte is kept in the low bits of the next buffer byte, which leaves
      // bitsBuffered unaligned, so any later absorb throws and only padding can follow.
      if (partialByte > 0)
      {
        int mask = (1 << partialByte) - 1;
        this.rateBuffer[(this.bitsBuffered / 8)] = ((byte)(data[(off + (int)(i / 8L))] & mask));
        this.bitsBuffered += partialByte;
        i += partialByte;
      }
    }
  }
  
  /**
   * Returns the byte count written; because of the reset, a second call without updates hashes
   * empty input.
   */
  @Override
  public int doFinal(byte[] out, int offset)
  {
    flush(out, offset, this.outputBits);
    reset();
    return getDigestSize();
  }
}
