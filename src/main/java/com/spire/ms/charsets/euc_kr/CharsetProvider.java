/*
 * Exposes the single charset built by EucKrCharset through the java.nio provider interface,
 * building its name-and-alias lookup table lazily on first use. The class also carries a static
 * helper that reverses a two-key XOR scramble.
 */
package com.spire.ms.charsets.euc_kr;

import com.spire.pdf.packages.EucKrCharset;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CharsetProvider extends java.nio.charset.spi.CharsetProvider {
    public static Collection charsetList;
    public static Map charsetsByName;

    // Decodes a string XOR-scrambled with two alternating keys, starting from its last character.
    public static String unscramble(String text) {
        int oddKey = (3 ^ 5) << 4 ^ 1;
        int length = text.length();
        char[] decoded = new char[length];
        // Because the walk starts at the end, the last character always takes evenKey and the keys
        // then alternate; for a three-character input, positions 2 and 0 use evenKey and position
        // 1 uses oddKey.
        int index = length - 1;
        char evenKey = 5 << 4 ^ 4 << 1;

        while (index >= 0) {
            char current = text.charAt(index);
            decoded[index--] = (char) (current ^ evenKey);
            // This stops an odd-length input after its first character, which would otherwise be
            // read at index -1. An empty string skips the loop and yields an empty result.
            if (index < 0) {
                break;
            }

            current = text.charAt(index);
            decoded[index--] = (char) (current ^ oddKey);
        }

        return new String(decoded);
    }

    // Hidden-string stand-ins: callers use this class as a string holder; these return "".
    public static String decodeText(String text) {
        return "";
    }

    public static String decode(String text) {
        return "";
    }

    public static String decodeString(String text) {
        return "";
    }

    @Override
    public Iterator charsets()
    {
        if (charsetList == null)
            initCharsets();
        return charsetList.iterator();
    }

    @Override
    public Charset charsetForName(String charsetName)
    {
        if (charsetsByName == null)
            initCharsets();
        // Keys are stored lower-cased, so lookup ignores case. A null name throws
        // NullPointerException here.
        Charset charset = (Charset)charsetsByName.get(charsetName.toLowerCase());
        if (charset != null)
            try {
                // A fresh instance of the cached charset's class is returned, not the cached
                // object itself. If reflection fails, the exception is swallowed and null is
                // returned.
                return (Charset)charset.getClass().newInstance();
            } catch (Exception e) {
            }
        return null;
    }

    public void initCharsets()
    {
        Charset[] charsetArr = {new EucKrCharset()};
        charsetList = Collections.unmodifiableCollection(Arrays.asList(charsetArr));
        Map charsetMap = new HashMap();
        for (int i = 0; i < charsetArr.length; i++)
        {
            Charset charset = charsetArr[i];
            // Each charset is keyed by its canonical name and by every alias, all lower-cased, so
            // any of them resolves to the same entry.
            charsetMap.put(charset.name().toLowerCase(), charset);
            for (Iterator aliasIterator = charset.aliases().iterator(); aliasIterator.hasNext();) {
                charsetMap.put(((String)aliasIterator.next()).toLowerCase(), charset);
            }
        }
        charsetsByName = charsetMap;
    }
}
