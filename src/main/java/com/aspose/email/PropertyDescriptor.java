/*
 * Describes a MAPI-style property by its identity and a 16-bit data type code, and turns loosely
 * typed values into the byte layout that code calls for. The factory methods accept a
 * colon-separated text form, a raw tag, a numeric or string named-property id with a property-set
 * GUID, or a MapiProperty, and resolve each through KnownPropertyList.getValues(), so a registered
 * property comes back as its registered instance and a new descriptor is built otherwise.
 * serializeValueWithFormat maps enum names to codes, picks an encoder from the effective data type
 * and hands multi-valued types to the encode helpers, which all join their pieces with
 * MapiPropertyUtils.concatenate. One process-wide flag, guarded by syncRoot, changes the effective
 * type of 8-bit string descriptors and so affects every descriptor at once.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.globalization.DateFormats;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.BoolConverter;
import com.aspose.email.internal.numerics.DecimalOps;
import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.TypeDescriptor;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

/**
 Base PropertyDescriptor class.
*/
public abstract class PropertyDescriptor
{
    private static final Object syncRoot = new Object();
    /**
     * Process-wide switch read by getDataType; while it is true, its initial value, 8-bit string
     * codes report as their Unicode counterparts, so serialization encodes those values with the
     * Unicode encoding. Changing it affects every descriptor, registered shared instances
     * included.
     */
    private static boolean use8BitStringAsUnicode = true;
    /**
     * Reads under syncRoot so a value written by the setter on another thread is visible here.
     */
    public static boolean getUse8BitStringAsUnicode()
    {
        synchronized (syncRoot)
        {
            return use8BitStringAsUnicode;
        }
    }

    /**
     * Takes effect on the next getDataType call of any descriptor; nothing already serialized is
     * re-encoded.
     */
    public static void setUse8BitStringAsUnicode(boolean value)
    {
        synchronized (syncRoot)
        {
            use8BitStringAsUnicode = value;
        }
    }


    /**
     Returns PropertyDescriptor, created from string.
    */

    
    public static PropertyDescriptor parse(String data)
    {
        // The text form is colon-separated: the first field selects the descriptor kind, the third
        // holds the tag, numeric id or name, the fourth is a PropertyDataType member name and an
        // optional fifth is the property-set GUID. The second field is never read, and at least
        // four fields must come back or indexing ss[2] or ss[3] fails.
        String[] ss = StringHelper.split(data, ':');
        String t;
        // A null first field is replaced so the lowercase conversion and table lookup below get a
        // non-null string.
        t = (String)((ss[0] != null) ? ss[0] : "");
        String n = ss[2];
        // The fourth field must name a PropertyDataType member; Enum.parse maps that name to the
        // int code stored in the descriptor.
        int dataType = (Integer)com.aspose.email.system.Enum.parse(ArrayHelper.typeOf(PropertyDataType.class), ss[3]);
        // The GUID is read only when there are exactly five fields and the fifth is non-empty;
        // with four fields, six or more, or an empty fifth, Guid.EMPTY is used. The tag branch
        // never uses the GUID at all.
        Guid guid = ((ss.length == 5) && !(StringHelper.isNullOrEmpty(ss[4]))) ? new Guid(ss[4]) : Guid.EMPTY.Clone();
        Object result = null;
        // The branch is the position of the lowercased first field in emptyData: position 0 builds
        // a tag descriptor, 1 a numeric named (lid) descriptor and 2 a string-named descriptor.
        // Any other index, such as for a prefix the table lacks, ends in the default branch.
        switch (emptyData.indexOf(StringHelper.toLowerInvariant(t)))
        {
            case 0 :
            {
                // The third field is lowercased, passed through StringHelper.replace and parsed as
                // an int with number style 515 to form the tag.
                int tag = IntegerHelper.parseInt32(StringHelper.replace(StringHelper.toLowerInvariant(n), "", ""), 515);
                result = new PidTagPropertyDescriptor((int)tag, dataType);
                break;
            }

            case 1 :
            {
                // Same treatment as the tag branch, but parsed as a long because numeric named ids
                // are carried as long, and paired with the parsed property-set GUID.
                long lid = LongHelper.parse(StringHelper.replace(StringHelper.toLowerInvariant(n), "", ""), 515);
                result = new PidLidPropertyDescriptor(lid, dataType, guid.Clone());
                break;
            }

            case 2 :
            {
                // The third field is used as the name unchanged, so its case is kept, unlike the
                // numeric branches which lowercase the text before parsing.
                result = new PidNamePropertyDescriptor((String)n, dataType, guid.Clone());
                break;
            }

            default: 
            {
                // Raised with the whole input in the message whenever the prefix does not select
                // one of the three kinds.
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", data);
            }
        }
        // The freshly built descriptor is passed to findOrGetCurrent, so the text form of a
        // registered property resolves to the registered instance; callers receive whatever
        // findOrGetCurrent returns.
        result = KnownPropertyList.getValues().findOrGetCurrent((PropertyDescriptor)result);
        return (PropertyDescriptor)result;
    }

    /**
     * Used by the concrete descriptor kinds; both names are trimmed with null kept as null, and
     * the data type is stored exactly as given, before the Unicode mapping that getDataType
     * applies on every read.
     */
    PropertyDescriptor(String canonicalName, String name, int type)
    {
        this.canonicalName = canonicalName == null ? null : StringHelper.trim(canonicalName);
        this.name = name == null ? null : StringHelper.trim(name);
        this.dataType = type;
    }
    
    /**
     * Effective data type: with the global flag on, 0x1e comes back as 0x1f and 0x101e as 0x101f,
     * and every other code passes through. Example: a descriptor built with 0x101e reports 0x101f
     * while the flag is true and 0x101e after setUse8BitStringAsUnicode(false).
     * serializeValueWithFormat switches on this value, not on the stored field.
     */
    public final int getDataType()
    {
        if (PropertyDescriptor.getUse8BitStringAsUnicode())
        {
            if ((0x1e) == dataType)
                return (int)(0x1f);
            else if ((0x101e) == dataType)
                return (int)(0x101f);
        }
        return dataType;
    }
    private final int dataType;
    
