/*
 * Builds byte strings in a growable array, mostly to write numbers as short decimal text, and also
 * acts as a write-only StreamBase. Every append ends in writeByteValue or appendBytes, which grow
 * buffer and advance count, and only the first count bytes are meaningful. Numbers go through
 * formatDoubleInto, which either writes bytes straight into a builder or returns a String. It
 * keeps at most two decimals from 1 to 32767 and up to five below 1. A static cache of formatted
 * digits, keyed by the value times 100, is shared by all instances and stays empty until
 * ensureCacheCapacity sizes it.
 */
package com.spire.pdf.packages;

public class ByteStringBuilder extends StreamBase {
   /**
    * Backing store that may be longer than the content; getBuffer hands out this same array, so
    * readers must stop at count.
    */
   public byte[] buffer;
   // formatted digits per value scaled by 100, filled lazily
   private static byte[][] formatCache;
   /**
    * Slot count of formatCache; it is zero until ensureCacheCapacity raises it, and until then
    * every cache lookup misses.
    */
   private static int cacheSize;
   /**
    * Number of bytes written so far and the next write index; reset and setLength(int) only lower
    * it and keep the array.
    */
   public int count;
   public static final byte ZERO_BYTE = 48;
   /**
    * Indexed by a digit 0-9 when building String output.
    */
   private static char[] DIGITS;
   /**
    * Byte form of the digits; entries 10-15 are reached only by appendHexByte, for nibbles above
    * 9.
    */
   private static byte[] DIGIT_BYTES;
   /**
    * When true, formatDoubleInto skips its own digit logic and formats with the current culture.
    */
   public static boolean useLocale;

   public byte[] toByteArray() {
      // Returns a copy cut to count, unlike getBuffer.
      byte[] result = new byte[this.count];
      System.arraycopy(this.buffer, 0, result, 0, this.count);
      return result;
   }

   @Override
   public void flush() {
   }

   public ByteStringBuilder appendByte(byte b) {
      // Masking gives 0-255 and writeByteValue casts it back, so the stored byte equals b.
      return this.writeByteValue(b & 255);
   }

