/*
 * Reads a JSON colour definition object with a streaming parser that calls back once per property
 * name. Each callback must read that property's value before returning. Each property is matched
 * by its index in propertyNames. A top-level info object checks its type string, parses an update
 * time and fills two name-to-colours maps. Each map entry is read by the single-colours reader.
 * One-element arrays act as out parameters and as mutable holders the anonymous callbacks can
 * assign.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

class ColorsReader extends JsonStreamParser
{
    /**
     * Leaves null in output when the object has no properties, because the Colors instance is only
     * created inside the callback.
     */
    public final void readColors(StreamReader reader, Colors[] output)
    {
        Colors[] result = {null};
        readObject(reader, new Predicate()
        {
            public boolean readProperty(String name)
            {
                String[] value = {null};
                if (result[0] == null)
                {
                    result[0] = new Colors();
                }
                // The value is read as a string before the switch, so properties at other indexes
                // are consumed too and not left in the stream.
                readString(reader, value);
                switch (propertyNames.indexOf(name))
                {
                    case 0:
                        result[0].setBackground(value[0]);
                        break;
                    case 1:
                        result[0].setForeground(value[0]);
                        break;
                    default:
                        break;
                }
                return true;
            }

            @Override
            public boolean invoke(Object item)
            {
                return readProperty((String) item);
            }
        });
        output[0] = result[0];
    }

    /**
     * Each property name becomes a key whose value is a nested colours object; entries that come
     * back null are not added.
     */
    public final void readColorsMap(StreamReader reader, Dictionary<String, Colors> output)
    {
        readObject(reader, new Predicate()
        {
            public boolean readProperty(String name)
            {
                Colors[] value = {null};
                readColors(reader, value);
                if (value[0] != null)
                {
                    output.addItem(name, value[0]);
                }
                return true;
            }

            @Override
            public boolean invoke(Object item)
            {
                return readProperty((String) item);
            }
        });
    }

    /**
     * Like readColors, it outputs null for an object with no properties.
     */
    public final void readColorsInfo(StreamReader reader, ColorsInfo[] output)
    {
        ColorsInfo[] result = {null};
        readObject(reader, new Predicate()
        {
            public boolean readProperty(String name)
            {
                String[] value = {null};
                if (result[0] == null)
                {
                    result[0] = new ColorsInfo();
                }
                switch (propertyNames.indexOf(name))
                {
                    case 2:
                        readString(reader, value);
                        // A kind string different from the expected one throws, so a JSON object
                        // of the wrong type is rejected part way through parsing.
                        if (!ColorsInfo.KIND.equals(value[0]))
                        {
                            throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[] {
                                value[0], ColorsInfo.KIND }));
                        }
                        break;
                    case 3:
                        readString(reader, value);
                        // Parses the text as a date-time and stores a copy of it.
                        result[0].setUpdatedDateTime(DateTime.parse(value[0]).Clone());
                        break;
                    case 4:
                        // Fills the dictionary owned by the result through its getter rather than
                        // replacing it.
                        readColorsMap(reader, result[0].getCalendar());
                        break;
                    case 5:
                        readColorsMap(reader, result[0].getEvent());
                        break;
                    default:
                        break;
                }
                return true;
            }

            @Override
            public boolean invoke(Object item)
            {
                return readProperty((String) item);
            }
        });
        output[0] = result[0];
    }

    /**
     * Six names matched by index in the callbacks above: 0 and 1 for colours, 2 to 5 for the info
     * object.
     */
    private final static NameTable propertyNames = new NameTable(zbit.a(new byte[]{}),
        zbit.a(new byte[]{}), zbit.a(new byte[]{}),
        zbit.a(new byte[]{}), zbit.a(new byte[]{}),
        zbit.a(new byte[]{}));
}