    /**
     * True for the multi-valued codes listed, every one of which has bit 0x1000 set. It reads the
     * stored field rather than getDataType, so the answer does not depend on the Unicode flag;
     * 0x101e counts as multi-valued either way, while 0x0003 does not.
     */
    public final boolean getMultipleValuesDataType()
    {
        switch (dataType)
        {
            case 0x1002: // MV_I2
            case 0x1003: // MV_LONG
            case 0x1004: // MV_R4
            case 0x1005: // MV_DOUBLE
            case 0x1006: // MV_CURRENCY
            case 0x1007: // MV_APPTIME
            case 0x100b: // MV_BOOLEAN
            case 0x1014: // MV_I8
            case 0x101e: // MV_STRING8
            case 0x101f: // MV_UNICODE
            case 0x1040: // MV_SYSTIME
            case 0x1048: // MV_CLSID
            case 0x1102: // MV_BINARY
                return true;
            default:
                return false;
        }
    }
    private final String canonicalName;
    public final String getCanonicalName()
    {
        return canonicalName;
    }
    private final String name;
    public final String getName()
    {
        return name;
    }
    /**
     * Type-specific comparison each subclass supplies; op_Equality below calls equals(Object), not
     * this overload.
     */
    public abstract boolean equals(PropertyDescriptor other);
    /**
     * Two nulls compare equal and a single null compares unequal; only when both are non-null does
     * the comparison reach equals. op_Inequality is its exact negation.
     */
    public static boolean op_Equality(PropertyDescriptor pd1, PropertyDescriptor pd2)
    {
        PropertyDescriptor one1 = pd1;
        PropertyDescriptor one2 = (PropertyDescriptor)pd2;
        if (one1 == null && one2 == null)
            return true;
        
        if (one1 == null)
            return false;
        
        if (one2 == null)
            return false;
        
        // The cast to Object selects the equals(Object) overload at compile time, so the result
        // comes from whatever equals(Object) the runtime class defines rather than from the
        // abstract equals(PropertyDescriptor).
        return one1.equals((Object)one2);
    }
    public static boolean op_Inequality(PropertyDescriptor pd1, PropertyDescriptor pd2)
    {
        return !(PropertyDescriptor.op_Equality(pd1, pd2));
    }


    /**
     * Looks up a registered tag descriptor by id and data type and constructs a
     * PidTagPropertyDescriptor only when the lookup returns null.
     */
    public static PidTagPropertyDescriptor getInstance(int id, int dataType)
    {
        PidTagPropertyDescriptor result = KnownPropertyList.getValues().find(id, dataType);
        if (result == null)
            result = new PidTagPropertyDescriptor((int)id, dataType);
        return result;
    }

    /**
     Gets instance of MS PidTag property descriptor.
    */
    
    public static PidTagPropertyDescriptor getInstance(long tag)
    {
        // Same lookup-or-create pattern, keyed by the full tag in one long instead of a separate
        // id and data type.
        PidTagPropertyDescriptor result = KnownPropertyList.getValues().find(tag);
        if (result == null)
            result = new PidTagPropertyDescriptor(tag);
        return result;
    }


    /**
     Gets instance of MS PidLid property descriptor.
    */
    
    public static PidLidPropertyDescriptor getInstance(long lid, int dataType, java.util.UUID propertySet)
    {
        // Converts the java.util.UUID to the internal Guid and delegates to getLidDescriptor.
        return PropertyDescriptor.getLidDescriptor(lid, dataType, Guid.fromUUID(propertySet));
    }

    /**
     * Lookup-or-create for numeric named properties, keyed by id, data type and property set; a
     * clone of the GUID goes to both the lookup and the constructor.
     */
    static PidLidPropertyDescriptor getLidDescriptor(long lid, int dataType, Guid propertySet)
    {
        PidLidPropertyDescriptor result = KnownPropertyList.getValues().find(lid, dataType, propertySet.Clone());
        if (result == null)
            result = new PidLidPropertyDescriptor(lid, dataType, propertySet.Clone());
        return result;
    }


    /**
     Gets instance of MS PidName property descriptor.
    */
    
    public static PidNamePropertyDescriptor getInstance(String name, int dataType, java.util.UUID propertySet)
    {
        // UUID overload for string names, converted the same way as the lid overload before
        // delegating to getNameDescriptor.
        return PropertyDescriptor.getNameDescriptor(name, dataType, Guid.fromUUID(propertySet));
    }

    /**
     * Lookup-or-create for string-named properties, keyed by name, data type and property set.
     */
    static PidNamePropertyDescriptor getNameDescriptor(String name, int dataType, Guid propertySet)
    {
        PidNamePropertyDescriptor result = KnownPropertyList.getValues().find(name, dataType, propertySet.Clone());
        if (result == null)
            result = new PidNamePropertyDescriptor((String)name, dataType, propertySet.Clone());
        return result;
    }


    /**
     Converts MapiProperty to PropertyDescriptor.
    */
    
    public static PropertyDescriptor getInstance(MapiProperty property)
    {
        // A MapiNamedProperty is resolved through its name id, the GUID from formatMultiValue and
        // the type bits of its tag; any other MapiProperty is resolved by its tag alone.
        MapiNamedProperty nameProp = ArrayHelper.safeCast(property, MapiNamedProperty.class);
        if (nameProp != null)
        {
            String nameId = nameProp.getNameId();
            long[] lid = new long[] { 0L };
            // A name id that parses as a long under style 515 becomes a lid descriptor, and any
            // other text is used as the property name. lid is a one-element array because tryParse
            // hands the parsed value back through it.
            boolean isLid = LongHelper.tryParse(nameId, 515, CultureHelper.getInvariantCulture(), lid);
            Guid guid = nameProp.formatMultiValue().Clone();
            // The data type is the low 16 bits of the tag; for example, tag 0x8001001F gives
            // 0x001F.
            int dataType = (int)(nameProp.getTag() & 0xFFFFL);
            if (isLid)
                return PropertyDescriptor.getLidDescriptor(lid[0], dataType, guid.Clone());
            else
                return PropertyDescriptor.getNameDescriptor(nameId, dataType, guid.Clone());
        }
        else
            return PropertyDescriptor.getInstance(property.getTag());
    }

