/*
 * Reads PEM-style blocks from text, one per readObject call. A block's type comes from its opening
 * line, and the lines up to the matching end marker are collected. Lines containing a colon are
 * kept as name/value headers, and the remaining lines are trimmed, joined and Base64-decoded into
 * a PemBlock.
 */
package com.spire.pdf.packages;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class PemReader
        extends BufferedReader
{
    private static final String EMPTY_PREFIX = "";

    private static final String END_MARKER_PREFIX = "-----END ";

    public PemReader(Reader reader)
    {
        super(reader);
    }

    public PemBlock readObject()
            throws IOException
    {
        String isStart = readLine();
        String line = isStart;
        // Skips lines until one starts with EMPTY_PREFIX; at end of input, line becomes null and
        // the method returns null.
        while (isStart != null && !line.startsWith(EMPTY_PREFIX))
        {
            isStart = readLine();
            line = isStart;
        }
        if (line != null)
        {
            String rest = line.substring(EMPTY_PREFIX.length());
            int i = rest.indexOf('-');
            // The type is the text between the prefix and the first '-'. If there is no '-', or
            // the '-' comes first, no block is read and null is returned.
            if (i > 0)
            {
                String type = rest.substring(0, i);
                return readBlock(type);
            }
        }
        return null;
    }
    private PemBlock readBlock(String type)
            throws IOException
    {
        String endMarker = END_MARKER_PREFIX + type;

        StringBuffer buf = new StringBuffer();
        List headers = new ArrayList<>();
        String line;

        // Header lines ("name: value") may appear anywhere before the end marker
        while ((line = readLine()) != null)
        {
            // A line is treated as a header as soon as it contains a colon: "Proc-Type: 4,X" gives
            // the name "Proc-Type" and the value "4,X".
            if (line.indexOf(":") >= 0)
            {
                int index = line.indexOf(':');
                String hdr = line.substring(0, index);
                String value = line.substring(index + 1).trim();
                headers.add(new StringPair(hdr, value));
                continue;
            }
            if (line.indexOf(endMarker) != -1)
            {
                break;
            }
            buf.append(line.trim());
        }

        // Reaching end of input before the end marker throws, so a truncated block never yields
        // partial data.
        if (line == null)
        {
            throw new IOException(endMarker + ContentLayout.decodeString(""));
        }
        return new PemBlock(type, headers, Base64Util.decode(buf.toString()));
    }

    // Reverses the XOR scrambling applied to embedded strings.
    public static String unscrambleString(String param){
        int key1 = 4 << 4 ^ 1, key2 = (3 ^ 5) << 4 ^ 4 << 1;
        int param_length = param.length();
        char[] result = new char[param_length];
        // Same backward two-at-a-time XOR walk, with key1 on the later character of each pair and
        // key2 on the earlier.
        for (int i = param_length - 1; i >= 0; --i){
            int temp = i;
            char param_char = param.charAt(temp);
            --i;
            temp = i;
            result[temp + 1] = (char)(param_char ^ key1);
            if (i < 0)break;
            param_char = param.charAt(temp);
            result[temp] = (char)(param_char ^ key2);
        }
        return new String(result);
    }
}