   // Writes the formatted number into buf and returns null, or returns it as a string when buf is null.
   // Values of 32767 and above are returned as a string in either case.
   public static String formatDoubleInto(double value, ByteStringBuilder buf) {
      // Locale mode appends or returns the culture-formatted text whole, with no rounding done
      // here.
      if (useLocale) {
         String s = StringFormatter.formatWith(ContextHolder.getCurrentCulture(), "{0:" + PasswordKeySpec.lookupText("") + "}", value);
         if (buf == null) {
            return s;
         } else {
            buf.appendString(s);
            return null;
         }
      } else if (Math.abs(value) < 0.000015D) {
         if (buf != null) {
            buf.appendByte((byte)48);
            return null;
         } else {
            return "";
         }
      } else {
         // The sign is stripped here and written back as '-' ahead of the digits, so the digit
         // logic below sees only non-negative values.
         boolean neg = false;
         if (value < 0.0D) {
            neg = true;
            value = -value;
         }

         if (value < 1.0D) {
            // Adding half of the fifth decimal turns the truncation below into rounding; values
            // from 0.999995 upward now reach 1.
            value += 5.0E-6D;
            // Rounding carried into the integer part, so only '1' or '-1' remains.
            if (value >= 1.0D) {
               if (neg) {
                  if (buf != null) {
                     buf.appendByte((byte)45);
                     buf.appendByte((byte)49);
                     return null;
                  } else {
                     return EncodedStrings.get("");
                  }
               } else if (buf != null) {
                  buf.appendByte((byte)49);
                  return null;
               } else {
                  return "";
               }
            } else {
               int i = 100000;
               // in holds five decimals as an integer: 0.25 + 0.000005 = 0.250005, times 100000
               // gives 25000.
               int in = (int)(value * (double)i);
               if (buf != null) {
                  if (neg) {
                     buf.appendByte((byte)45);
                  }

                  buf.appendByte((byte)48);
                  buf.appendByte((byte)46);
                  // Digits are written from the tenths down and stop once the rest are all zero.
                  // For 25000 this writes '2', then 25000 % 10000 = 5000 so '5', then 25000 % 1000
                  // = 0 ends it, giving 0.25. 48 + d is the character code of digit d.
                  buf.appendByte((byte)(in / 10000 + 48));
                  if (in % 10000 != 0) {
                     buf.appendByte((byte)(in / 1000 % 10 + 48));
                     if (in % 1000 != 0) {
                        buf.appendByte((byte)(in / 100 % 10 + 48));
                        if (in % 100 != 0) {
                           buf.appendByte((byte)(in / 10 % 10 + 48));
                           if (in % 10 != 0) {
                              buf.appendByte((byte)(in % 10 + 48));
                           }
                        }
                     }
                  }

                  return null;
               } else {
                  StringBuilder sb = new StringBuilder();
                  if (neg) {
                     sb.append('-');
                  }

                  ArgumentBuilder.appendNullSafe(sb, PasswordKeySpec.lookupText(""));

                  // Pads with zeros so in fills five places. For in = 2500, 2500 < 10000 adds one
                  // '0', then 2500 < 1000 fails, giving 02500.
                  for(; in < i / 10; i /= 10) {
                     sb.append('0');
                  }

                  sb.append(in);

                  int end;
                  // Walks back over trailing zeros and cuts them, so 02500 ends as 025. in is at
                  // least 1 here, so a nonzero digit stops the walk.
                  for(end = sb.length() - 1; sb.charAt(end) == '0'; --end) {
                  }

                  sb.setLength(end + 1);
                  return sb.toString();
               }
            }
         } else if (value <= 32767.0D) {
            // Adding 0.005 makes the scaled truncation round to two decimals: 1.5 becomes 1.505,
            // which times 100 truncates to 150, and 3 gives 300.
            value += 0.005D;
            // intVal is the key into formatCache and runs from 100 up to 3276700.
            int intVal = (int)(value * 100.0D);
            // A hit needs a slot that ensureCacheCapacity made room for and that an earlier call
            // or initPrecisionCache filled; cached bytes never hold the sign.
            if (intVal < cacheSize && formatCache[intVal] != null) {
               if (buf != null) {
                  if (neg) {
                     buf.appendByte((byte)45);
                  }

                  buf.appendBytes(formatCache[intVal]);
                  return null;
               } else {
                  String s = "";
                  if (formatCache[intVal] != null) {
                     // Rebuilds the text one character per cached byte.
                     for(int i = 0; i < formatCache[intVal].length; ++i) {
                        byte[] digitsBuf = formatCache[intVal];
                        char c = (char)(digitsBuf[i] & 255);
                        s = StringHelper.concat(s, c);
                     }
                  }

                  if (neg) {
                     s = (new StringBuilder()).insert(0, "").append(s).toString();
                  }

                  return s;
               }
            } else {
               int digits;
               if (buf != null) {
                  // On a miss in buffer mode the digits are built once and stored, so later calls
                  // with the same intVal hit the cache. Values at or past cacheSize are written
                  // directly each time.
                  if (intVal < cacheSize) {
                     digits = 0;
                     // Counts integer digits: 100 to 999 counts as one, and each further power of
                     // ten adds one, up to five at 1000000 and above.
                     if (intVal >= 1000000) {
                        ++digits;
                        ++digits;
                        ++digits;
                        ++digits;
                        ++digits;
                     } else if (intVal >= 100000) {
                        ++digits;
                        ++digits;
                        ++digits;
                        ++digits;
                     } else if (intVal >= 10000) {
                        ++digits;
                        ++digits;
                        ++digits;
                     } else if (intVal >= 1000) {
                        ++digits;
                        ++digits;
                     } else if (intVal >= 100) {
                        ++digits;
                     }

                     // Adds two bytes for '.' and the tenths digit when there is a fraction, and
                     // one for a nonzero hundredths digit; 150 gives 3 bytes for 1.5 and 1234
                     // gives 5 for 12.34.
                     if (intVal % 100 != 0) {
                        ++digits;
                        ++digits;
                     }

                     if (intVal % 10 != 0) {
                        ++digits;
                     }

                     byte[] digitsBuf = new byte[digits];
                     int d = 0;
                     // Integer digits go from most significant down, and each test passes only
                     // once intVal is large enough, so no leading zeros appear.
                     if (intVal >= 1000000) {
                        digitsBuf[d++] = DIGIT_BYTES[intVal / 1000000];
                     }

                     if (intVal >= 100000) {
                        digitsBuf[d++] = DIGIT_BYTES[intVal / 100000 % 10];
                     }

                     if (intVal >= 10000) {
                        digitsBuf[d++] = DIGIT_BYTES[intVal / 10000 % 10];
                     }

                     if (intVal >= 1000) {
                        digitsBuf[d++] = DIGIT_BYTES[intVal / 1000 % 10];
                     }

                     if (intVal >= 100) {
                        digitsBuf[d++] = DIGIT_BYTES[intVal / 100 % 10];
                     }

                     // Writes the fraction only when it is nonzero and drops a zero in the
                     // hundredths place, so 150 becomes 1.5.
                     if (intVal % 100 != 0) {
                        digitsBuf[d++] = 46;
                        digitsBuf[d++] = DIGIT_BYTES[intVal / 10 % 10];
                        if (intVal % 10 != 0) {
                           digitsBuf[d++] = DIGIT_BYTES[intVal % 10];
                        }
                     }

                     formatCache[intVal] = digitsBuf;
                  }

                  // The same digits are then written to buf with the sign first; the stored entry
                  // has no sign, so both signs share it.
                  if (neg) {
                     buf.appendByte((byte)45);
                  }

                  if (intVal >= 1000000) {
                     buf.appendByte(DIGIT_BYTES[intVal / 1000000]);
                  }

                  if (intVal >= 100000) {
                     buf.appendByte(DIGIT_BYTES[intVal / 100000 % 10]);
                  }

                  if (intVal >= 10000) {
                     buf.appendByte(DIGIT_BYTES[intVal / 10000 % 10]);
                  }

                  if (intVal >= 1000) {
                     buf.appendByte(DIGIT_BYTES[intVal / 1000 % 10]);
                  }

                  if (intVal >= 100) {
                     buf.appendByte(DIGIT_BYTES[intVal / 100 % 10]);
                  }

                  if (intVal % 100 != 0) {
                     buf.appendByte((byte)46);
                     buf.appendByte(DIGIT_BYTES[intVal / 10 % 10]);
                     if (intVal % 10 != 0) {
                        buf.appendByte(DIGIT_BYTES[intVal % 10]);
                     }
                  }

                  return null;
               } else {
                  // String mode builds the same digits from DIGITS and never touches the cache.
                  StringBuilder sb = new StringBuilder();
                  if (neg) {
                     sb.append('-');
                  }

                  if (intVal >= 1000000) {
                     sb.append(DIGITS[intVal / 1000000]);
                  }

                  if (intVal >= 100000) {
                     sb.append(DIGITS[intVal / 100000 % 10]);
                  }

                  if (intVal >= 10000) {
                     sb.append(DIGITS[intVal / 10000 % 10]);
                  }

                  if (intVal >= 1000) {
                     sb.append(DIGITS[intVal / 1000 % 10]);
                  }

                  if (intVal >= 100) {
                     sb.append(DIGITS[intVal / 100 % 10]);
                  }

                  if (intVal % 100 != 0) {
                     sb.append('.');
                     sb.append(DIGITS[intVal / 10 % 10]);
                     if (intVal % 10 != 0) {
                        sb.append(DIGITS[intVal % 10]);
                     }
                  }

                  return sb.toString();
               }
            }
         } else {
            // Above 32767, 0.5 is added and the long cast truncates, rounding to a whole number
            // (40000.6 gives 40001). The culture-formatted text is returned even when buf is
            // given.
            value += 0.5D;
            long lv = (long)value;
            if (neg) {
               return (new StringBuilder()).insert(0, "").append(LongParser.formatLong(lv, ContextHolder.getCurrentCulture())).toString();
            } else {
               return LongParser.formatLong(lv, ContextHolder.getCurrentCulture());
            }
         }
      }
   }