    /**
     * Always throws AsposeNotSupportedException, naming the runtime type of the value or using a
     * generic message for null, so any serializer branch that calls it never reaches its following
     * statements.
     */
    static void throwUnsupportedType(Object value)
    {
        if (value == null)
            throw new AsposeNotSupportedException("Unsupported type");
        else
            throw new AsposeNotSupportedException("Unsupported type: '{0}'", ObjectEquality.getType(value).toString());
    }

    /**
     * Converts one value into the bytes for the descriptor's effective data type. Null gives an
     * empty array, and a byte[] is returned unchanged whatever the type. For enum-typed
     * descriptors, strings are first turned into int codes; the switch then encodes scalars inline
     * and hands multi-valued types to the encode helpers. When dateFormats is non-null, it is
     * tried before the default parser for string dates in the time types.
     */
    static byte[] serializeValueWithFormat(PropertyDescriptor descriptor, Object value, DateFormats dateFormats)
    {
        EncodingProvider defaultEncoding = EncodingProvider.getDefault();
        boolean tmpBool;
        // descriptor must not be null, since getDataType and the table lookups below use it.
        ArgumentValidator.requireNonNull(descriptor, "");
        if (value == null)
            return new byte[0];
        
        if (ArrayHelper.isInstance(value, byte[].class))
            return ArrayHelper.safeCast(value, byte[].class);
        
        // Per-descriptor coders from KnownPropertyList, keyed by value type; only the BINARY
        // branch consults them, and only for String values.
        Dictionary coders = null;
        if ((KnownPropertyList.coderTables.containsKey(descriptor)))
            coders = KnownPropertyList.coderTables.get_Item(descriptor);
        
        // The mapping runs only for string values of descriptors registered in enumTypes; the
        // parsed codes replace value, so the numeric encoders below receive ints.
        if ((ArrayHelper.isInstance(value, String.class)) && (KnownPropertyList.enumTypes.containsKey(descriptor)))
        {
            TypeDescriptor t = KnownPropertyList.enumTypes.get_Item(descriptor);
            if (descriptor.getMultipleValuesDataType())
            {
                List<Integer> ms = new List<Integer>();
                // A comma-separated string becomes a list of enum codes, each part trimmed before
                // Enum.parse; parts that fail to parse are dropped silently. For example, "A, X",
                // where only A is a member, yields a one-element list.
                for (String s : StringHelper.split(((String)value != null ? (String)value : ""), ','))
                {
                    try
                    {
                        ms.addItem((int)com.aspose.email.system.Enum.parse(t, StringHelper.trim(s), true));
                    }
                    catch (RuntimeException ex) { }
                }
                
                // value becomes a List, which isMultiValued accepts as an Iterable, so the MV
                // branches can encode it.
                value = ms;
            }
            else
            {
                // If parsing fails, value stays the original string, and the numeric branches
                // below convert it themselves.
                try
                {
                    value = (int)com.aspose.email.system.Enum.parse(t, (String)value, true);
                }
                catch (RuntimeException ex) { }
            }
        }
        
        byte[] result = null;
        // Because this switches on getDataType, an 8-bit string descriptor lands in a Unicode
        // branch while the flag is on; the 0x1e and 0x101e labels are reached only while it is
        // off.
        switch (descriptor.getDataType())
        {
            case 0x1: // NULL:
            {
                result = new byte[0];
            }
            break;
            // Two bytes: the value is first converted to a long and then cut to 16 bits, so
            // out-of-range input wraps. Example: 70000 is stored as 4464.
            case 0x2: // I2:
            {
                result = BitConverter.getBytesInt16((short)(int)Base64Utils.toInt64(value));
            }
            break;
            // Two bytes holding the flag. Non-string values go through toBoolean, and anything it
            // treats as true stores 1.
            case 0xb: // BOOLEAN:
            {
                // Strings matching "True" or "False" under comparison mode 5 go through
                // BoolConverter; any other string is read as a number, so "1" stores 1 and "2"
                // stores 2.
                if (ArrayHelper.isInstance(value, String.class))
                {
                    String s = ArrayHelper.safeCast(value, String.class);
                    if (StringHelper.equals(s, "True", (short)5) || StringHelper.equals(s, "False", (short)5))
                        result = BitConverter.getBytesInt16((short)Base64Utils.booleanToInt64(Boolean.valueOf(BoolConverter.parse(s))));
                    else
                        result = BitConverter.getBytesInt16((short)Base64Utils.toInt64(value));
                }
                else
                    result = BitConverter.getBytesInt16((short)(Base64Utils.toInt32(Boolean.valueOf(Base64Utils.toBoolean(value))) & 255));
            }
            break;
            // ERROR shares the 4-byte integer encoding with I4; the value is converted to a long
            // and truncated to 32 bits.
            case 0x3: // I4
            case 0xa: // ERROR
            {
                result = BitConverter.getBytesInt32((int)Base64Utils.toInt64(value));
            }
            break;
            // A 4-byte single-precision float produced by toSingle.
            case 0x4: // R4:
            {
                result = BitConverter.getBytesSingle(Base64Utils.toSingle(value));
            }
            break;

            // Eight bytes from the value converted to a long.
            case 0x14: // I8
            {
                result = BitConverter.getBytesInt64(Base64Utils.toInt64(value));
            }
            break;
            case 0x0005: // R8:
            {
                result = BitConverter.getBytesDouble(Base64Utils.toDouble(value));
                
            }
            break;
            case 0x1e: // STRING8:
            case 0x1f: // UNICODE_STRING:
            {
                // The Unicode encoding is used for 0x1f and the platform default for 0x1e; the
                // bytes come from value.toString() with no terminator added, unlike the
                // multi-valued layout in encodeStringValues.
                EncodingProvider currentEncoding = descriptor.getDataType() == 0x1f ? EncodingProvider.getUnicode() : defaultEncoding;
                result = currentEncoding.getBytes(value.toString());
            }
            break;
            case 0x0006: // CURRENCY:
            {
                // Currency is a fixed-point count of ten-thousandths: the decimal is multiplied by
                // 10000 and stored as an 8-byte long. Example: 12.3456 is stored as 123456.
                result = BitConverter.getBytesInt64(ArrayHelper.convertToLong(DecimalOps.multiply(Base64Utils.toDecimal(value).Clone(), ArrayHelper.convertToDecimal(10000, 9)), 15));
            }
            break;
            // Eight bytes of file-time ticks, built from several input kinds.
            case 0x0040: // SYSTIME:
            {
                long tick = 0L;
                DateTime tmp1 = new DateTime();
                // The marked DateTime checked below is written as 0 ticks instead of going through
                // toFileTime; every other DateTime is converted with toFileTime.
                if (ArrayHelper.isInstance(value, DateTime.class))
                {
                    ArrayHelper.unbox(value, DateTime.class).CloneTo(tmp1);
                    if ((tmp1.getTicks() == 504911232000000000L) && (tmp1.getKind() == (long)0L)) // 1601-01-01 with unspecified kind
                    {
                        tick = (long)0L;
                    }
                    else
                    {
                        tick = tmp1.toFileTime();
                    }
                    
                }
                else if (ArrayHelper.isInstance(value, Long.class))
                {
                    // A Long is taken to be ticks already and is stored unchanged.
                    tick = ArrayHelper.unbox(value, long.class);
                }
                else if (ArrayHelper.isInstance(value, String.class))
                {
                    // Strings are tried in order: a whole-number string is taken as ticks, then
                    // the text is parsed with dateFormats if given, then with the default parser,
                    // and the call throws only when every attempt fails.
                    String s = ArrayHelper.safeCast(value, String.class);
                    long[] tmpTick = new long[] { tick };
                    // tick takes whatever tryParse wrote back even on failure; in that case a date
                    // branch overwrites it, or the call throws.
                    boolean isLong = LongHelper.tryParse(s, tmpTick);
                    tick = tmpTick[0];
                    if (!isLong)
                    {
                        DateTime[] tmpDate = new DateTime[] { tmp1 };
                        if (dateFormats != null)
                        {
                            boolean isTrueData = false;
                            // The given formats come first; tmpDate carries the parsed value out
                            // and is copied back into tmp1.
                            isTrueData = DateTime.tryParse(s, dateFormats, 0, tmpDate);
                            tmpDate[0].CloneTo(tmp1);
                            if (isTrueData)
                            {
                                if ((tmp1.getTicks() == 504911232000000000L) && (tmp1.getKind() == (long)0L)) // 1601-01-01 with unspecified kind
                                {
                                    tick = (long)0L;
                                }
                                else
                                {
                                    tick = tmp1.toFileTime();
                                }
                                
                            }
                            else
                            {
                                // The slot is reset to tmp1 before the fallback parse with the
                                // default parser.
                                tmpDate[0] = tmp1;
                                isTrueData = DateTime.tryParse(s, tmpDate);
                                tmpDate[0].CloneTo(tmp1);
                                if (isTrueData)
                                {
                                    if ((tmp1.getTicks() == 504911232000000000L) && (tmp1.getKind() == (long)0L)) // 1601-01-01 with unspecified kind
                                    {
                                        tick = (long)0L;
                                    }
                                    else
                                    {
                                        tick = tmp1.toFileTime();
                                    }
                                    
                                }
                                else
                                {
                                    throwUnsupportedType(value);
                                }
                            }
                            
                        }
                        else
                        {
                            // Without dateFormats, only the default parser is tried.
                            tmpBool = DateTime.tryParse(s, tmpDate);
                            tmpDate[0].CloneTo(tmp1);
                            if (tmpBool)
                            {
                                if ((tmp1.getTicks() == 504911232000000000L) && (tmp1.getKind() == (long)0L)) // 1601-01-01 with unspecified kind
                                {
                                    tick = (long)0L;
                                }
                                else
                                {
                                    tick = tmp1.toFileTime();
                                }
                                
                            }
                            else
                            {
                                throwUnsupportedType(value);
                            }
                        }
                        
                    }
                    
                }
                else
                {
                    // Any other value, for example an Integer, is converted to a long and stored
                    // as ticks.
                    tick = Base64Utils.toInt64(value);
                }
                
                result = BitConverter.getBytesInt64(tick);
            }
            break;
            // Eight bytes holding an OLE automation date as a double.
            case 0x0007: // APPTIME:
            {
                double ap = 0.0;
                DateTime tmp1 = new DateTime();
                // A DateTime goes through DateTimeConverter2.toOADate; strings follow the same
                // order as the SYSTIME branch, with a double parse in place of the long parse.
                if (ArrayHelper.isInstance(value, DateTime.class))
                {
                    ArrayHelper.unbox(value, DateTime.class).CloneTo(tmp1);
                    ap = DateTimeConverter2.toOADate(tmp1.Clone());
                }
                else if (ArrayHelper.isInstance(value, String.class))
                {
                    String s = ArrayHelper.safeCast(value, String.class);
                    double[] tmpStorage = new double[] { ap };
                    // A numeric string such as "45000.5" is stored as that double, and the date
                    // parsers are tried only when this parse fails.
                    DoubleHelper.tryParseDouble(s, tmpStorage);
                    tmpBool = DoubleHelper.tryParseDouble(s, tmpStorage);
                    ap = tmpStorage[0];
                    if (!tmpBool)
                    {
                        DateTime[] tmpDate = new DateTime[] { tmp1 };
                        if (dateFormats != null)
                        {
                            tmpBool = DateTime.tryParse(s, dateFormats, 0, tmpDate);
                            tmpDate[0].CloneTo(tmp1);
                            if (tmpBool)
                            {
                                ap = DateTimeConverter2.toOADate(tmp1.Clone());
                            }
                            else
                            {
                                tmpDate[0] = tmp1;
                                tmpBool = DateTime.tryParse(s, tmpDate);
                                tmpDate[0].CloneTo(tmp1);
                                if (tmpBool)
                                {
                                    ap = DateTimeConverter2.toOADate(tmp1.Clone());
                                }
                                else
                                {
                                    throwUnsupportedType(value);
                                }
                            }
                            
                        }
                        else
                        {
                            tmpBool = DateTime.tryParse(s, tmpDate);
                            tmpDate[0].CloneTo(tmp1);
                            if (tmpBool)
                            {
                                ap = DateTimeConverter2.toOADate(tmp1.Clone());
                            }
                            else
                            {
                                throwUnsupportedType(value);
                            }
                        }
                        
                    }
                    
                }
                else
                {
                    ap = Base64Utils.toDouble(value);
                }
                
                result = BitConverter.getBytesDouble(ap);
            }
            break;
            // Accepts a GUID string or a Guid and stores Guid.toByteArray; any other value type
            // throws.
            case 0x0048: // CLSID:
            {
                if (ArrayHelper.isInstance(value, String.class))
                {
                    result = new Guid((String)value).toByteArray();
                }
                else if (ArrayHelper.isInstance(value, Guid.class))
                {
                    result = ArrayHelper.unbox(value, Guid.class).toByteArray();
                }
                else
                {
                    throwUnsupportedType(value);
                }
                
            }
            break;
            // Strings are decoded in order: a registered String coder, then Base64, then
            // HexStringDecoder, then the raw default-encoding bytes. Each step returns at once on
            // success, and a failing step falls through to the next, so every string reaches at
            // most the last step.
            case 0x0102: // BINARY:
            {
                if (ArrayHelper.isInstance(value, String.class))
                {
                    String s = (String)value;
                    // A failure inside the coder is swallowed so the generic decoders below are
                    // tried.
                    if (coders != null && coders.containsKey(ArrayHelper.typeOf(String.class)))
                    {
                        try
                        {
                            return ((Serializer)coders.get_Item(ArrayHelper.typeOf(String.class))).serialize(s);
                        }
                        catch (RuntimeException ex) { }
                    }
                    
                    // Example: "AQID" decodes as Base64 to the three bytes 1, 2, 3 and never
                    // reaches the hex decoder.
                    try
                    {
                        return Base64Utils.fromBase64String(s);
                    }
                    catch (RuntimeException ex2) { }
                    
                    try
                    {
                        HexStringDecoder dd = new HexStringDecoder();
                        return dd.serialize(s);
                    }
                    catch (RuntimeException ex3) { }
                    
                    // Used when the text is neither Base64 nor hex: its bytes in the platform
                    // default encoding.
                    return defaultEncoding.getBytes(s);
                }
                else
                {
                    // A byte[] never gets here because it was returned near the top, so only
                    // values that are neither strings nor byte arrays reach this throw.
                    throwUnsupportedType(value);
                }
                
            }
            break;
            // Each of these MV branches needs an array or Iterable and throws for a single scalar;
            // the helper then encodes each element in turn with no count prefix.
            case 0x1002: // MV_I2:
            {
                if (!(isMultiValued(value)))
                    throwUnsupportedType(value);
                
                // Example: a list of 1, 2, 3 gives 6 bytes, two per element.
                result = encodeInt16s(toIterable(value));
            }
            break;
            case 0x1003: // MV_LONG:
            {
                if (!(isMultiValued(value)))
                    throwUnsupportedType(value);
                
                result = encodeInt32s(toIterable(value));
            }
            break;
            case 0x1004: // MV_R4:
            {
                if (!(isMultiValued(value)))
                    throwUnsupportedType(value);
                
                result = encodeFloat32s(toIterable(value));
            }
            break;
            case 0x1005: // MV_DOUBLE:
            {
                if (!(isMultiValued(value)))
                    throwUnsupportedType(value);
                
                result = encodeDoubles(toIterable(value));
            }
            break;
            case 0x1006: // MV_CURRENCY:
            {
                if (!(isMultiValued(value)))
                    throwUnsupportedType(value);
                
                result = encodeCurrencies(toIterable(value));
            }
            break;
            case 0x1014: // MV_I8:
            {
                if (!(isMultiValued(value)))
                    throwUnsupportedType(value);
                
                result = encodeInt64s(toIterable(value));
            }
            break;
            case 0x1007: // MV_APPTIME:
            {
                if (!(isMultiValued(value)))
                    throwUnsupportedType(value);
                
                result = encodeTimesAsDoubles(dateFormats, toIterable(value));
            }
            break;
            case 0x1040: // MV_SYSTIME:
            {
                if (!(isMultiValued(value)))
                    throwUnsupportedType(value);
                
                result = encodeTimesAsInt64s(dateFormats, toIterable(value));
            }
            break;
            case 0x1048: // MV_CLSID:
            {
                if (!(isMultiValued(value)))
                    throwUnsupportedType(value);
                
                result = encodeGuids(toIterable(value));
            }
            break;
            case 0x100b: // MV_BOOLEAN:
            {
                if (!(isMultiValued(value)))
                    throwUnsupportedType(value);
                
                result = encodeBooleans(toIterable(value));
            }
            break;
            // encodeStringList checks the shape itself, so this branch does no isMultiValued check
            // of its own.
            case 0x101e: // MV_STRING8:
            case 0x101f: // MV_UNICODE:
            {
                EncodingProvider currentEncoding = descriptor.getDataType() == 0x101f ? EncodingProvider.getUnicode() : defaultEncoding;
                result = encodeStringList(currentEncoding, value);
            }
            break;
            // Accepts a sequence of byte arrays or of Base64 strings; encodeBinaryOrStrings
            // decides which from the first element.
            case 0x1102: // MV_BINARY:
            {
                result = encodeBinaryOrStrings(value);
            }
            break;
            // Any data type not listed, for example 0x0d, is rejected with the value's type in the
            // message.
            default:
                throwUnsupportedType(value);
                break;
        }
        return result;
    }

