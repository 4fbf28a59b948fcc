package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

/**
 * Represents the parser for the JSON format used in the Google API.
 * 
 * 
 */
class GoogleResponseParser extends JsonStreamParser
{
    /**
     * Reads a key and value pair.
     * 
     * @param reader The stream reader, through which one can access JSON stream.
     * @param key The key value.
     * @param value The value of this pair.
     * 
     */
    public final void readPair(final StreamReader reader, String[] key, String[] value)
    {
        final String[] startKeyslot = {null };
        final String[] tmp1 = {null };
        readObject(reader, new Predicate()
            {
                public boolean handleToken(String token)
                {
                    readString(reader, tmp1);
                    String expected = StringDecoder.decode(new byte[]{ });
                    switch (GoogleResponseParser.parserTokens.indexOf(token))
                    {
                        case 0:
                            if (!StringHelper.areEqual(tmp1[0], expected))
                            {
                                throw new GoogleClientException(
                                    StringHelper.format(
                                        "'{0}' object type has been read, but '{1}' is expected",
                                        new Object[]{tmp1[0], expected }));
                            }

                            return true;
                        case 2:
                            startKeyslot[0] = tmp1[0];
                            break;
                    }

                    return true;
                }

                @Override
                public boolean invoke(Object token)
                {
                    return this.handleToken((String) token);
                }
            });

        key[0] = startKeyslot[0];
        value[0] = tmp1[0];
    }

    /**
     * Reads a collection of key and value pairs together with the start key and value.
     * 
     * @param reader The stream reader, through which one can access JSON stream.
     * @param labels The collection with the start key and values.
     * @param startKey The first key in the collection.
     * @param startValue The value of the first pair.
     * 
     */
    public final void readDictionaries(StreamReader reader, Dictionary<String, String>[] labels,
            String[] startKey, String[] startValue)
    {
        final Dictionary<String, String>[] endKeyslot = new Dictionary[1];
        final String[] endValueslot = {null };
        final String[] startKeyslot = {null };
        final StreamReader tmp3 = reader;
        final String[] tmp4 = endValueslot;
        final String[] tmp5 = startKeyslot;
        Predicate tmp6 = new ParserTokenHandler(this, endKeyslot, tmp3, tmp5, tmp4);
        readObject(tmp3, tmp6);
        labels[0] = endKeyslot[0];
        startKey[0] = startKeyslot[0];
        startValue[0] = endValueslot[0];
    }

    static final NameTable parserTokens = new NameTable(
        StringDecoder.decode(new byte[]{ }),
        StringDecoder.decode(new byte[]{ }),
        "",
        StringDecoder.decode(new byte[]{ }),
        StringDecoder.decode(new byte[]{ }),
        StringDecoder.decode(new byte[]{ }),
        StringDecoder.decode(new byte[]{ }));
}
