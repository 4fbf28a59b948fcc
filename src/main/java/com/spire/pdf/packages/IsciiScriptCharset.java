package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

/**
 * ISCII for one Indic script other than Devanagari. ISCII gives every script the same byte
 * layout, and Unicode gives every script a 128-character block laid out after the Devanagari
 * one; so a script's text is the JDK's ISCII Devanagari (x-ISCII91) with the characters moved
 * from the Devanagari block (U+0900) to the script's block.
 */
class IsciiScriptCharset extends Charset {
    private static final char DEVANAGARI = '\u0900';
    private static final int BLOCK_SIZE = 0x80;

    private final Charset devanagari = Charset.forName("x-ISCII91");
    /** The first character of the script's Unicode block. */
    private final char block;

    IsciiScriptCharset(String name, char block) {
        // A null alias array means the charset has no aliases.
        super(name, null);
        this.block = block;
    }

    @Override
    public boolean contains(Charset cs) {
        // Holds only for ISCII charsets of the same block, this one included.
        return cs instanceof IsciiScriptCharset && ((IsciiScriptCharset) cs).block == this.block;
    }

    @Override
    public CharsetDecoder newDecoder() {
        final CharsetDecoder inner = this.devanagari.newDecoder();
        return new CharsetDecoder(this, inner.averageCharsPerByte(), inner.maxCharsPerByte()) {
            @Override
            protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
                int start = out.position();
                // endOfInput stays false here. The end is signalled in implFlush.
                CoderResult result = inner.decode(in, out, false);
                // Only the chars this call wrote, from start on, are moved. Earlier output in the
                // buffer is not touched.
                for (int i = start; i < out.position(); i++) {
                    char c = out.get(i);
                    // Chars outside U+0900..U+097F, ASCII among them, pass through. With block
                    // U+0980, U+0915 becomes U+0995.
                    if (c >= DEVANAGARI && c < DEVANAGARI + BLOCK_SIZE) {
                        out.put(i, (char) (c - DEVANAGARI + block));
                    }
                }
                return result;
            }

            @Override
            protected CoderResult implFlush(CharBuffer out) {
                // the inner decoder must be told the input has ended before it is flushed
                CoderResult result = inner.decode(ByteBuffer.allocate(0), out, true);
                // Overflow is passed back so the caller can make room and flush again.
                return result.isOverflow() ? result : inner.flush(out);
            }

            @Override
            protected void implReset() {
                inner.reset();
            }
        };
    }

    @Override
    public CharsetEncoder newEncoder() {
        final CharsetEncoder inner = this.devanagari.newEncoder();
        return new CharsetEncoder(this, inner.averageBytesPerChar(), inner.maxBytesPerChar(), inner.replacement()) {
            @Override
            protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
                // The script's characters go to the encoder as their Devanagari counterparts;
                // the Devanagari block itself is not part of this script.
                char[] moved = new char[in.remaining()];
                for (int i = 0; i < moved.length; i++) {
                    char c = in.get(in.position() + i);
                    if (c >= block && c < block + BLOCK_SIZE) {
                        moved[i] = (char) (c - block + DEVANAGARI);
                    }
                    else if (c >= DEVANAGARI && c < DEVANAGARI + BLOCK_SIZE) {
                        // U+FFFF has no ISCII byte, so real Devanagari is reported as unmappable
                        // instead of being written as this script.
                        moved[i] = '\uFFFF';
                    }
                    else {
                        moved[i] = c;
                    }
                }
                CharBuffer source = CharBuffer.wrap(moved);
                CoderResult result = inner.encode(source, out, false);
                // moved and in index the same chars one to one, so source's position carries over
                // directly.
                in.position(in.position() + source.position());
                return result;
            }

            @Override
            protected CoderResult implFlush(ByteBuffer out) {
                // the inner encoder must be told the input has ended before it is flushed
                CoderResult result = inner.encode(CharBuffer.allocate(0), out, true);
                return result.isOverflow() ? result : inner.flush(out);
            }

            @Override
            protected void implReset() {
                inner.reset();
            }
        };
    }
}