    /**
     * True for any Java array, primitive or object, and for any Iterable; a String is neither, so
     * a single string counts as a scalar. value.getClass() requires a non-null value.
     */
    private static boolean isMultiValued(Object value)
    {
        if (value.getClass().isArray())
            return true;
        else if (value instanceof Iterable)
            return true;
        else
            return false;
    }

    /**
     * Arrays are wrapped by ArrayIterables.fromArray and anything else is cast to Iterable, so
     * callers check isMultiValued first.
     */
    private static Iterable<?> toIterable(Object value)
    {
        if (value.getClass().isArray())
            return ArrayIterables.fromArray(value);
        else
            return (Iterable<?>)value;
    }


    /// <summary>
    /// Serializes value for current PropertyDescriptor.
    /// </summary>
    /// <param name="value">Value.</param>
    /// <returns>Serialized data.</returns>
    static byte[] serializeValue(PropertyDescriptor descriptor, Object value)
    {
        // With no date formats, string times go only through the default parser.
        return serializeValueWithFormat(descriptor, value, null);
    }

    /**
     * Instance form of serializeValue for this descriptor.
     */
    final byte[] toBytes(Object value)
    {
        return serializeValue(this, value);
    }

    /**
     * The 4-byte count prefix used by the string and binary multi-value layouts.
     */
    static byte[] encodeCount(int count)
    {
        return BitConverter.getBytesInt32(count);
    }