   public ByteStringBuilder appendDouble(double value) {
      // With a builder passed, only the above-32767 branch returns text, and appendString appends
      // it here; every other branch writes into this builder and returns null, which appendString
      // ignores.
      this.appendString(formatDoubleInto(value, this));
      return this;
   }

   public ByteStringBuilder appendFloat(float value) {
      // Widened to double, so it gets the same rounding: at most two decimals between 1 and 32767.
      return this.appendDouble(value);
   }

   public ByteStringBuilder appendLong(long value) {
      // Goes through the double formatter, so values above 32767 are rounded through a long and
      // formatted for the culture.
      return this.appendDouble(value);
   }

   public ByteStringBuilder writeByteValue(int b) {
      // Grows to twice the old length, or to the needed size if that is larger, copying the count
      // valid bytes; 128 bytes become 256.
      int newCount = this.count + 1;
      byte[] newBuffer;
      if (newCount > this.buffer.length) {
         newBuffer = new byte[Math.max(this.buffer.length << 1, newCount)];
         System.arraycopy(this.buffer, 0, newBuffer, 0, this.count);
         this.buffer = newBuffer;
      }

      this.buffer[this.count] = (byte)b;
      this.count = newCount;
      return this;
   }

   @Override
   public boolean isOpen() {
      return false;
   }

