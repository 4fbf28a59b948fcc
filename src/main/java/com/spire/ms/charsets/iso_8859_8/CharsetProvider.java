/*
 * Publishes the single charset built by Iso88598Charset as a java.nio provider. Both static tables
 * are built together by initCharsets on the first call to charsets() or charsetForName.
 */
package com.spire.ms.charsets.iso_8859_8;

import com.spire.pdf.packages.Iso88598Charset;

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
        // The name is lower-cased to match keys stored in lower case, so different spellings of
        // case find the same charset.
        Charset charset = (Charset)charsetsByName.get(charsetName.toLowerCase());
        if (charset != null)
            try {
                // Each successful lookup creates a new charset object by reflection. An exception
                // from newInstance leads to a null result.
                return (Charset)charset.getClass().newInstance();
            } catch (Exception e) {
            }
        return null;
    }

    public void initCharsets()
    {
        Charset[] charsetArr = {new Iso88598Charset()};
        // The list is wrapped as unmodifiable, so iterators handed out by charsets() cannot remove
        // entries.
        charsetList = Collections.unmodifiableCollection(Arrays.asList(charsetArr));
        Map charsetMap = new HashMap();
        for (int i = 0; i < charsetArr.length; i++)
        {
            Charset charset = charsetArr[i];
            charsetMap.put(charset.name().toLowerCase(), charset);
            for (Iterator aliasIterator = charset.aliases().iterator(); aliasIterator.hasNext();) {
                charsetMap.put(((String)aliasIterator.next()).toLowerCase(), charset);
            }
        }
        charsetsByName = charsetMap;
    }
}