    /**
     * Encodes a multi-valued binary property from either byte arrays or Base64 strings, chosen by
     * the type of the first element only.
     */
    static byte[] encodeBinaryOrStrings(Object value)
    {
        // if value is IEnumerable<byte[]>
        // if value is IEnumerable<string>
        if (!(isMultiValued(value)))
            throwUnsupportedType(value);
        
        // extract first element to determine type
        Iterable<?> iterable = toIterable(value);
        boolean isBytes = false;
        boolean isStrings = false;
        
        // Only the first element is read: an empty sequence leaves both flags false and ends in
        // throwUnsupportedType, and a mixed sequence is judged by its first element.
        for (Iterator<?> iterator = iterable.iterator(); iterator.hasNext(); )
        {
            Object element = null;
            element = iterator.next();
            isBytes = element instanceof byte[];
            isStrings = element instanceof String;
            break;
        }
        
        // if it's byte[]
        if (isBytes)
            return packByteArrays((Iterable<byte[]>)iterable);
        else
        {
            List<byte[]> arrays = new List<byte[]>();
            // Every string must be valid Base64; the first one that is not aborts the call with an
            // AsposeException naming it.
            if (isStrings)
                for (String s : (Iterable<String>)iterable)
                {
                    try
                    {
                        arrays.addItem(Base64Utils.fromBase64String(s));
                    }
                    catch (RuntimeException ex)
                    {
                        throw new AsposeException("Wrong format: '{0}'", s);
                    }
                }
            else
                throwUnsupportedType(value);
            return packByteArrays(arrays);
        }
    }

