/*
 * Decodes an ISO-2022-KR style byte stream into chars. SO (14) and SI (15) bytes switch between
 * single-byte ASCII and double-byte lookup in a code page table. Bytes that can't be resolved yet
 * are held in pendingBytes, with provisional chars in pendingChars. These include an ESC (27) that
 * may start a designator and the lead byte of a pair. This state carries across calls to
 * decodeChunk, which every convert method routes into; flush or flushDecoder writes out or drops
 * the buffer and returns to single-byte mode.
 */
package com.spire.pdf.packages;

public class Iso2022KrDecoder extends AbstractCodec
{
  /**
   * Provisional output for the buffered bytes; it can hold fewer entries than pendingBytes because
   * buffered SO and SI bytes get no char.
   */
  public char[] pendingChars;
  public int pendingCount;
  /**
   * True while bytes map straight to ASCII; false after SO, when bytes other than tab, line feed
   * and space are read in pairs through the table.
   */
  private boolean singleByteMode;
  private CodePageTable table;
  /**
   * Up to three undecided input bytes; the decode loop keeps pendingByteCount in 0..3 so the
   * three-slot arrays never overflow.
   */
  public byte[] pendingBytes;
  public int pendingByteCount;
  
  @Override
  public int convertBytesChecked(byte[] bytes, int index, int count, boolean flush)
  {
	if (bytes == null) {
	    throw new NullArgumentException("bytes");
	  }
	  if ((index < 0) || (index > bytes.length)) {
	    throw new ArgumentOutOfRangeException2("index");
	  }
	  if ((count < 0) || (count > bytes.length - index)) {
	    throw new ArgumentOutOfRangeException2(StringUnmasker.unscramble(""));
	  }
	  char[] chars = new char[count];
	  return decodeChunk(bytes, index, count, chars, 0, flush);
  }
  
  @Override
  public int convertToChars(byte[] bytes, int index, int count, char[] chars, int charIndex)
  {
    return decodeChunk(bytes, index, count, chars, charIndex, false);
  }

  /**
   * Maps 0..127 to the same code point and anything else to '?', e.g. 0x41 gives 'A' and 0xC1
   * gives '?'.
   */
  private char asciiChar(byte b)
  {
    if ((b & 0xFF) < 128) {
      return (char)(b & 0xFF);
    }
    return '?';
  }
  @Override
  public int convertBytes(byte[] bytes, int index, int count) {
    return convertBytesChecked(bytes, index, count, false);
  }

  public Iso2022KrDecoder()
  {
    // Starts in single-byte mode with the Korean table and empty three-slot buffers.
    this.singleByteMode = true; this.table = CodePageTable.KOREAN; this.pendingBytes = new byte[3]; this.pendingChars = new char[3]; this.pendingByteCount = (this.pendingCount = 0);
  }

  @Override
  public void flushDecoder()
  {
    // Returns to the constructor's state before the base class resets its own.
    this.singleByteMode = true;
    this.pendingBytes = new byte[3];
    this.pendingByteCount = (this.pendingCount = 0);
    this.pendingChars = new char[3];
    super.flushDecoder();
  }

  /**
   * The index is lead byte times 256 plus trail byte, so 0xB0 then 0xA1 looks up entry 0xB0A1; it
   * spans 0..65535, and a table shorter than the index throws ArrayIndexOutOfBoundsException.
   */
  private char doubleByteChar(byte b1, byte b2)
  {
    return (char)this.table.mapping[((b1 & 0xFF) << 8 | b2 & 0xFF)];
  }
  
