package com.spire.pdf.packages;

/**
 * The encoder of code page 52936, HZ (RFC 1843): ASCII as is (a tilde doubled), GB 2312
 * characters as byte pairs 0x21-0x7E between "~{" and "~}", '?' for what GB 2312 lacks. The
 * shift back to ASCII at the end is written when the call flushes.
 */
public class CharEncoderImpl extends Encoder
{
    // GB 2312 code (both bytes 0x21-0x7E) of each character, 0 where it has none.
    private static final char[] CODES = new char[0x10000];

    static
    {
        // Scans every two-byte GB code; the first code found for a character wins, and later
        // duplicates never replace it.
        char[] mapping = CodePageTable.CHINESE.mapping;
        for (int code = 0x2121; code <= 0x7E7E; code++)
        {
            // Codes that the table maps to '?' have no character and are skipped.
            if (mapping[code] != '?' && CODES[mapping[code]] == 0)
            {
                CODES[mapping[code]] = (char) code;
            }
        }
    }

    private boolean gbMode;

    @Override
    public int encode(char[] chars, int index, int count, boolean flush)
    {
        return encodeChars(chars, index, count, null, 0, flush, false);
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush)
    {
        return encodeChars(chars, charIndex, charCount, bytes, byteIndex, flush, true);
    }

    @Override
    public void reset()
    {
        this.gbMode = false;
    }

    // Encodes into bytes (only counts when bytes is null); keeps the state when commit is set.
    private int encodeChars(char[] chars, int index, int count, byte[] bytes, int byteIndex, boolean flush, boolean commit)
    {
        // Works on a local copy so that a counting call leaves the encoder's mode untouched.
        boolean gb = this.gbMode;
        int written = 0;

        for (int end = index + count; index < end; index++)
        {
            char c = chars[index];
            // ASCII never takes a GB code, even when the table maps one to it.
            int code = c < 0x80 ? 0 : CODES[c];

            if (code != 0)
            {
                if (!gb)
                {
                    written = put(bytes, byteIndex, written, '~');
                    written = put(bytes, byteIndex, written, '{');
                    gb = true;
                }
                // For example, code 0x3021 is written as the bytes 0x30, 0x21.
                written = put(bytes, byteIndex, written, code >> 8);
                written = put(bytes, byteIndex, written, code & 0xFF);
                continue;
            }

            // GB mode is left before any single byte, the '?' substitute included.
            if (gb)
            {
                written = put(bytes, byteIndex, written, '~');
                written = put(bytes, byteIndex, written, '}');
                gb = false;
            }
            // A lone tilde would start an escape, so it is doubled.
            if (c == '~')
            {
                written = put(bytes, byteIndex, written, '~');
                written = put(bytes, byteIndex, written, '~');
            }
            else
            {
                written = put(bytes, byteIndex, written, c < 0x80 ? c : '?');
            }
        }

        // Without flush the output may end in GB mode, and the next committed call carries on from
        // it.
        if (flush && gb)
        {
            written = put(bytes, byteIndex, written, '~');
            written = put(bytes, byteIndex, written, '}');
            gb = false;
        }
        if (commit)
        {
            this.gbMode = gb;
        }
        return written;
    }

    private static int put(byte[] bytes, int byteIndex, int written, int b)
    {
        if (bytes != null)
        {
            bytes[byteIndex + written] = (byte) b;
        }
        return written + 1;
    }
}