    /**
     * Layout: a 4-byte count, 4 zero bytes, then for each array a 4-byte length followed by its
     * bytes. Example: arrays of 3 and 5 bytes give 4 + 4 + (4 + 3) + (4 + 5) = 24 bytes.
     */
    static byte[] packByteArrays(Iterable<byte[]> values)
    {
        // A null sequence, and below an empty one, is rejected, so the written count is never 0.
        if (values == null) // is incorrect
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        List<byte[]> arrays = new List<byte[]>();
        for (byte[] b : values)
            arrays.add(b);
        if (arrays.size() == 0)
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        List<byte[]> result = new List<byte[]>();
        // Count of multivalued elements (4 bytes).
        result.addItem(encodeCount(arrays.size()));
        // 4 bytes of 0.
        byte[] zeroes = new byte[4];
        Array.boxing(zeroes).initialize();
        result.addItem(zeroes);
        // values_count times:
        //
        // Size of the next field in bytes (4 bytes).
        // Value.Data (variable).
        for (byte[] bytes : arrays)
        {
            // Each array is prefixed by its own length; a null element would fail here on
            // bytes.length.
            result.addItem(BitConverter.getBytesInt32(bytes.length));
            result.addItem(bytes);
        }
        
        return MapiPropertyUtils.concatenate(result.toArray(new byte[0][0]));
    }

    /**
     * Multi-valued string entry point: checks the shape, then delegates. The unchecked cast means
     * a non-String element fails only when encodeStringValues reads it.
     */
    static byte[] encodeStringList(EncodingProvider enc, Object value)
    {
        if (!(isMultiValued(value)))
            throwUnsupportedType(value);
        Iterable<String> strings = (Iterable<String>)toIterable(value);
        return encodeStringValues(enc, strings);
    }

    /**
     * Layout: a 4-byte count followed by each string encoded with exactly one trailing NUL and no
     * length prefix, so the terminators mark the boundaries. Example: "ab\0\0" is trimmed to "ab"
     * and encoded as "ab\0".
     */
    static byte[] encodeStringValues(EncodingProvider enc, Iterable<String> values)
    {
        if (values == null) // is incorrect
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        // convert to list
        List<String> strings = new List<String>();
        for (String s : values)
            strings.add(s);
        // An empty sequence is rejected, so the count is at least 1.
        if (strings.size() == 0)
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        List<byte[]> result = new List<byte[]>();
        // Count of the string values (4 bytes).
        result.addItem(encodeCount(strings.size()));
        // Values (variable).
        for (String s : strings)
            result.addItem(enc.getBytes(StringHelper.concat(new Object[] { StringHelper.trimEnd(s, new char[]{ '\0' }), '\0' })));
        return MapiPropertyUtils.concatenate(result.toArray(new byte[0][0]));
    }

    /**
     * Uses the same ten-thousandths scaling as the CURRENCY scalar, 8 bytes per element and no
     * count prefix; 1.5 and 2 become 15000 and 20000 in 16 bytes.
     */
    static byte[] encodeCurrencies(Iterable<?> values)
    {
        if (values == null || !(values.iterator().hasNext()))
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        List<byte[]> result = new List<byte[]>();
        for (Object value : values)
        {
            try
            {
                result.addItem(BitConverter.getBytesInt64(ArrayHelper.convertToLong(DecimalOps.multiply(Base64Utils.toDecimal(value).Clone(), ArrayHelper.convertToDecimal(10000, 9)), 15)));
            }
            catch (RuntimeException ex)
            {
                // Any element that fails conversion aborts the whole call with an AsposeException
                // naming that element.
                throw new AsposeException("Wrong format: '{0}'", value);
            }
            
        }
        
        return MapiPropertyUtils.concatenate(result.toArray(new byte[0][0]));
    }

