/*
 * Supplies a UTF-7 charset through Java's charset provider interface. charsetForName matches
 * "utf-7" or an alias in any case, and the charset hands out a Decoder and an Encoder. Each coder
 * is a state machine that lasts across loop calls: shifted marks being inside a '+'...'-' base64
 * run, and bits/bitCount buffer bits not yet written. Both loops peek at a unit and consume it
 * only once its output fits, so an OVERFLOW return resumes at the same unit, and implReset clears
 * the state.
 */
package com.spire.ms.charsets.utf_7;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.Iterator;

/**
 * Provides the UTF-7 character set (RFC 2152), which the JDK lacks.
 */
public class CharsetProvider extends java.nio.charset.spi.CharsetProvider {
    private static final Charset UTF7 = new Utf7Charset();

    @Override
    public Iterator<Charset> charsets() {
        return Collections.singletonList(UTF7).iterator();
    }

    @Override
    public Charset charsetForName(String charsetName) {
        if (charsetName == null) {
            return null;
        }
        // Lower-cased with the root locale so the match does not depend on the default locale; the
        // alias list is all lower case.
        String name = charsetName.toLowerCase(java.util.Locale.ROOT);
        if (name.equals("utf-7") || UTF7.aliases().contains(name)) {
            return UTF7;
        }
        return null;
    }

    private static final String BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    private static int base64Value(int b) {
        // The index in the alphabet is the digit's 6-bit value. Bytes of 128 and up, and bytes
        // outside the alphabet such as '-', give -1.
        return b < 128 ? BASE64.indexOf(b) : -1;
    }

    /** Characters written as themselves: RFC 2152 sets D and O, space, tab, CR and LF. */
    private static boolean isDirect(char c) {
        // '+' is excluded because it opens a run; the encoder writes it as "+-".
        return c < 128 && c != '+' && c != '\\' && c != '~' && (c >= 32 || c == '\t' || c == '\r' || c == '\n');
    }

    static final class Utf7Charset extends Charset {
        Utf7Charset() {
            super("UTF-7", new String[] { "utf7", "unicode-1-1-utf-7", "csunicode11utf7", "x-unicode20utf7" });
        }

        @Override
        public boolean contains(Charset cs) {
            return true;
        }

        @Override
        public CharsetDecoder newDecoder() {
            return new Decoder(this);
        }

        @Override
        public CharsetEncoder newEncoder() {
            return new Encoder(this);
        }
    }

    private static final class Decoder extends CharsetDecoder {
        private boolean shifted;
        /**
         * Set on '+' and cleared by the first base64 digit, so "+-" can be told apart from a run
         * that ends with '-'.
         */
        private boolean justShifted;
        private int bits;
        private int bitCount;

        Decoder(Charset cs) {
            super(cs, 1.0f, 1.0f);
        }

        @Override
        protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
            while (in.hasRemaining()) {
                int b = in.get(in.position()) & 0xFF;
                if (this.shifted) {
                    int v = base64Value(b);
                    if (v >= 0) {
                        // Checked before the digit is taken, so after OVERFLOW the digit is read
                        // again on the next call without its bits being counted twice.
                        if (this.bitCount + 6 >= 16 && !out.hasRemaining()) {
                            return CoderResult.OVERFLOW;
                        }
                        // Stale high bits are ignored by the 0xFFFF mask. E.g. "+AGE": A=0, G=6
                        // and E=4 give 18 bits; bitCount then drops to 2, and bits >> 2 yields 97,
                        // which is 'a'.
                        this.bits = this.bits << 6 | v;
                        this.bitCount += 6;
                        if (this.bitCount >= 16) {
                            if (!out.hasRemaining()) {
                                return CoderResult.OVERFLOW;
                            }
                            this.bitCount -= 16;
                            out.put((char) (this.bits >> this.bitCount & 0xFFFF));
                        }
                        this.justShifted = false;
                        in.get();
                        continue;
                    }
                    // Any non-digit ends the run, and the leftover bits (fewer than 16) are
                    // dropped.
                    this.shifted = false;
                    this.bits = 0;
                    this.bitCount = 0;
                    if (b == '-') {
                        in.get();
                        // "+-" decodes to '+'; a '-' after digits only ends the run and writes
                        // nothing.
                        if (this.justShifted) {
                            if (!out.hasRemaining()) {
                                // The '-' is put back and shifted is restored while justShifted is
                                // still true, so the retry decodes "+-" again.
                                in.position(in.position() - 1);
                                this.shifted = true;
                                return CoderResult.OVERFLOW;
                            }
                            out.put('+');
                        }
                        this.justShifted = false;
                        continue;
                    }
                    // The byte falls through and is decoded as a direct character, or starts a new
                    // run if it is '+'.
                    this.justShifted = false;
                }
                if (b == '+') {
                    in.get();
                    this.shifted = true;
                    this.justShifted = true;
                    continue;
                }
                if (b >= 128) {
                    return CoderResult.malformedForLength(1);
                }
                if (!out.hasRemaining()) {
                    return CoderResult.OVERFLOW;
                }
                out.put((char) b);
                in.get();
            }
            return CoderResult.UNDERFLOW;
        }

