/*
 * Token callback that GoogleResponseParser.readDictionaries passes to readObject. For each token
 * it switches on the token's position in parserTokens. Depending on that position it reads a
 * string into the caller's key or value slot, reads and checks a type string, or reads an array
 * whose elements become dictionary entries through DictionaryItemAction. The dictionary and output
 * arrays are one-element slots owned by the caller, which reads them back after readObject
 * returns.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

class ParserTokenHandler extends Predicate
{
    final GoogleResponseParser owner;

    final Dictionary<String, String>[] dictionaries;

    final StreamReader reader;

    final String[] keyOut;

    final String[] valueOut;

    ParserTokenHandler(GoogleResponseParser owner,
            Dictionary<String, String>[] dictionaries, StreamReader reader,
            String[] keyOut, String[] valueOut)
    {
        super();
        this.owner = owner;
        this.dictionaries = dictionaries;
        this.reader = reader;
        this.keyOut = keyOut;
        this.valueOut = valueOut;
    }

    public boolean processToken(final String token)
    {
        final String[] rvalueSlot1 = {null };

        // The dictionary is created on the first token, so any object with at least one token
        // yields a non-null dictionary even if no array element adds an entry.
        if (dictionaries[0] == null)
        {
            dictionaries[0] = new Dictionary<String, String>();
        }

        String expected = StringDecoder.decode(new byte[]{ });
        switch (GoogleResponseParser.parserTokens.indexOf(token))
        {
            case 6:
                // Each array element triggers DictionaryItemAction, which reads one pair with this
                // same reader and adds it to dictionaries[0].
                this.owner.readArray(this.reader, new DictionaryItemAction(this));
                break;
            case 1:
                this.owner.readString(this.reader, rvalueSlot1);
                break;
            case 4:
                this.owner.readString(this.reader, keyOut);
                break;
            case 5:
                this.owner.readString(this.reader, valueOut);
                break;
            case 0:
                this.owner.readString(this.reader, rvalueSlot1);
                if (!StringHelper.areEqual(rvalueSlot1[0], expected))
                {
                    throw new GoogleClientException(
                        StringHelper.format(
                            "'{0}' object type has been read, but '{1}' is expected",
                            new Object[]{rvalueSlot1[0], expected }));
                }

                break;
        }

        return true;
    }

    @Override
    public boolean invoke(Object token)
    {
        return this.processToken((String) token);
    }
}