    /// <summary>
    /// [float]
    /// </summary>
    static byte[] encodeFloat32s(Iterable<?> values)
    {
        // A null or empty sequence is rejected before any element is read; each element becomes a
        // 4-byte float, with no count prefix.
        if (values == null || !(values.iterator().hasNext()))
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        List<byte[]> result = new List<byte[]>();
        for (Object value : values)
        {
            try
            {
                result.addItem(BitConverter.getBytesSingle(Base64Utils.toSingle(value)));
            }
            catch (RuntimeException ex)
            {
                throw new AsposeException("Wrong format: '{0}'", value);
            }
            
        }
        
        return MapiPropertyUtils.concatenate(result.toArray(new byte[0][0]));
    }

    /// <summary>
    /// [double]
    /// </summary>
    static byte[] encodeDoubles(Iterable<?> values)
    {
        // Eight bytes per element, with no count prefix; a null or empty sequence throws first.
        if (values == null || !(values.iterator().hasNext()))
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        List<byte[]> result = new List<byte[]>();
        for (Object value : values)
        {
            try
            {
                result.addItem(BitConverter.getBytesDouble(Base64Utils.toDouble(value)));
            }
            catch (RuntimeException ex)
            {
                throw new AsposeException("Wrong format: '{0}'", value);
            }
            
        }
        
        return MapiPropertyUtils.concatenate(result.toArray(new byte[0][0]));
    }

    /// <summary>
    /// [short]
    /// </summary>
    static byte[] encodeInt16s(Iterable<?> values)
    {
        // Two bytes per element; three values give 6 bytes, with no count prefix.
        if (values == null || !(values.iterator().hasNext()))
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        List<byte[]> result = new List<byte[]>();
        for (Object o : values)
        {
            try
            {
                // Unlike the scalar I2 branch, each element converts through toInt16 directly
                // instead of truncating a long.
                result.addItem(BitConverter.getBytesInt16(Base64Utils.toInt16(o)));
            }
            catch (RuntimeException ex)
            {
                throw new AsposeException("Wrong format: '{0}'", o);
            }
            
        }
        
        return MapiPropertyUtils.concatenate(result.toArray(new byte[0][0]));
    }

    /// <summary>
    /// int
    /// </summary>
    static byte[] encodeInt32s(Iterable<?> values)
    {
        // Four bytes per element via toInt32, with no count prefix.
        if (values == null || !(values.iterator().hasNext()))
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        List<byte[]> result = new List<byte[]>();
        for (Object o : values)
        {
            try
            {
                result.addItem(BitConverter.getBytesInt32(Base64Utils.toInt32(o)));
            }
            catch (RuntimeException ex)
            {
                throw new AsposeException("Wrong format: '{0}'", o);
            }
            
        }
        
        return MapiPropertyUtils.concatenate(result.toArray(new byte[0][0]));
    }

    /// <summary>
    /// [bigint]
    /// </summary>
    static byte[] encodeInt64s(Iterable<?> values)
    {
        // Eight bytes per element; for example, two values give 16 bytes.
        if (values == null || !(values.iterator().hasNext()))
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        List<byte[]> result = new List<byte[]>();
        for (Object o : values)
        {
            try
            {
                result.addItem(BitConverter.getBytesInt64(Base64Utils.toInt64(o)));
            }
            catch (RuntimeException ex)
            {
                throw new AsposeException("Wrong format: '{0}'", o);
            }
            
        }
        
        return MapiPropertyUtils.concatenate(result.toArray(new byte[0][0]));
    }

    /// <summary>
    /// [boolean, stored as short]
    /// </summary>
    static byte[] encodeBooleans(Iterable<?> values)
    {
        // Two bytes per element holding 1 or 0, matching the non-string path of the scalar BOOLEAN
        // branch.
        if (values == null || !(values.iterator().hasNext()))
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        List<byte[]> result = new List<byte[]>();
        for (Object value : values)
        {
            try
            {
                // Strings get no special "True"/"False" handling here; every element goes through
                // toBoolean.
                result.addItem(BitConverter.getBytesInt16((short)(Base64Utils.toInt32(Boolean.valueOf(Base64Utils.toBoolean(value))) & 255)));
            }
            catch (RuntimeException ex)
            {
                throw new AsposeException("Wrong format: '{0}'", value);
            }
            
        }
        
        return MapiPropertyUtils.concatenate(result.toArray(new byte[0][0]));
    }

    /// <summary>
    /// [GUID]
    /// </summary>
    static byte[] encodeGuids(Iterable<?> values)
    {
        if (values == null || !(values.iterator().hasNext()))
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        List<byte[]> result = new List<byte[]>();
        for (Object value : values)
        {
            
            try
            {
                // Each element starts as Guid.EMPTY and is replaced from a string, a Guid or a
                // byte array before its toByteArray bytes are appended.
                Guid guid = Guid.EMPTY.Clone();
                if (ArrayHelper.isInstance(value, String.class))
                    guid = new Guid((String)value);
                else if (ArrayHelper.isInstance(value, Guid.class))
                    ArrayHelper.unbox(value, Guid.class).CloneTo(guid);
                else if (ArrayHelper.isInstance(value, byte[].class))
                    guid = new Guid(ArrayHelper.cast(value, byte[].class));
                else
                    throwUnsupportedType(values);
                
                result.addItem(guid.toByteArray());
            }
            catch (RuntimeException ex)
            {
                throw new AsposeException("Wrong format: '{0}'", value);
            }
            
        }
        
        return MapiPropertyUtils.concatenate(result.toArray(new byte[0][0]));
    }