   public ByteStringBuilder(int size) {
      // Sizes below 1, including 0 and negatives, fall back to 128.
      if (size < 1) {
         size = 128;
      }

      this.buffer = new byte[size];
   }

   // Fills the cache in steps that match the requested number of decimals.
   public static void initPrecisionCache(int decimals) {
      // Step 1 fills every slot; decimals 0 uses step 100, decimals 1 uses step 10, and any other
      // value keeps step 1.
      int inc = 1;
      switch(decimals) {
      case 0:
         inc = 100;
         break;
      case 1:
         inc = 10;
      }

      // Starts at index 1 and fills only empty slots, so entries already made by formatDoubleInto
      // are kept; decimals 1 visits 1, 11, 21 and so on. Nothing happens until ensureCacheCapacity
      // has set cacheSize.
      for(int i = 1; i < cacheSize; i += inc) {
         if (formatCache[i] == null) {
            formatCache[i] = buildCacheEntry(i);
         }
      }

   }

   @Override
   public void setLength(long value) {
   }

   public void reset() {
      // Keeps the array, so its capacity is reused by the next appends.
      this.count = 0;
   }

   @Override
   public boolean canWrite() {
      return true;
   }

   public ByteStringBuilder appendBytes(byte[] bytes, int offset, int length) {
      // An out-of-range offset or length appends nothing. The offset + length >= 0 test catches
      // int overflow of the sum, and a null array fails when its length is read.
      if (offset >= 0 && offset <= bytes.length && length >= 0 && offset + length <= bytes.length && offset + length >= 0) {
         if (length == 0) {
            return this;
         } else {
            int newCount = this.count + length;
            byte[] newBuffer;
            if (newCount > this.buffer.length) {
               newBuffer = new byte[Math.max(this.buffer.length << 1, newCount)];
               System.arraycopy(this.buffer, 0, newBuffer, 0, this.count);
               this.buffer = newBuffer;
            }

            System.arraycopy(bytes, offset, this.buffer, this.count, length);
            this.count = newCount;
            return this;
         }
      } else {
         return this;
      }
   }

   @Override
   public void setPosition(long value) {
   }

   public ByteStringBuilder appendString(String str) {
      // A null string appends nothing; other text is stored one byte per char.
      return str != null ? this.appendBytes(this.stringToBytes(str)) : this;
   }

   public byte[] getBuffer() {
      // Live array, not a copy: growth may replace it after later appends, and bytes past count
      // are stale.
      return this.buffer;
   }

   public ByteStringBuilder appendBytes(byte[] bytes) {
      return this.appendBytes(bytes, 0, bytes.length);
   }

   public void writeTo(StreamBase str) throws Exception {
      // Writes only the valid bytes.
      str.write(this.buffer, 0, this.count);
   }

   @Override
   public boolean canSeek() {
      return false;
   }

   public int size() {
      return this.count;
   }

   @Override
   public long seek(long offset, int origin) {
      // Seeking does nothing; the position stays at count.
      return 0L;
   }

   public ByteStringBuilder appendBuffer(ByteStringBuilder buf) {
      // Copies the other builder's valid bytes. Passing this builder itself also works, because
      // growth copies the old data before the append reads it.
      return this.appendBytes(buf.buffer, 0, buf.count);
   }

   // Keeps only the low byte of each char.
   public byte[] stringToBytes(String text) {
      if (text == null) {
         return null;
      } else {
         // The output length always equals text.length().
         int len = text.length();
         byte[] bytes = new byte[len];

         int i;
         int j;
         for(i = j = 0; i < len; i = j) {
            j = i;
            bytes[i] = (byte)text.charAt(i);
            ++j;
         }

         return bytes;
      }
   }

   public ByteStringBuilder appendInt(int value) {
      // Formatted as a double, so 5 stays 5 and 70000 takes the rounded, culture-formatted long
      // path.
      return this.appendDouble((double)value);
   }

