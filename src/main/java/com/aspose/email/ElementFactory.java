/*
 * A single shared instance builds NamedNode2 nodes from a type name. The name is normalized and
 * looked up in a fixed NameTable, and its position selects one of nine node classes, each given
 * the property collection; a name not in the table becomes an UnknownType that keeps the name. The
 * three-argument create handles nodes that carry child items: it accepts three kinds, compared
 * case-insensitively, and with no items falls back to the name lookup.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.exceptions.ArgumentException;

class ElementFactory 
{
    
    static final private ElementFactory instance = new ElementFactory();
		
	public static ElementFactory getInstance() {
		return instance;
	}
    
    /**
     * Order matters: each entry's index is its case number in create, so inserting or reordering
     * entries changes which class a name builds.
     */
    private static final NameTable typeNames = new NameTable( 
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{})
    );

    private ElementFactory()
    {
    }
    
    public final NamedNode2 create(String name, HeaderFieldCollection properties)
    {
        ArgumentValidator.checkNotNull(name, StringDecoder.decode(new byte[]{}));
        name = StringHelper.normalize(name);

        // An index that matches no case, such as one for a name absent from the table, drops
        // through to UnknownType.
        switch (typeNames.indexOf(name))
        {
        case 0:
            return new DefaultSessionCommand(properties);
        case 1:
            return new HeaderBlock(properties);
        case 2:
            return new StringType(properties);
        case 3:
            return new SimpleNode(properties);
        case 4:
            return new MapiMessageProperties(properties);
        case 5:
            return new CalendarAlarm(properties);
        case 6:
            return new DefaultPropertyValue(properties);
        case 7:
        	return new TimeZoneEntry(properties);
        case 8:
            return new ColonSeparatedValue(properties);
        }

        return new UnknownType(name, properties);
    }
    
    public final NamedNode2 create(String kind, HeaderFieldCollection properties, NamedItemList items)
    {   
        if (items != null)
        {
            // A kind matching none of these three tokens is rejected with the kind as the message,
            // rather than having its items dropped.
            if (StringHelper.equalsIgnoreCase(NamedNode2.kindToken, kind))
            {
                return new TimeZoneEntry(properties, items);
            }

            if (StringHelper.equalsIgnoreCase(NamedNode2.separatorToken, kind))
            {
                return new HeaderBlock(properties, items);
            }

            if (StringHelper.equalsIgnoreCase(NamedNode2.nameToken, kind))
            {
                return new MapiMessageProperties(properties, items);
            }

            throw new ArgumentException(kind);
        }

        // Without items, the kind is treated as a plain type name.
        return create(kind, properties);
    }
}