    /// <summary>
    /// [SYSTIME]
    /// </summary>
    static byte[] encodeTimesAsInt64s(DateFormats dateFormats, Iterable<?> values)
    {
        if (values == null || !(values.iterator().hasNext()))
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        List<byte[]> result = new List<byte[]>();
        boolean tmpBool;
        for (Object value : values)
        {
            try
            {
                // Each element follows the scalar SYSTIME rules: a DateTime becomes file time with
                // the same marked-date rule, a Long is stored as raw ticks, a string is tried as a
                // long, then with dateFormats, then with the default parser, and any other value
                // is converted to a long.
                long tick = 0L;
                DateTime tmp1 = new DateTime();
                if (ArrayHelper.isInstance(value, DateTime.class))
                {
                    ArrayHelper.unbox(value, DateTime.class).CloneTo(tmp1);
                    if ((tmp1.getTicks() == 504911232000000000L) && (tmp1.getKind() == (long)0L)) // 1601-01-01 with unspecified kind
                    {
                        tick = (long)0L;
                    }
                    else
                    {
                        tick = tmp1.toFileTime();
                    }
                    
                }
                else if (ArrayHelper.isInstance(value, Long.class))
                {
                    tick = ArrayHelper.unbox(value, long.class);
                }
                else if (ArrayHelper.isInstance(value, String.class))
                {
                    String s = ArrayHelper.safeCast(value, String.class);
                    long[] tmpTick = new long[] { tick };
                    boolean isLong = LongHelper.tryParse(s, tmpTick);
                    tick = tmpTick[0];
                    if (!isLong)
                    {
                        DateTime[] tmpDate = new DateTime[] { tmp1 };
                        if (dateFormats != null)
                        {
                            tmpBool = DateTime.tryParse(s, dateFormats, 0, tmpDate);
                            tmpDate[0].CloneTo(tmp1);
                            if (tmpBool)
                            {
                                if ((tmp1.getTicks() == 504911232000000000L) && (tmp1.getKind() == (long)0L)) // 1601-01-01 with unspecified kind
                                {
                                    tick = (long)0L;
                                }
                                else
                                {
                                    tick = tmp1.toFileTime();
                                }
                                
                            }
                            else
                            {
                                tmpDate[0] = tmp1;
                                tmpBool = DateTime.tryParse(s, tmpDate);
                                tmpDate[0].CloneTo(tmp1);
                                if (tmpBool)
                                {
                                    if ((tmp1.getTicks() == 504911232000000000L) && (tmp1.getKind() == (long)0L)) // 1601-01-01 with unspecified kind
                                    {
                                        tick = (long)0L;
                                    }
                                    else
                                    {
                                        tick = tmp1.toFileTime();
                                    }
                                    
                                }
                                else
                                {
                                    throwUnsupportedType(value);
                                }
                            }
                            
                        }
                        else
                        {
                            tmpBool = DateTime.tryParse(s, tmpDate);
                            tmpDate[0].CloneTo(tmp1);
                            if (tmpBool)
                            {
                                if ((tmp1.getTicks() == 504911232000000000L) && (tmp1.getKind() == (long)0L)) // 1601-01-01 with unspecified kind
                                {
                                    tick = (long)0L;
                                }
                                else
                                {
                                    tick = tmp1.toFileTime();
                                }
                                
                            }
                            else
                                throwUnsupportedType(value);
                        }
                    }
                    
                }
                else
                {
                    tick = Base64Utils.toInt64(value);
                }
                
                result.addItem(BitConverter.getBytesInt64(tick));
            }
            catch (RuntimeException ex)
            {
                // Failures are reported per element, with the offending value in the message.
                throw new AsposeException("Wrong format: '{0}'", value);
            }
            
        }
        
        return MapiPropertyUtils.concatenate(result.toArray(new byte[0][0]));
    }

    /// <summary>
    /// [APPTIME]
    /// </summary>
    static byte[] encodeTimesAsDoubles(DateFormats dateFormats, Iterable<?> values)
    {
        if (values == null || !(values.iterator().hasNext()))
            throw new AsposeException("Value MUST NOT be zero length or empty.");
        List<byte[]> result = new List<byte[]>();
        boolean tmpBool;
        for (Object value : values)
        {
            try
            {
                // Each element follows the scalar APPTIME rules: a DateTime becomes an OLE
                // automation date, a string is tried as a double before the date parsers, and any
                // other value is converted to a double.
                DateTime tmp1 = new DateTime();
                double ap = 0.0;
                if (ArrayHelper.isInstance(value, DateTime.class))
                {
                    ArrayHelper.unbox(value, DateTime.class).CloneTo(tmp1);
                    ap = DateTimeConverter2.toOADate(tmp1.Clone());
                }
                else if (ArrayHelper.isInstance(value, String.class))
                {
                    String s = ArrayHelper.safeCast(value, String.class);
                    double[] tmpStorage = new double[] { ap };
                    DoubleHelper.tryParseDouble(s, tmpStorage);
                    tmpBool = DoubleHelper.tryParseDouble(s, tmpStorage);
                    ap = tmpStorage[0];
                    if (!tmpBool)
                    {
                        DateTime[] tmpDate = new DateTime[] { tmp1 };
                        if (dateFormats != null)
                        {
                            tmpBool = DateTime.tryParse(s, dateFormats, 0, tmpDate);
                            tmpDate[0].CloneTo(tmp1);
                            if (tmpBool)
                            {
                                ap = DateTimeConverter2.toOADate(tmp1.Clone());
                            }
                            else
                            {
                                tmpDate[0] = tmp1;
                                tmpBool = DateTime.tryParse(s, tmpDate);
                                tmpDate[0].CloneTo(tmp1);
                                if (tmpBool)
                                {
                                    ap = DateTimeConverter2.toOADate(tmp1.Clone());
                                }
                                else
                                    throwUnsupportedType(value);
                            }
                            
                        }
                        else
                        {
                            tmpBool = DateTime.tryParse(s, tmpDate);
                            tmpDate[0].CloneTo(tmp1);
                            if (tmpBool)
                            {
                                ap = DateTimeConverter2.toOADate(tmp1.Clone());
                            }
                            else
                                throwUnsupportedType(value);
                        }
                        
                    }
                    
                }
                else
                {
                    // Elements that are neither DateTime nor string are converted straight to a
                    // double.
                    ap = Base64Utils.toDouble(value);
                }
                
                result.addItem(BitConverter.getBytesDouble(ap));
            }
            catch (RuntimeException ex)
            {
                // Any element that fails conversion aborts the call with an AsposeException naming
                // that element.
                throw new AsposeException("Wrong format: '{0}'", value);
            }
            
        }
        
        return MapiPropertyUtils.concatenate(result.toArray(new byte[0][0]));
    }

    // Lookup table for the descriptor kind prefix used by parse.
    private static final NameTable emptyData = new NameTable(MessageDecoder.decode(new byte[] { }), MessageDecoder.decode(new byte[] { }), MessageDecoder.decode(new byte[] { }));
}