   private static byte[] buildCacheEntry(int in) {
      // The length comes from floor(log10(in)) plus the fraction bytes, with extra bytes below 100
      // for a leading '0'. For 150 it is 2 + 2 - 1 = 3 bytes (1.5); for 5 it is 0 + 3 + 2 - 1 = 4
      // bytes (0.05).
      int digits = (int)Math.floor(Math.log((double)in) / Math.log(10.0D));
      if (in % 100 != 0) {
         ++digits;
         ++digits;
      }

      if (in % 10 != 0) {
         ++digits;
      }

      if (in < 100) {
         ++digits;
         if (in < 10) {
            ++digits;
         }
      }

      --digits;
      byte[] digitsBuf = new byte[digits--];
      if (in < 100) {
         digitsBuf[0] = 48;
      }

      // Fills from the end: hundredths, then tenths and '.'. For 150, '5' goes to index 2 and '.'
      // to index 1.
      if (in % 10 != 0) {
         digitsBuf[digits--] = DIGIT_BYTES[in % 10];
      }

      if (in % 100 != 0) {
         digitsBuf[digits--] = DIGIT_BYTES[in / 10 % 10];
         digitsBuf[digits--] = 46;
      }

      // The integer digit count is floor(log10(in)) - 1, which is negative below 100, where only
      // the '0' set above stands. For 150 one digit, 150 / 10^2 % 10 = 1, goes to index 0.
      digits = (int)Math.floor(Math.log((double)in) / Math.log(10.0D)) - 1;

      int i;
      int j;
      for(i = j = 0; i < digits; i = j) {
         j = i;
         digitsBuf[i] = DIGIT_BYTES[in / (int)Math.pow(10.0D, (double)(digits - j + 1)) % 10];
         ++j;
      }

      return digitsBuf;
   }

   @Override
   public void writeByte(byte value) {
      this.appendByte(value);
   }

   public ByteStringBuilder() {
      this(128);
   }

   public static String formatDouble(double value) {
      // String-only form that writes into no builder.
      return formatDoubleInto(value, (ByteStringBuilder)null);
   }

   public ByteStringBuilder appendHexByte(byte value) {
      // High nibble first, then low: 0x3C writes table entries 3 and 12.
      this.appendByte(DIGIT_BYTES[(value & 255) >> 4 & 15]);
      return this.appendByte(DIGIT_BYTES[value & 255 & 15]);
   }

   @Override
   public long remaining() {
      // Returns count, the same value as getPosition.
      return (long)this.count;
   }

   @Override
   public int readBytes(byte[] buffer, int offset, int count) {
      // Reading is not supported; it reports 0 bytes and leaves the target array untouched.
      return 0;
   }

   @Override
   public String toString() {
      // Each byte maps back to a char from 0 to 255, so text stored through stringToBytes with
      // chars up to 255 reads back unchanged.
      char[] chars = this.bytesToChars(this.buffer);
      return new String(chars, 0, this.count);
   }

   @Override
   public void write(byte[] buffer, int offset, int count) {
      // Stream writes share appendBytes, including its skip of out-of-range arguments.
      this.appendBytes(buffer, offset, count);
   }

   private char[] bytesToChars(byte[] buf) {
      // One spare slot past count; toString reads only count chars.
      char[] chars = new char[this.count + 1];

      int i;
      int j;
      for(i = j = 0; i < this.count; i = j) {
         j = i;
         chars[i] = (char)(buf[i] & 255);
         ++j;
      }

      return chars;
   }

   public void setLength(int value) {
      // Can only shrink or keep the content: values above count or below 0 throw
      // IllegalArgumentException. Bytes past the new count stay in the array until later appends
      // overwrite them.
      if (value > this.count || value < 0) {
         throw new IllegalArgumentException(EncodedStrings.get(""));
      } else {
         this.count = value;
      }
   }

   @Override
   public long getPosition() {
      return (long)this.count;
   }

   public ByteStringBuilder appendChar(char c) {
      // The char is cast to a byte, keeping its low 8 bits.
      return this.writeByteValue(c);
   }

   public static void ensureCacheCapacity(int size) {
      // Capped at 3276700 slots, which is 32767 times 100.
      if (size > 3276700) {
         size = 3276700;
      }

      // Only grows; existing entries are copied so cached digits survive, and smaller requests are
      // ignored.
      if (size > cacheSize) {
         byte[][] newCache = new byte[size][];
         System.arraycopy(formatCache, 0, newCache, 0, cacheSize);
         formatCache = newCache;
         cacheSize = size;
      }

   }

   static {
      // cacheSize still holds its default 0 here, so the cache starts as an empty array.
      formatCache = new byte[cacheSize][];
      cacheSize = 0;
      DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
      DIGIT_BYTES = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
      useLocale = false;
   }
}
