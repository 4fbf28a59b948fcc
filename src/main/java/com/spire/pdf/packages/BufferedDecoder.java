/*
 * Decodes bytes into chars, with subclasses handling the format through decodeChunk over a
 * CodecBuffer that tracks input and output positions. decodeInto checks the arguments, wraps the
 * input, and calls decodeChunk until the input is used up. When input ends partway through a
 * sequence, saveLeftover either sends the bytes through decoderState's fallback (when flushing) or
 * holds them in pendingBytes. The next call to wrapInput puts the held bytes in front of the new
 * input. reset clears both kinds of carried state.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BufferedDecoder implements ByteCodec2 {

  public TextEncodings source;
  /**
   * Created from source in the constructor. flushRemaining feeds it bytes and drains chars from
   * it, and reset clears it.
   */
  public NameLookup decoderState;
  /**
   * Filled only by saveLeftover when flush is off. wrapInput copies these bytes ahead of the next
   * input and then empties the list.
   */
  public List<Byte> pendingBytes = new ArrayList();

  public BufferedDecoder(TextEncodings source) {
    this.source = source;
    this.decoderState = source.createFallbackBuffer();
  }

  /**
   * decodeInto calls this until inputPos reaches inputEnd, so each call must move inputPos forward
   * or that loop never ends.
   */
  public abstract void decodeChunk(CodecBuffer buffer);

  /**
   * Chars are written only when fallback returns true. They are drained one at a time through
   * appendChar, and decoderState is then reset for the next sequence. On false nothing is written
   * and the state is kept. The pos argument is not read here.
   */
  public void flushRemaining(CodecBuffer buffer, byte[] bytes, int pos) {
    if (this.decoderState.fallback(bytes, 0)) {
      while (this.decoderState.getRemaining() > 0) {
        this.appendChar(buffer, this.decoderState.getNextChar());
      }

      this.decoderState.reset();
    }

  }

  @Override
  public int decodeInto(
    byte[] input, int offset, int length, char[] dest, int destOffset, boolean eof) {
    this.checkArgs(input, offset, length, dest, destOffset);
    // A zero length returns 0 before wrapInput runs, so pendingBytes and decoderState stay as they
    // were even when eof is true.
    if (length == 0) {
      return 0;
    } else {
      CodecBuffer buffer = this.wrapInput(input, offset, length, dest, destOffset, eof);
      while (buffer.inputPos < buffer.inputEnd) {
        this.decodeChunk(buffer);
      }

      // Counts only the chars written by this call. If 3 chars are written from destOffset 5,
      // outputPos ends at 8 and the result is 3.
      return buffer.outputPos - destOffset;
    }
  }

  /**
   * Checks in this order: input and dest must be non-null, 0 <= offset <= input.length, 0 <=
   * length <= input.length - offset, and 0 <= destOffset <= dest.length. There is no check that
   * dest has room for the decoded chars.
   */
  private void checkArgs(byte[] input, int offset, int length, char[] dest, int destOffset) {
    if (input == null) {
      throw new NullArgumentException("");
    } else if (dest == null) {
      throw new NullArgumentException(PemReader.unscrambleString(""));
    } else if (offset >= 0 && offset <= input.length) {
      if (length >= 0 && length <= input.length - offset) {
        if (destOffset < 0 || destOffset > dest.length) {
          throw new ArgumentOutOfRangeException2(TextSpan.decodeString(""), PemReader.unscrambleString(""));
        }
      } else {
        throw new ArgumentOutOfRangeException2(TextSpan.decodeString(""), PemReader.unscrambleString(""));
      }
    } else {
      throw new ArgumentOutOfRangeException2(TextSpan.decodeString(""), PemReader.unscrambleString(""));
    }
  }

  /**
   * With 2 pending bytes and length 3, the buffer wraps a new 5-byte array holding the pending
   * bytes first, read from index 0. Without pending bytes it wraps the caller's array in place.
   */
  public CodecBuffer wrapInput(
    byte[] input, int offset, int length, char[] dest, int destOffset, boolean eof) {
    if (this.pendingBytes.isEmpty()) {
      return new CodecBuffer(input, offset, length, dest, destOffset, eof);
    } else {
      byte[] buffered = this.prependPending(input, offset, length);
      // The pending bytes are already copied, so clearing them here keeps them from being
      // prepended again. This also resets decoderState.
      this.reset();
      return new CodecBuffer(buffered, 0, buffered.length, dest, destOffset, eof);
    }
  }

  private byte[] prependPending(byte[] input, int offset, int length) {
    byte[] buffered = new byte[length + this.pendingBytes.size()];
    System.arraycopy(this.toByteArray(this.pendingBytes), 0, buffered, 0, this.pendingBytes.size());
    System.arraycopy(input, offset, buffered, this.pendingBytes.size(), length);
    return buffered;
  }

  private byte[] toByteArray(List<Byte> pending) {
    byte[] bytes = new byte[pending.size()];

    byte b;
    int i = 0;
    // Unboxes in list order, so the array keeps the order in which saveLeftover added the bytes.
    for (Iterator iterator = pending.iterator(); iterator.hasNext(); bytes[i++] = b) {
      b = (Byte) iterator.next();
    }

    return bytes;
  }

  @Override
  public int decodeWithFlush(byte[] input, int offset, int length, char[] dest, int destOffset) {
    return this.decodeInto(input, offset, length, dest, destOffset, true);
  }

  @Override
  public int decodeBuffered(byte[] input, int offset, int length, boolean eof) {
    // The decoded chars go into a local array that is then dropped, so callers get only the count.
    int outputLength = getMaxCharCount(length);
    char[] dest = new char[outputLength];
    return this.decodeInto(input, offset, length, dest, 0, eof);
  }

  @Override
  public int decodeAll(byte[] input, int offset, int length) {
    return this.decodeBuffered(input, offset, length, true);
  }

  /**
   * Copies the tailLength bytes just before inputPos and passes them to the fallback. inputPos is
   * not moved.
   */
  public void replayTail(CodecBuffer buffer, int tailLength) {
    byte[] remainder = new byte[tailLength];
    System.arraycopy(buffer.input, buffer.inputPos - tailLength, remainder, 0, tailLength);
    this.flushRemaining(buffer, remainder, buffer.inputPos - tailLength);
  }

  public void appendChar(CodecBuffer buffer, char ch) {
    // No bounds check: writing past the end of output throws ArrayIndexOutOfBoundsException.
    buffer.output[buffer.outputPos++] = ch;
  }

  public boolean isSpaceChar(char ch) {
    return CharacterUtils.isSpaceChar(ch);
  }

  public static boolean fitsInChar(int codePoint) {
    // True only for 0 to 0xFFFF. A negative int keeps high bits after the unsigned shift, so it
    // fails.
    return codePoint >>> 16 == 0;
  }

  public static char highSurrogate(int codePoint) {
    // Uses the standard UTF-16 split. For U+1F600, 0x1F600 >>> 10 = 0x7D, and 0x7D + 0xD7C0 =
    // 0xD83D.
    return (char) ((codePoint >>> 10) + '\ud7c0');
  }

  public static char lowSurrogate(int codePoint) {
    // Keeps the low 10 bits. For U+1F600, 0x1F600 & 0x3FF = 0x200, and 0x200 + 0xDC00 = 0xDE00.
    return (char) ((codePoint & 1023) + '\udc00');
  }

  /**
   * Takes all unread input. If buffer.flush is set, the bytes go through flushRemaining now;
   * otherwise they wait in pendingBytes.
   */
  public void saveLeftover(CodecBuffer buffer) {
    int before = buffer.inputPos;
    byte[] remaining = this.drainInput(buffer);
    if (buffer.flush) {
      this.flushRemaining(buffer, remaining, before);
    } else {
      // Keep the unfinished bytes for the next call.
      byte[] leftover = remaining;
      int count = remaining.length;

      for (int index = 0; index < count; ++index) {
        byte b = leftover[index];
        this.pendingBytes.add(Byte.valueOf(b));
      }
    }

    // Marks the input as consumed so decodeInto's loop ends after this chunk.
    buffer.inputPos = buffer.inputEnd;
  }

  public final byte[] drainInput(CodecBuffer buffer) {
    // Yields an empty array when nothing is left, and always leaves inputPos at inputEnd.
    int remaining = buffer.inputEnd - buffer.inputPos;
    byte[] result = new byte[remaining];
    System.arraycopy(buffer.input, buffer.inputPos, result, 0, remaining);
    buffer.inputPos += remaining;
    return result;
  }

  @Override
  public void reset() {
    this.decoderState.reset();
    this.pendingBytes.clear();
  }
}
