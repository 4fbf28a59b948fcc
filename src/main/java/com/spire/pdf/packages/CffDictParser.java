/*
 * Turns the bytes of one DICT into a CffTopDict in a single left-to-right scan: operands pile up
 * in a list until an operator byte arrives, which takes that list as its value and starts a fresh
 * one.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;

/**
 * Reads a CFF DICT (Adobe TN #5176, 4): operands, each an integer or a real number, followed by
 * their operator. The operators are keyed by their byte (0-21), a two-byte operator (12 b1) by
 * 1200 + b1; each key holds the list of its operands, Integer or Double, in the order read.
 */
public final class CffDictParser
{
    private CffDictParser()
    {
    }

    public static CffTopDict parse(byte[] data)
    {
        Hashtable operands = new Hashtable();
        ArrayList values = new ArrayList();
        int i = 0;
        while (i < data.length)
        {
            int b0 = data[i] & 0xFF;
            if (b0 <= 21)
            {
                int operator = b0;
                i++;
                if (b0 == 12)
                {
                    // Escape byte 12: the next byte picks the operator, so the bytes 12 7 are
                    // keyed 1207.
                    operator = 1200 + (data[i] & 0xFF);
                    i++;
                }
                // A repeated operator replaces its earlier operands, and operands with no operator
                // after them are never stored.
                operands.put(operator, values);
                values = new ArrayList();
            }
            else if (b0 == 28)
            {
                // Byte 28 starts a big-endian 16-bit value; the short cast keeps its sign, so 28
                // FF FE gives -2.
                values.addItem((int) (short) (((data[i + 1] & 0xFF) << 8) | (data[i + 2] & 0xFF)));
                i += 3;
            }
            else if (b0 == 29)
            {
                // Byte 29 starts a big-endian 32-bit value in the next four bytes.
                values.addItem(((data[i + 1] & 0xFF) << 24) | ((data[i + 2] & 0xFF) << 16)
                        | ((data[i + 3] & 0xFF) << 8) | (data[i + 4] & 0xFF));
                i += 5;
            }
            else if (b0 == 30)
            {
                StringBuilder real = new StringBuilder();
                i++;
                boolean end = false;
                while (!end && i < data.length)
                {
                    int b = data[i++] & 0xFF;
                    // Each byte holds two nibbles, high nibble first; nibble 0xD adds nothing and
                    // 0xF ends the number, so 30 E2 A5 FF reads as -2.5.
                    for (int nibble : new int[] { b >> 4, b & 0x0F })
                    {
                        if (nibble <= 9)
                            real.append((char) ('0' + nibble));
                        else if (nibble == 0xA)
                            real.append('.');
                        else if (nibble == 0xB)
                            real.append('E');
                        else if (nibble == 0xC)
                            real.append("E-");
                        else if (nibble == 0xE)
                            real.append('-');
                        else if (nibble == 0xF)
                        {
                            end = true;
                            break;
                        }
                    }
                }
                // A real with no digits before its end nibble counts as 0.0.
                values.addItem(real.length() == 0 ? 0.0 : Double.parseDouble(real.toString()));
            }
            else if (b0 >= 32 && b0 <= 246)
            {
                // One-byte integers: 32 to 246 give -107 to 107, so 139 is 0.
                values.addItem(b0 - 139);
                i++;
            }
            else if (b0 >= 247 && b0 <= 250)
            {
                // Two-byte positive integers: 247 0 gives 108, and 250 255 gives 3*256+255+108 =
                // 1131.
                values.addItem((b0 - 247) * 256 + (data[i + 1] & 0xFF) + 108);
                i += 2;
            }
            else if (b0 >= 251 && b0 <= 254)
            {
                // The negative mirror: 251 0 gives -108, and 254 255 gives -1131.
                values.addItem(-(b0 - 251) * 256 - (data[i + 1] & 0xFF) - 108);
                i += 2;
            }
            else
            {
                // 22-27 and 31 are reserved: skip the byte
                i++;
            }
        }
        return new CffTopDict(operands);
    }
}
