/*
 * Runs an input stream through a Cipher as it is read. Each refill reads up to 512 bytes from the
 * wrapped stream and passes them to the cipher's update, and callers are served from the output
 * buffer it returns. When the wrapped stream ends, doFinal runs once and its bytes become the last
 * buffer. Reads refill only when the buffer is used up, while available and skip see only bytes
 * already processed. Mark and reset do nothing.
 */
package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public class CipherReadStream extends FilterInputStream
{
  private final Cipher cipher;
  private final byte[] inputBuffer = new byte[512];
  private byte[] buffer;
  private int bufferPos;
  private int bufferLimit;
  /**
   * Set before doFinal is called, so doFinal runs at most once, even if it throws, and later reads
   * return -1.
   */
  private boolean finished = false;

  public CipherReadStream(InputStream in, Cipher c)
  {
    super(in);
    this.cipher = c;
  }

  public void mark(int readlimit) {}
  
  public void reset() throws IOException {}
  
  public boolean markSupported() {
    return false;
  }
  
  public int available() throws IOException {
    return this.bufferLimit - this.bufferPos;
  }
  
  private int fillBuffer() throws IOException {
    if (finished) {
      return -1;
    }
    int rc = -1;
    this.bufferLimit = (this.bufferPos = 0);
    // Loops because update can return null or an empty array while the cipher holds input back for
    // a later block.
    while (this.bufferLimit == 0)
    {

      if ((rc = this.in.read(this.inputBuffer)) == -1)
      {
        byte[] bs = this.buffer = finishCipher();
        if ((bs == null) || (this.buffer.length == 0)) {
          return -1;
        }
        this.bufferLimit = this.buffer.length;
        break;
      }
      this.buffer = this.cipher.update(this.inputBuffer, 0, rc);
      if (this.buffer != null) {
        this.bufferLimit = this.buffer.length;
      }
    }
    return this.bufferLimit;
  }
  
  /**
   * Copies only what is already buffered, so it can return fewer than len bytes though more data
   * follows: len 100 with 30 buffered returns 30.
   */
  public int read(byte[] b, int off, int len) throws IOException
  {
    if ((this.bufferPos >= this.bufferLimit) && 
      (fillBuffer() < 0)) {
      return -1;
    }
    len = Math.min(len, available());
    System.arraycopy(this.buffer, this.bufferPos, b, off, len);
    this.bufferPos += len;
    return len;
  }
  
  public int read() throws IOException
  {
    if ((this.bufferPos >= this.bufferLimit) && 
      (fillBuffer() < 0)) {
      return -1;
    }
    return this.buffer[(this.bufferPos++)] & 0xFF;
  }
  
  public long skip(long n) throws IOException
  {
    if (n <= 0L) {
      return 0L;
    }
    int len = (int)Math.min(n, available());
    this.bufferPos += len;
    return len;
  }
  
  public void close() throws IOException
  {
    try { this.in.close(); } catch (Throwable e) {
      if (!this.finished) {
        finishCipher();
      }
      throw e;
    }
    if (!this.finished) {
      finishCipher();
    }
    this.bufferPos = (this.bufferLimit = 0);
  }
  
  private byte[] finishCipher() throws CryptoException4 {
    try {
      this.finished = true;
      return this.cipher.doFinal();
    } catch (GeneralSecurityException e) {
      throw new CryptoException4(HashingInputStream.decodeString(""), e);
    }
  }
}
