/*
 * Wraps an int as an ASN.1 integer object and keeps one instance per value in a static table, so
 * of() returns the same object for equal values. from() accepts an existing instance or anything
 * Asn1Integer.getInstance accepts, and routes it through of(). toASN1Primitive exposes the wrapped
 * integer. toString joins a fixed prefix with a name picked by value from an 11-entry table, or
 * with a separate text for values outside 0 to 10.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.TableRow;

import java.math.BigInteger;
import java.util.Hashtable;

public class CachedNumberValue
        extends ASN1Object
{
    /**
     * Maps Integer keys to instances. Entries are never removed, so each distinct value seen stays
     * for the life of the class.
     */
    private static final Hashtable CACHE = new Hashtable();
    /**
     * Several constants share a value; for example, VALUE_35 and VALUE_13 are both 5, so of()
     * gives them the same cached instance.
     */
    public static final int VALUE_34 = 2;
    public static final int VALUE_35 = 5;
    public static final int VALUE_36 = 6;
    public static final int VALUE_37 = 8;
    public static final int VALUE_38 = 0;
    public static final int VALUE_39 = 10;
    public static final int VALUE_11 = 4;
    public static final int VALUE_12 = 9;
    public static final int VALUE_13 = 5;
    public static final int VALUE_3 = 4;
    public static final int VALUE_4 = 1;
    public static final int VALUE_14 = 8;
    public static final int VALUE_15 = 2;
    public static final int VALUE_SHORT = 3;
    public static final int VALUE_LONG = 9;
    public static final int VALUE_2 = 3;
    public static final int VALUE_ALT_2 = 6;
    public static final int VALUE_ALT_3 = 1;
    public static final int VALUE_ALT_4 = 10;
    public static final int VALUE_ALT_5 = 0;
    /**
     * toString indexes this directly by value, so its eleven entries cover 0 to 10.
     */
    private static final String[] NAMES;
    static {
        NAMES = new String[]{
                TableRow.xorDecode(""),
                EncodedStrings.decode(""),
                TableRow.xorDecode(""),
                EncodedStrings.decode(""),
                TableRow.xorDecode(""),
                EncodedStrings.decode(""),
                TableRow.xorDecode(""),
                EncodedStrings.decode(""),
                TableRow.xorDecode(""),
                EncodedStrings.decode(""),
                TableRow.xorDecode("")
        };
    }
    private Asn1Integer number;
    public static CachedNumberValue of(int value)
    {
        Integer key = Integer.valueOf(value);
        if (!CACHE.containsKey(key)) {
            // Built once per value; a later call with, say, 4 finds the key and returns the same
            // object.
            CACHE.put(key, new CachedNumberValue(value));
        }
        return (CachedNumberValue) CACHE.get(key);
    }
    public BigInteger toBigInteger()
    {
        return number.getValue();
    }
    public static CachedNumberValue from(Object o)
    {
        if ((o instanceof CachedNumberValue))
        {
            return (CachedNumberValue)o;
        }
        if (o != null) {
            // BigInteger.intValue keeps only the low 32 bits of a larger value before the lookup.
            return of(Asn1Integer.getInstance(o).getValue().intValue());
        }
        // A null argument gives a null result.
        return null;
    }
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return number;
    }
    private CachedNumberValue(int value)
    {
        number = new Asn1Integer(value);
    }
    @Override
    public String toString()
    {
        int value = toBigInteger().intValue();
        String name;
        // Guards the array index: 4 selects NAMES[4], while -1 or 11 take the fallback text.
        if ((value >= 0) && (value <= 10)) {
            name = NAMES[value];
        } else {
            name = EncodedStrings.decode("");
        }
        return TableRow.xorDecode("")
                + name;
    }
}