        @Override
        protected void implReset() {
            this.shifted = false;
            this.justShifted = false;
            this.bits = 0;
            this.bitCount = 0;
        }
    }

    private static final class Encoder extends CharsetEncoder {
        private boolean shifted;
        private int bits;
        private int bitCount;

        Encoder(Charset cs) {
            super(cs, 2.5f, 5.0f, new byte[] { '?' });
        }

        @Override
        protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
            while (in.hasRemaining()) {
                char c = in.get(in.position());
                if (isDirect(c)) {
                    if (this.shifted) {
                        // Two bytes cover unshift's leftover digit and '-'. The direct char is
                        // checked afterwards, so an OVERFLOW there leaves the run closed and the
                        // state consistent.
                        if (out.remaining() < 2) {
                            return CoderResult.OVERFLOW;
                        }
                        unshift(out);
                    }
                    if (!out.hasRemaining()) {
                        return CoderResult.OVERFLOW;
                    }
                    out.put((byte) c);
                } else if (c == '+' && !this.shifted) {
                    if (out.remaining() < 2) {
                        return CoderResult.OVERFLOW;
                    }
                    out.put((byte) '+').put((byte) '-');
                } else {
                    // Room for the opening '+' and up to three digits: 16 new bits plus up to 4
                    // left over make at most 20 bits.
                    if (out.remaining() < 4) {
                        return CoderResult.OVERFLOW;
                    }
                    if (!this.shifted) {
                        out.put((byte) '+');
                        this.shifted = true;
                    }
                    // E.g. '~' (0x7E): '+' is written, and with bitCount at 16 the loop emits 0
                    // ('A') and 7 ('H') and keeps 4 bits. unshift later writes 56 ('4') and '-',
                    // giving "+AH4-".
                    this.bits = this.bits << 16 | c;
                    this.bitCount += 16;
                    while (this.bitCount >= 6) {
                        this.bitCount -= 6;
                        out.put((byte) BASE64.charAt(this.bits >> this.bitCount & 63));
                    }
                }
                in.get();
            }
            return CoderResult.UNDERFLOW;
        }

        /** Writes the bits left over and ends the base64 run with '-'. */
        private void unshift(ByteBuffer out) {
            if (this.bitCount > 0) {
                // Pads the leftover bits with zeros on the right to make a full 6-bit digit.
                out.put((byte) BASE64.charAt(this.bits << (6 - this.bitCount) & 63));
            }
            out.put((byte) '-');
            this.shifted = false;
            this.bits = 0;
            this.bitCount = 0;
        }

        @Override
        protected CoderResult implFlush(ByteBuffer out) {
            // An open run at the end of input is closed so that the output ends in direct mode.
            if (this.shifted) {
                if (out.remaining() < 2) {
                    return CoderResult.OVERFLOW;
                }
                unshift(out);
            }
            return CoderResult.UNDERFLOW;
        }

        @Override
        protected void implReset() {
            this.shifted = false;
            this.bits = 0;
            this.bitCount = 0;
        }
    }
}
