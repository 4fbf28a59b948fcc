/*
 * Maps a numeric id to the factory that builds entries for it and hands out entries through
 * findHandler. The map is filled once, in the static initializer, with twelve factories under ids
 * 1 to 12, one per id. findHandler looks up the id and asks that factory to create an entry for
 * the given dataType. For example, id 5 selects the RationalEntryFactory. An id with no registered
 * factory yields null rather than an exception.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class CodecRegistry
{
    private static final Dictionary<Integer, EntryFactory> handlers = new Dictionary<>();

    static
    {
        handlers.set_Item(Integer.valueOf(2), new AsciiEntryFactory());
        handlers.set_Item(Integer.valueOf(1), new ByteEntryFactory());
        handlers.set_Item(Integer.valueOf(12), new DoubleEntryFactory());
        handlers.set_Item(Integer.valueOf(11), new FloatEntryFactory());
        handlers.set_Item(Integer.valueOf(4), new LongEntryFactory());
        handlers.set_Item(Integer.valueOf(5), new RationalEntryFactory());
        handlers.set_Item(Integer.valueOf(6), new StreamFactory2());
        handlers.set_Item(Integer.valueOf(3), new TokenFactory());
        handlers.set_Item(Integer.valueOf(9), new ElementFactory3());
        handlers.set_Item(Integer.valueOf(10), new SignedRationalEntryFactory());
        handlers.set_Item(Integer.valueOf(8), new SignedShortEntryFactory());
        handlers.set_Item(Integer.valueOf(7), new UndefinedEntryFactory());
    }

    public static TiffEntry findHandler(int id, int dataType)
    {
        if(handlers.containsKey(id))
        {
            EntryFactory codec = handlers.get_Item(id);
            // The dataType is passed through unchanged, so each factory decides what it builds for
            // that type.
            return codec.create(dataType);
        }
        else
            return null;
    }

    public CodecRegistry()
    {
    }
}