  @Override
  public int decodeChunk(byte[] bytes, int index, int count, char[] chars, int charIndex, boolean flush)
  {
	if (bytes == null) {
	    throw new NullArgumentException("bytes");
	  }
	  if (chars == null) {
	    throw new NullArgumentException(PdfString.decode(""));
	  }
	  if ((index < 0) || (index > bytes.length)) {
	    throw new ArgumentOutOfRangeException2(StringUnmasker.unscramble(""));
	  }
	  if ((count < 0) || (index + count > bytes.length)) {
	    throw new ArgumentOutOfRangeException2(PdfString.decode(""));
	  }
	  if ((charIndex < 0) || (charIndex > chars.length)) {
	    throw new ArgumentOutOfRangeException2(StringUnmasker.unscramble(""));
	  }

	  // i is the next write position; j stays 0 for the whole method and names slot 0 when the
	  // buffer is rebuilt.
	  int i = charIndex;
	  int j = 0;

	  while (count-- > 0)
	  {
	    byte b = bytes[(index++)];

	    // A full buffer is resolved against the new byte b before b is stored anywhere.
	    if (this.pendingByteCount == 3)
	    {
	      byte[] newBytes;

	      if (this.singleByteMode)
	      {
	        // ESC $ ) C designator: drop the pending sequence
	        if ((this.pendingBytes[0] == 27) && (this.pendingBytes[1] == 36) && (this.pendingBytes[2] == 41) && (b == 67)) {
	          this.pendingBytes = new byte[3];
	          this.pendingChars = new char[3];
	          this.pendingByteCount = (this.pendingCount = 0);
	          continue;
	        }
	        // Not a designator, so the first buffered char is final.
	        chars[(i++)] = this.pendingChars[0];
	        // A second ESC may begin a new sequence, so the buffer shifts down one slot and keeps
	        // it.
	        if (this.pendingBytes[1] == 27) {
	          newBytes = new byte[3];
	          System.arraycopy(this.pendingBytes, 1, newBytes, 0, this.pendingByteCount - 1);
	          char[] newChars = new char[3];
	          System.arraycopy(this.pendingChars, 1, newChars, 0, this.pendingCount - 1);
	          this.pendingBytes = newBytes;
	          this.pendingChars = newChars;
	          this.pendingByteCount -= 1;
	          this.pendingCount -= 1;
	        } else if (this.pendingBytes[2] == 27) {
	          // SO or SI in slot 1 has no char, so pendingChars[1] belongs to the ESC in slot 2,
	          // which becomes the only buffered byte.
	          if ((this.pendingBytes[1] == 14) || (this.pendingBytes[1] == 15)) {
	            newBytes = new byte[3];
	            newBytes[j] = this.pendingBytes[2];
	            char[] newChars = new char[3];
	            newChars[j] = this.pendingChars[1];
	            this.pendingBytes = newBytes;
	            this.pendingChars = newChars;
	            this.pendingByteCount = (j + 1);
	            this.pendingCount = (j + 1);
	          } else {
	            chars[(i++)] = this.pendingChars[1];
	            newBytes = new byte[3];
	            newBytes[j] = this.pendingBytes[2];
	            char[] newChars = new char[3];
	            newChars[j] = this.pendingChars[2];
	            this.pendingBytes = newBytes;
	            this.pendingChars = newChars;
	            this.pendingByteCount = (j + 1);
	            this.pendingCount = (j + 1);
	          }
	        } else {
	          for (int k = 1; k < this.pendingCount; k++) {
	            chars[(i++)] = this.pendingChars[k];
	          }
	          this.pendingBytes = new byte[3];
	          this.pendingChars = new char[3];
	          this.pendingByteCount = (this.pendingCount = 0);
	        }
	      }
	      else if (this.pendingBytes[2] == 14) {
	        chars[(i++)] = this.pendingChars[0];
	        if (this.pendingBytes[1] == 27) {
	          newBytes = new byte[3];
	          newBytes[j] = this.pendingBytes[1];
	          newBytes[j + 1] = this.pendingBytes[2];
	          char[] newChars = new char[3];
	          newChars[j] = this.pendingChars[1];
	          this.pendingBytes = newBytes;
	          this.pendingChars = newChars;
	          this.pendingByteCount = 2;
	          this.pendingCount = (j + 1);
	        } else {
	          for (int k = 1; k < this.pendingCount; k++) {
	            chars[(i++)] = this.pendingChars[k];
	          }
	          this.pendingBytes = new byte[3];
	          this.pendingChars = new char[3];
	          this.pendingByteCount = (this.pendingCount = 0);
	        }
	      }
	      else if (this.pendingBytes[1] == 14) {
	        chars[(i++)] = this.pendingChars[0];
	        // Tab, line feed and space pass through as ASCII even in double-byte mode.
	        if ((this.pendingBytes[2] == 9) || (this.pendingBytes[2] == 10) || (this.pendingBytes[2] == 32)) {
	          chars[(i++)] = asciiChar(this.pendingBytes[2]);
	          this.pendingBytes = new byte[3];
	          this.pendingChars = new char[3];
	          this.pendingByteCount = (this.pendingCount = 0);
	        }
	        else if (b == 27) {
	          // Two ESCs in a row restart the buffer as ESC ESC with chars ESC and '?', and
	          // continue keeps b from being handled again below.
	          if (this.pendingBytes[2] == 27) {
	            this.pendingCount = 0;
	            this.pendingChars = new char[3];
	            this.pendingChars[(this.pendingCount++)] = '\033';
	            this.pendingChars[(this.pendingCount++)] = '?';
	            this.pendingBytes = new byte[3];
	            this.pendingByteCount = 0;
	            this.pendingBytes[(this.pendingByteCount++)] = 27;
	            this.pendingBytes[(this.pendingByteCount++)] = 27;
	            continue;
	          } else {
	            chars[(i++)] = asciiChar(this.pendingBytes[2]);
	            this.pendingBytes = new byte[3];
	            this.pendingChars = new char[3];
	            this.pendingByteCount = (this.pendingCount = 0);
	          }
	        } else if (this.pendingBytes[2] == 27) {
	          this.pendingBytes = new byte[3];
	          this.pendingChars = new char[3];
	          this.pendingByteCount = (this.pendingCount = 0);
	          this.pendingBytes[(this.pendingByteCount++)] = 27;
	          this.pendingChars[(this.pendingCount++)] = '?';
	        } else {
	          // Slot 2 and b form a complete double-byte pair, which is written out before the
	          // buffer empties.
	          chars[(i++)] = doubleByteChar(this.pendingBytes[2], b);
	          this.pendingBytes = new byte[3];
	          this.pendingChars = new char[3];
	          this.pendingByteCount = (this.pendingCount = 0);
	          continue;
	        }
	      }
	      else if (b == 27) {
	        chars[(i++)] = this.pendingChars[0];
	        if ((this.pendingBytes[2] == 9) || (this.pendingBytes[2] == 10) || (this.pendingBytes[2] == 32)) {
	          chars[(i++)] = asciiChar(this.pendingBytes[2]);
	          this.pendingBytes = new byte[3];
	          this.pendingChars = new char[3];
	          this.pendingByteCount = (this.pendingCount = 0);
	        }
	        else {
	          chars[(i++)] = '?';
	          this.pendingBytes = new byte[3];
	          this.pendingChars = new char[3];
	          this.pendingByteCount = (this.pendingCount = 0);
	        }
	      }
	      else
	      {
	        chars[(i++)] = this.pendingChars[0];
	        if (this.pendingBytes[1] == 27) {
	          newBytes = new byte[3];
	          System.arraycopy(this.pendingBytes, 1, newBytes, 0, this.pendingByteCount - 1);
	          char[] newChars = new char[3];
	          System.arraycopy(this.pendingChars, 1, newChars, 0, this.pendingCount - 1);
	          this.pendingBytes = newBytes;
	          this.pendingChars = newChars;
	          this.pendingByteCount -= 1;
	          this.pendingCount -= 1;
	        }
	        else if ((this.pendingBytes[2] == 9) || (this.pendingBytes[2] == 10) || (this.pendingBytes[2] == 32)) {
	          chars[(i++)] = asciiChar(this.pendingBytes[2]);
	          this.pendingBytes = new byte[3];
	          this.pendingChars = new char[3];
	          this.pendingByteCount = (this.pendingCount = 0);
	        } else {
	          // Slot 2 stays buffered as a lead byte awaiting its trail byte.
	          this.pendingBytes = new byte[] { this.pendingBytes[2], 0, 0 };
	          this.pendingChars = new char[] { this.pendingChars[1], '\000', '\000' };
	          this.pendingByteCount = (this.pendingCount = j + 1);
	        }
	      }
	    }

	    if (this.pendingByteCount == 2)
	    {
	      if (this.singleByteMode)
	      {
	        if ((b == 14) || (b == 15)) {
	          this.pendingBytes[(this.pendingByteCount++)] = b;
	        } else {
	          this.pendingBytes[(this.pendingByteCount++)] = b;
	          this.pendingChars[(this.pendingCount++)] = asciiChar(b);
	        }
	      }
	      else if (this.pendingBytes[(this.pendingByteCount - 1)] == 27) {
	        if (b == 27) {
	          this.pendingChars[(this.pendingCount - 1)] = '\033';
	          this.pendingChars[(this.pendingCount++)] = '?';
	        } else {
	          this.pendingChars[(this.pendingCount - 1)] = doubleByteChar(this.pendingBytes[(this.pendingByteCount - 1)], b);
	        }
	        this.pendingBytes[(this.pendingByteCount++)] = b;
	      }
	      else if (b == 27) {
	        this.pendingChars[(this.pendingCount++)] = '?';
	        this.pendingBytes[(this.pendingByteCount++)] = b;
	      } else {
	        if ((b == 9) || (b == 10) || (b == 32)) {
	          this.pendingChars[(this.pendingCount++)] = asciiChar(b);
	        } else if ((b != 14) && (b != 15)) {
	          this.pendingChars[(this.pendingCount++)] = '?';
	        }
	        this.pendingBytes[(this.pendingByteCount++)] = b;
	      }
	    }

	    if (this.pendingByteCount == 1)
	    {
	      if (!this.singleByteMode) {
	        if (this.pendingBytes[j] == 27) {
	          if (b == 27) {
	            this.pendingChars[(this.pendingCount - 1)] = '\033';
	            this.pendingChars[(this.pendingCount++)] = '?';
	          } else {
	            this.pendingChars[(this.pendingCount - 1)] = doubleByteChar(this.pendingBytes[(this.pendingByteCount - 1)], b);
	          }

	          this.pendingBytes[(this.pendingByteCount++)] = b;
	          continue;
	        } else {
	          // Pair complete: lead byte 0xB0 then b = 0xA1 writes mapping[0xB0A1] and empties the
	          // buffer.
	          chars[(i++)] = doubleByteChar(this.pendingBytes[j], b);
	          this.pendingBytes = new byte[3];
	          this.pendingChars = new char[3];
	          this.pendingByteCount = (this.pendingCount = 0);
	          continue;
	        }
	      }
	      else if (this.pendingBytes[0] == 27) {
	        if ((b != 14) && (b != 15)) {
	          this.pendingChars[(this.pendingCount++)] = asciiChar(b);
	        }
	        this.pendingBytes[(this.pendingByteCount++)] = b;
	      }
	    }

	    // SO and SI only switch mode and never produce output themselves.
	    if (b == 14) {
	      this.singleByteMode = false;
	    } else if (b == 15) {
	      this.singleByteMode = true;
	    } else if (this.pendingByteCount == 0) {
	      // An ESC always starts a buffer; its provisional char is ESC in single-byte mode and '?'
	      // in double-byte mode.
	      if (b == 27) {
	        this.pendingBytes[(this.pendingByteCount++)] = b;

	        if (this.singleByteMode)
	          this.pendingChars[(this.pendingCount++)] = asciiChar(b);
	        else {
	          this.pendingChars[(this.pendingCount++)] = '?';
	        }
	      }
	      else if (this.singleByteMode) {
	        chars[(i++)] = asciiChar(b);
	      } else if ((b == 9) || (b == 10) || (b == 32)) {
	        chars[(i++)] = asciiChar(b);
	      } else {
	        // A non-whitespace lead byte waits for its trail byte with '?' as placeholder.
	        this.pendingBytes[(this.pendingByteCount++)] = b;
	        this.pendingChars[(this.pendingCount++)] = '?';
	      }
	    }
	  }

	  // Every provisional char is emitted as it stands, so an unfinished pair appears as '?', and
	  // then the state is reset.
	  if (flush) {
	    for (int k = j; k < this.pendingCount; k++) {
	      chars[(i++)] = this.pendingChars[k];
	    }
	    flushDecoder();
	  }
	  return i - charIndex;
  }
}
