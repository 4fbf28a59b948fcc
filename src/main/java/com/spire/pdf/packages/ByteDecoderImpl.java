package com.spire.pdf.packages;

/**
 * The decoder of code page 52936, HZ (RFC 1843): 7-bit ASCII until "~{", then pairs of bytes
 * 0x21-0x7E that stand for GB 2312 characters until "~}"; "~~" is a tilde and "~" before a line
 * feed joins the lines. A tilde or a lead byte left at the end of a call waits for the next call.
 */
public class ByteDecoderImpl extends AbstractCodec
{
    private boolean gbMode;
    private boolean pendingTilde;
    private int pendingLead = -1;

    @Override
    public int convertToChars(byte[] bytes, int index, int count, char[] chars, int charIndex)
    {
        return decodeBytes(bytes, index, count, chars, charIndex, true);
    }

    @Override
    public int convertBytes(byte[] bytes, int index, int count)
    {
        return decodeBytes(bytes, index, count, null, 0, false);
    }

    @Override
    public void flushDecoder()
    {
        // Back to ASCII mode, with any pending tilde or lead byte dropped.
        this.gbMode = false;
        this.pendingTilde = false;
        this.pendingLead = -1;
        super.flushDecoder();
    }

    // Decodes into chars (only counts when chars is null); keeps the state when commit is set.
    private int decodeBytes(byte[] bytes, int index, int count, char[] chars, int charIndex, boolean commit)
    {
        // The state is worked on in locals so a counting call (commit false) leaves it alone.
        // Counting and then decoding the same bytes therefore start from the same state.
        boolean gb = this.gbMode;
        boolean tilde = this.pendingTilde;
        int lead = this.pendingLead;
        int written = 0;

        for (int end = index + count; index < end; index++)
        {
            int b = bytes[index] & 0xFF;

            if (tilde)
            {
                tilde = false;
                if (b == '{')
                {
                    gb = true;
                    continue;
                }
                if (b == '}')
                {
                    gb = false;
                    continue;
                }
                // "~" then a line feed joins lines: neither byte gives a character.
                if (b == '\n')
                {
                    continue;
                }
                // Any other byte after a tilde makes the tilde literal. "~~" yields one tilde and
                // consumes both bytes; "~x" yields "~" and then handles x as usual.
                written = put(chars, charIndex, written, '~');
                if (b == '~')
                {
                    continue;
                }
            }

            // A pending lead takes the next byte as its trail whatever it is, even a tilde.
            if (lead >= 0)
            {
                // The table index is the lead byte (0x21 to 0x7E) in the high 8 bits and the trail
                // byte in the low 8.
                written = put(chars, charIndex, written, CodePageTable.CHINESE.mapping[(lead << 8) | b]);
                lead = -1;
            }
            else if (b == '~')
            {
                tilde = true;
            }
            else if (gb && b > 0x20 && b < 0x7F)
            {
                lead = b;
            }
            else
            {
                // In either mode, bytes outside the cases above are emitted as ASCII, and bytes
                // 0x80 and up become '?'.
                written = put(chars, charIndex, written, b < 0x80 ? (char) b : '?');
            }
        }

        if (commit)
        {
            this.gbMode = gb;
            this.pendingTilde = tilde;
            this.pendingLead = lead;
        }
        return written;
    }

    private static int put(char[] chars, int charIndex, int written, char c)
    {
        if (chars != null)
        {
            // When chars is given, it must have room from charIndex for every character this call
            // produces.
            chars[charIndex + written] = c;
        }
        return written + 1;
    }
}
