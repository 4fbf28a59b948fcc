/*
 * Computes a Poly1305 authenticator over a byte stream, optionally with a 16-byte block cipher
 * that turns a nonce into the final pad. setParameter must come first: it loads r and the pad and
 * clears the accumulator. write buffers input in 16-byte blocks and folds a full block into the
 * accumulator h only when more input arrives. The last block, full or partial, is therefore left
 * for read, which finishes the reduction modulo 2^130 - 5, adds the pad, writes the 16-byte tag
 * and resets h while keeping the key.
 */
package com.spire.pdf.packages;

public class Poly1305Mac
  implements MacAlgorithm
{
  private static final int BLOCK_SIZE = 16;
  private final byte[] singleByte = new byte[1];
  
  /**
   * r0 to r4 hold the clamped r as 26-bit limbs, least significant first.
   */
  private int r0;

  
  private int r1;

  
  private int r2;

  
  private int r3;

  
  private int r4;

  
  /**
   * Each sN is 5 * rN. Because 2^130 equals 5 modulo 2^130 - 5, product terms above limb 4 fold
   * back at five times their weight.
   */
  private int s1;

  
  private int s2;

  
  private int s3;

  
  private int s4;

  
  /**
   * h0 to h4 hold the accumulator as 26-bit limbs. Between blocks h0 may sit slightly above 26
   * bits, since carries are only partly propagated.
   */
  private int h0;

  
  private int h1;

  
  private int h2;

  
  private int h3;

  
  private int h4;

  
  /**
   * pad0 to pad3 are the four little-endian words of the 128-bit pad added at the end.
   */
  private int pad0;

  
  private int pad1;

  
  private int pad2;

  
  private int pad3;
  
  /**
   * Counts the bytes waiting in buffer, from 0 to 16.
   */
  private int bufferIndex = 0;

  
  private final byte[] buffer = new byte[16];
  
  private final BlockCipher cipher;

  
  @Override
  public void writeByte(byte param1Byte) throws IllegalStateException {
    this.singleByte[0] = param1Byte;
    write(this.singleByte, 0, 1);
  }

  
  @Override
  public void setParameter(CipherParameters paramMacParams) throws IllegalArgumentException {
    byte[] arrayOfByte = null;
    
    if (this.cipher != null) {
      
      if (!(paramMacParams instanceof ByteSlice3)) {
        
        throw new IllegalArgumentException(PageSegment.decodeString(""));
      }
      
      ByteSlice3 byteSlice3 = (ByteSlice3)paramMacParams;
      
      arrayOfByte = byteSlice3.getData();
      
      paramMacParams = byteSlice3.getSource();
    } 
    
    if (!(paramMacParams instanceof KeyParameter)) {
      throw new IllegalArgumentException(ErrorMessagesD.decodeMessage(""));
    }
    
    setKey(((KeyParameter)paramMacParams).getKey(), arrayOfByte);
    reset();
  }

  
  @Override
  public String getName() {
    if (this.cipher == null) {
      return PageSegment.decodeString("");
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.insert(0, ErrorMessagesD.decodeMessage(""));
    stringBuilder.append(this.cipher.getAlgorithmName());
    return stringBuilder.toString();
  }

  
  @Override
  public int available() {
    return 16;
  }
  
  public Poly1305Mac() {
    this.cipher = null;
  }

  
  public Poly1305Mac(BlockCipher paramBlockCipher) {
    if (paramBlockCipher.getBlockSize() != 16) {
      throw new IllegalArgumentException(PageSegment.decodeString(""));
    }
    
    this.cipher = paramBlockCipher;
  }
  
  private void setKey(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2) {
    // With a cipher, the nonce is required and must be exactly 16 bytes to fill one cipher block.
    if ((this.cipher != null) && ((paramArrayOfbyte2 == null) || (paramArrayOfbyte2.length != 16))) {
      throw new IllegalArgumentException(ErrorMessagesD.decodeMessage(""));
    }

    org.bouncycastle.crypto.generators.Poly1305KeyGenerator.clamp(paramArrayOfbyte1);
    
    // r comes from key bytes 16 to 31. Bytes 0 to 15 are either the pad itself or the key for the
    // cipher.
    int i = ByteOrderUtil.readIntLittleEndian(paramArrayOfbyte1, 16);
    int i0 = ByteOrderUtil.readIntLittleEndian(paramArrayOfbyte1, 20);
    int i1 = ByteOrderUtil.readIntLittleEndian(paramArrayOfbyte1, 24);
    int i2 = ByteOrderUtil.readIntLittleEndian(paramArrayOfbyte1, 28);
    
    // split r into 26-bit limbs
    this.r0 = i & 0x3FFFFFF;
    // Besides cutting out limbs, masks such as 0x3FFFF03 clear the bits Poly1305 clamping forces
    // to zero, so r stays clamped and its limbs stay small.
    this.r1 = (i >>> 26 | i0 << 6) & 0x3FFFF03;
    this.r2 = (i0 >>> 20 | i1 << 12) & 0x3FFC0FF;
    this.r3 = (i1 >>> 14 | i2 << 18) & 0x3F03FFF;
    this.r4 = i2 >>> 8 & 0xFFFFF;

    this.s1 = this.r1 * 5;
    this.s2 = this.r2 * 5;
    this.s3 = this.r3 * 5;
    this.s4 = this.r4 * 5;
    byte[] arrayOfByte;
    if (this.cipher == null) {
      arrayOfByte = paramArrayOfbyte1;
    }
    else {
      // the pad is the encrypted nonce
      arrayOfByte = new byte[16];
      this.cipher.init(true, new KeyParameter(paramArrayOfbyte1, 0, 16));
      this.cipher.processBlock(paramArrayOfbyte2, 0, arrayOfByte, 0);
    } 

    this.pad0 = ByteOrderUtil.readIntLittleEndian(arrayOfByte, 0);
    this.pad1 = ByteOrderUtil.readIntLittleEndian(arrayOfByte, 4);
    this.pad2 = ByteOrderUtil.readIntLittleEndian(arrayOfByte, 8);
    this.pad3 = ByteOrderUtil.readIntLittleEndian(arrayOfByte, 12);
  }

  
  /**
   * Widens before multiplying. Limbs near 2^26 times s values under 2^29 stay near 2^55, so five
   * such terms still fit in a long.
   */
  private static final long multiplyLong(int paramInt1, int paramInt2) {
    return (long)paramInt1 * paramInt2; }
  
  @Override
  public int read(byte[] paramArrayOfbyte, int paramInt) throws OutputLengthException, IllegalStateException {
    if (paramInt + 16 > paramArrayOfbyte.length) {
      throw new OutputLengthException(PageSegment.decodeString(""));
    }
    
    // An empty message leaves bufferIndex at 0, so no block is processed and the tag equals the
    // pad.
    if (this.bufferIndex > 0) {
      
      processBlock();
    }

    
    // A full carry chain brings every limb under 2^26, and the top carry wraps into h0 multiplied
    // by 5.
    int i = this.h0 >>> 26;
    this.h0 &= 0x3FFFFFF;
    this.h1 += i;
    int j = this.h1 >>> 26;
    this.h1 &= 0x3FFFFFF;
    this.h2 += j;
    int k = this.h2 >>> 26;
    this.h2 &= 0x3FFFFFF;
    this.h3 += k;
    int m = this.h3 >>> 26;
    this.h3 &= 0x3FFFFFF;
    this.h4 += m;
    int n = this.h4 >>> 26;
    this.h4 &= 0x3FFFFFF;
    this.h0 += n * 5;
    
    // Builds g = h + 5 limb by limb and takes 2^130 off the top limb; the sign of i5 shows whether
    // h was already below 2^130 - 5.
    i = this.h0 + 5 >>> 26;
    int i1 = this.h0 + 5 & 0x3FFFFFF;
    j = this.h1 + i >>> 26;
    int i2 = this.h1 + i & 0x3FFFFFF;
    k = this.h2 + j >>> 26;
    int i3 = this.h2 + j & 0x3FFFFFF;
    m = this.h3 + k >>> 26;
    int i4 = this.h3 + k & 0x3FFFFFF;
    int i5 = this.h4 + m - 67108864; // 67108864 = 1 << 26
    // n is -1 when i5 is non-negative and 0 when negative, so the selection needs no branch.
    n = (i5 >>> 31) - 1;
    int mask = ~n;
    // keep h when h + 5 - 2^130 is negative, otherwise take the reduced value
    this.h0 = this.h0 & mask | i1 & n;
    this.h1 = this.h1 & mask | i2 & n;
    this.h2 = this.h2 & mask | i3 & n;
    this.h3 = this.h3 & mask | i4 & n;
    this.h4 = this.h4 & mask | i5 & n;
    
    // Repacks the limbs into four 32-bit words, dropping bits above 2^128, and adds the pad word
    // by word. The carries below pass through the upper halves of the longs, so the sum is taken
    // modulo 2^128.
    long l1 = ((this.h0 | this.h1 << 26 & 0xFFFFFFFF) & 0xFFFFFFFFL) + (0xFFFFFFFFL & this.pad0);
    long l2 = ((
      this.h1 >>> 6 | this.h2 << 20 & 0xFFFFFFFF) & 0xFFFFFFFFL) + (0xFFFFFFFFL & this.pad1);
    long l3 = ((
      this.h2 >>> 12 | this.h3 << 14 & 0xFFFFFFFF) & 0xFFFFFFFFL) + (0xFFFFFFFFL & this.pad2);
    long l4 = ((
      this.h3 >>> 18 | this.h4 << 8 & 0xFFFFFFFF) & 0xFFFFFFFFL) + (0xFFFFFFFFL & this.pad3);
    
    ByteOrderUtil.writeIntLittleEndian((int)l1, paramArrayOfbyte, paramInt);
    l2 += l1 >>> 32L;
    ByteOrderUtil.writeIntLittleEndian((int)l2, paramArrayOfbyte, paramInt + 4);
    l3 += l2 >>> 32L;
    ByteOrderUtil.writeIntLittleEndian((int)l3, paramArrayOfbyte, paramInt + 8);
    l4 += l3 >>> 32L;
    ByteOrderUtil.writeIntLittleEndian((int)l4, paramArrayOfbyte, paramInt + 12);

    
    // Only the buffer and accumulator are cleared; r and the pad remain for the next message.
    reset();
    return 16;
  }

  
  @Override
  public void reset() {
    this.bufferIndex = 0;
    
    this.h0 = (this.h1 = this.h2 = this.h3 = this.h4 = 0);
  }

  
  @Override
  public void write(byte[] paramArrayOfbyte, int paramInt1, int paramInt2) throws OutputLengthException, IllegalStateException {
    int i = 0;
    while (i < paramInt2) {
      // A full buffer is processed only when another byte must be stored. processBlock tells full
      // from partial by bufferIndex, so the index is reset only after the call.
      if (this.bufferIndex == 16) {
        processBlock();
        this.bufferIndex = 0;
      } 

      
      // Takes as many bytes as fit in the block: with 10 buffered and 20 left, it copies 6 and
      // loops.
      int j = Math.min(paramInt2 - i, 16 - this.bufferIndex);
      System.arraycopy(paramArrayOfbyte, i + paramInt1, this.buffer, this.bufferIndex, j);
      i += j;
      this.bufferIndex += j;
    } 
  }


  
  private void processBlock() {
    // pad a partial block with a single 1 byte followed by zeros
    if (this.bufferIndex < 16) {
      this.buffer[this.bufferIndex] = 1;
      int i = this.bufferIndex + 1;
      while (i < 16) {
        this.buffer[i++] = 0;
      }
    } 
    
    long l1 = 0xFFFFFFFFL & ByteOrderUtil.readIntLittleEndian(this.buffer, 0);
    long l2 = 0xFFFFFFFFL & ByteOrderUtil.readIntLittleEndian(this.buffer, 4);
    long l3 = 0xFFFFFFFFL & ByteOrderUtil.readIntLittleEndian(this.buffer, 8);
    long l4 = 0xFFFFFFFFL & ByteOrderUtil.readIntLittleEndian(this.buffer, 12);
    
    // Adds the block to h in 26-bit pieces taken at bit offsets 0, 26, 52, 78 and 104.
    this.h0 = (int)(this.h0 + (l1 & 0x3FFFFFFL));
    this.h1 = (int)(this.h1 + ((l2 << 32L | l1) >>> 26L & 0x3FFFFFFL));
    this.h2 = (int)(this.h2 + ((l3 << 32L | l2) >>> 20L & 0x3FFFFFFL));
    this.h3 = (int)(this.h3 + ((l4 << 32L | l3) >>> 14L & 0x3FFFFFFL));
    this.h4 = (int)(this.h4 + (l4 >>> 8L));
    
    // full blocks get the 2^128 bit
    if (this.bufferIndex == 16) {
      // Limb 4 starts at bit 104, so adding 2^24 = 16777216 sets bit 128; a partial block instead
      // got its 1 byte above.
      this.h4 += 16777216;
    }

    // Multiplies h by r modulo 2^130 - 5. Each sum takes the limb pairs whose indices add to N,
    // and pairs reaching N + 5 use s in place of r; for example h1 * r4 lands at 2^130 and becomes
    // h1 * s4 here.
    long l5 = multiplyLong(this.h0, this.r0) + multiplyLong(this.h1, this.s4) + multiplyLong(this.h2, this.s3) + multiplyLong(this.h3, this.s2) + multiplyLong(this.h4, this
        .s1);
    long l6 = multiplyLong(this.h0, this.r1) + multiplyLong(this.h1, this.r0) + multiplyLong(this.h2, this.s4) + multiplyLong(this.h3, this.s3) + multiplyLong(this.h4, this
        .s2);
    long l7 = multiplyLong(this.h0, this.r2) + multiplyLong(this.h1, this.r1) + multiplyLong(this.h2, this.r0) + multiplyLong(this.h3, this.s4) + multiplyLong(this.h4, this
        .s3);
    long l8 = multiplyLong(this.h0, this.r3) + multiplyLong(this.h1, this.r2) + multiplyLong(this.h2, this.r1) + multiplyLong(this.h3, this.r0) + multiplyLong(this.h4, this
        .s4);
    long l9 = multiplyLong(this.h0, this.r4) + multiplyLong(this.h1, this.r3) + multiplyLong(this.h2, this.r2) + multiplyLong(this.h3, this.r1) + multiplyLong(this.h4, this.r0);
    
    // One carry pass: each sum passes its bits above 26 to the next, and the top overflow
    // re-enters h0 multiplied by 5.
    this.h0 = (int)l5 & 0x3FFFFFF;
    this.h1 = (int)(l6 += l5 >>> 26L) & 0x3FFFFFF;
    this.h2 = (int)(l7 += l6 >>> 26L & 0x3FFFFFFFFFFFFFFFL) & 0x3FFFFFF;
    this.h3 = (int)(l8 += l7 >>> 26L & 0x3FFFFFFFFFFFFFFFL) & 0x3FFFFFF;
    this.h4 = (int)(l9 += l8 >>> 26L) & 0x3FFFFFF;
    this.h0 = (int)(this.h0 + (l9 >>> 26L) * 5L);
  }
}
