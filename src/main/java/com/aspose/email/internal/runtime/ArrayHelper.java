/*
 * Most methods here reach a few core methods. The as, cast and is families all end in isInstance,
 * which uses wrapperOf so that a primitive class such as int.class matches its boxed values. Most
 * numeric conversions go through toLong, which masks unsigned source codes and truncates floating
 * ones. Many public methods are plain aliases of a core method and give the same results. The only
 * shared state is the factories map: register stores one factory per exact class, and
 * getDefaultValue reads it, first forcing the class to initialise if nothing is registered yet.
 */
package com.aspose.email.internal.runtime;

import com.aspose.email.internal.factories.Factory;
import com.aspose.email.internal.numerics.Decimal;
import com.aspose.email.internal.numerics.TypeDescriptor;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/// <summary>
/// Runtime helpers of the .NET-style code: the "as", "is" and cast operators, boxing, types
/// (TypeDescriptor), typed arrays, registered value-type factories, and numeric conversions by
/// .NET TypeCode of the source (6 Byte, 7 Int16, 8 UInt16, 9 Int32, 10 UInt32, 11 Int64, 12 UInt64,
/// 13 Single, 14 Double, 15 Decimal).
/// </summary>
public class ArrayHelper {
    /**
     * Keyed by the exact class. The concurrent map lets registration and lookup run on several
     * threads, and a second register for the same class replaces the first factory. A null key or
     * factory throws NullPointerException.
     */
    private static final ConcurrentHashMap<Class<?>, Factory> factories = new ConcurrentHashMap<Class<?>, Factory>();

    /**
     * Every member is static, so an instance holds no state. The constructor is protected so that
     * the alias classes can extend this class.
     */
    protected ArrayHelper() {
    }

    // ---- "as": the value as the type, or null

    @SuppressWarnings("unchecked")
    public static <T> T as(Object value, Class<T> type) {
        // A null value gives null because isInstance rejects null. A primitive class is tested
        // against its wrapper, so as(Integer.valueOf(5), int.class) returns the boxed 5 rather
        // than null.
        return isInstance(value, type) ? (T) value : null;
    }

    /**
     * This method and the five below it are aliases with exactly the results of as.
     */
    public static <T> T tryCast(Object value, Class<T> type) {
        return as(value, type);
    }

    public static <T> T safeCast(Object value, Class<T> type) {
        return as(value, type);
    }

    public static <T> T castOrNull(Object value, Class<T> type) {
        return as(value, type);
    }

    public static <T> T castAs(Object value, Class<T> type) {
        return as(value, type);
    }

    public static <T> T asType(Object value, Class<T> type) {
        return as(value, type);
    }

    public static <T> T a(Object value, Class<T> type) {
        return as(value, type);
    }

    // ---- casts: the value as the type, or ClassCastException

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value, Class<T> type) {
        // Null passes through unchanged for any type, even a primitive class; only a non-null
        // value of another type throws. For example, cast("x", Integer.class) throws, while
        // cast(null, Integer.class) returns null.
        if (value != null && !isInstance(value, type)) {
            throw new ClassCastException("Unable to cast object of type '" + value.getClass().getName()
                    + "' to type '" + type.getName() + "'.");
        }
        return (T) value;
    }

    /**
     * This method is overloaded with castTo(Number, int) further down; the type of the second
     * argument decides which one runs.
     */
    public static <T> T castTo(Object value, Class<T> type) {
        return cast(value, type);
    }

    public static <T> T castArray(Object value, Class<T> type) {
        return cast(value, type);
    }

    public static <T> T directCast(Object value, Class<T> type) {
        return cast(value, type);
    }

    /**
     * This method is overloaded with convert(Integer, int) and convert(double, int), which convert
     * numbers instead of casting.
     */
    public static <T> T convert(Object value, Class<T> type) {
        return cast(value, type);
    }

    public static <T> T convertArray(Object value, Class<T> type) {
        return cast(value, type);
    }

    @SuppressWarnings("unchecked")
    public static <T> T unbox(Object value, Class<T> type) {
        // A null value throws only for a primitive class; for a reference type it comes back as
        // null. A non-null value is returned without any check, so because of erasure a wrong type
        // shows up as a ClassCastException only where the caller uses the result.
        if (value == null && type.isPrimitive()) {
            throw new NullPointerException("Object reference not set to an instance of an object.");
        }
        return (T) value;
    }

    // ---- "is"

    public static boolean isInstance(Object value, Class<?> type) {
        // Null is an instance of no type, as with the C# is operator.
        if (value == null) {
            return false;
        }
        // Class.isInstance on a primitive class is false for every value, so the type is first
        // mapped to its wrapper.
        return wrapperOf(type).isInstance(value);
    }

    public static boolean isInstanceOf(Object value, Class<?> type) {
        return isInstance(value, type);
    }

    public static boolean is(Object value, Class<?> type) {
        return isInstance(value, type);
    }

    public static boolean b(Object value, Class<?> type) {
        return isInstance(value, type);
    }

    /**
     * Reference types, array classes included, come back unchanged; each primitive class maps to
     * its boxed class.
     */
    static Class<?> wrapperOf(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        // Only void.class reaches this line, because it is the one primitive class not tested
        // above.
        return Void.class;
    }

    // ---- boxing

    public static Object box(Object value) {
        // Reference arguments come back unchanged; primitive arguments pick the typed overloads
        // below.
        return value;
    }

    public static Object box(boolean value) {
        return Boolean.valueOf(value);
    }

    public static Object box(byte value) {
        return Byte.valueOf(value);
    }

    public static Object box(char value) {
        return Character.valueOf(value);
    }

    public static Object box(short value) {
        return Short.valueOf(value);
    }

    public static Object box(int value) {
        return Integer.valueOf(value);
    }

    public static Object box(long value) {
        return Long.valueOf(value);
    }

    /**
     * There is no float overload: a float argument widens to this method ahead of boxing into
     * box(Object), so it comes back as a Double.
     */
    public static Object box(double value) {
        return Double.valueOf(value);
    }

    public static Object boxInt(int value) {
        return Integer.valueOf(value);
    }

    public static Object boxGuid(Object value) {
        return value;
    }

    public static Object boxing(boolean value) {
        return Boolean.valueOf(value);
    }

    public static Object toObject(int value) {
        return Integer.valueOf(value);
    }

    public static Object valueOf(long value) {
        return Long.valueOf(value);
    }

    // ---- text of values

    public static String asString(int value) {
        return Integer.toString(value);
    }

    public static String asString(byte value) {
        // The byte is read without sign, so (byte) -1 gives "255".
        return Integer.toString(value & 0xFF);
    }

    public static String intToString(int value) {
        return Integer.toString(value);
    }

    public static String formatValue(Object value) {
        // Null gives the empty string rather than "null".
        return value == null ? "" : value.toString();
    }

    public static String toHex(byte value) {
        // The byte is masked to 0-255 and written as two uppercase hex digits: (byte) -1 gives
        // "FF" and 10 gives "0A". Locale.ROOT keeps the output independent of the default locale.
        return String.format(Locale.ROOT, "%02X", value & 0xFF);
    }

    public static String defaultIfNull(String value, String defaultValue) {
        return value != null ? value : defaultValue;
    }

    // ---- types

    public static TypeDescriptor typeOf(Class<?> type) {
        // This method and the type methods below it each return TypeDescriptor.of the class
        // exactly as given, except arrayTypeOf.
        return TypeDescriptor.of(type);
    }

    public static TypeDescriptor getType(Class<?> type) {
        return TypeDescriptor.of(type);
    }

    public static TypeDescriptor classOf(Class<?> type) {
        return TypeDescriptor.of(type);
    }

    public static TypeDescriptor fromClass(Class<?> type) {
        return TypeDescriptor.of(type);
    }

    public static TypeDescriptor toType(Class<?> type) {
        return TypeDescriptor.of(type);
    }

    public static TypeDescriptor toEnumType(Class<?> type) {
        return TypeDescriptor.of(type);
    }

    public static TypeDescriptor valueOf(Class<?> type) {
        return TypeDescriptor.of(type);
    }

    public static TypeDescriptor identityOf(Class<?> type) {
        return TypeDescriptor.of(type);
    }

    public static TypeDescriptor arrayTypeOf(Class<?> type) {
        // A zero-length array is built only to get its class, so String.class gives the descriptor
        // of String[]. For void.class, Array.newInstance throws IllegalArgumentException.
        return TypeDescriptor.of(java.lang.reflect.Array.newInstance(type, 0).getClass());
    }

    public static TypeDescriptor getArrayType(Class<?> type) {
        // Unlike arrayTypeOf, this returns the descriptor of the class as given, not of its array
        // class.
        return TypeDescriptor.of(type);
    }

    public static TypeDescriptor getType(Object value) {
        // Uses the runtime class, so a subclass instance gives the subclass's descriptor.
        return value == null ? null : TypeDescriptor.of(value.getClass());
    }

    public static String getTypeName(Object value) {
        // Class.getName gives binary names, for example "[B" for byte[] and '$' inside nested
        // class names.
        return value == null ? "" : value.getClass().getName();
    }

    // ---- arrays and default values

    @SuppressWarnings("unchecked")
    public static <T> T[] newArray(Class<T> type, int... lengths) {
        // Only the first length is used and any further lengths are ignored; with no lengths the
        // array is empty. A negative length throws NegativeArraySizeException.
        int length = lengths.length == 0 ? 0 : lengths[0];
        return (T[]) java.lang.reflect.Array.newInstance(type, length);
    }

    public static <T> T[] createArray(Class<T> type) {
        // Always returns a new zero-length array of the type.
        return newArray(type, 0);
    }

    public static void register(Class<?> type, Factory factory) {
        // Lookups use the exact class, so a factory registered for a superclass is not found for
        // its subclasses.
        factories.put(type, factory);
    }

    public static void registerFactory(Class<?> type, Factory factory) {
        factories.put(type, factory);
    }

    /// <summary>The .NET default(T): zero for primitives, a new instance for registered value types, else null.</summary>
    @SuppressWarnings("unchecked")
    public static <T> T getDefaultValue(Class<T> type) {
        if (type.isPrimitive()) {
            // Boolean and char are handled here because convertNumber produces only numeric
            // wrappers.
            if (type == boolean.class) {
                return (T) Boolean.FALSE;
            }
            if (type == char.class) {
                return (T) Character.valueOf('\0');
            }
            // For the remaining numeric primitives, zero is converted to the wrapper: long.class
            // gives Long 0 and double.class gives Double 0.0.
            return (T) convertNumber(Integer.valueOf(0), wrapperOf(type));
        }
        Factory factory = factories.get(type);
        if (factory == null) {
            // a value type registers its factory when its class initialises, which naming it as
            // Foo.class does not do
            try {
                // For a class that has already been initialised this runs no code, so the lookup
                // that follows returns the same result as the first one.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                return null;
            }
            factory = factories.get(type);
        }
        // Without a factory, the result is null, the default of a reference type. Otherwise each
        // call returns whatever the factory's create gives.
        return factory == null ? null : (T) factory.create();
    }

    /**
     * Uses Number's narrowing methods; any type not listed, Double included, falls through to
     * Double. For example, Integer 0 to Short.class gives (short) 0.
     */
    private static Object convertNumber(Number n, Class<?> type) {
        if (type == Integer.class) {
            return Integer.valueOf(n.intValue());
        }
        if (type == Long.class) {
            return Long.valueOf(n.longValue());
        }
        if (type == Short.class) {
            return Short.valueOf(n.shortValue());
        }
        if (type == Byte.class) {
            return Byte.valueOf(n.byteValue());
        }
        if (type == Float.class) {
            return Float.valueOf(n.floatValue());
        }
        return Double.valueOf(n.doubleValue());
    }

    public static void copy(Object source, int sourceIndex, Object destination, int destinationIndex, int length) {
        // Follows System.arraycopy: an overlapping copy within one array behaves as if it went
        // through a temporary copy, a mismatched array type throws ArrayStoreException, and an
        // out-of-range index throws IndexOutOfBoundsException.
        System.arraycopy(source, sourceIndex, destination, destinationIndex, length);
    }

    // ---- numeric conversions; typeCode names the source type (unsigned sources read without sign)

    static long toLong(Object value, int typeCode) {
        // Character and Boolean are handled before the Number cast, giving the code unit 0-65535
        // or 1/0; any other non-Number throws ClassCastException.
        if (value instanceof Character) {
            return (Character) value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        Number n = (Number) value;
        switch (typeCode) {
            case 6:
                // Byte (6) is read without sign: a Java Byte of -1 gives 255.
                return n.longValue() & 0xFFL;
            case 8:
                // UInt16 (8) keeps 16 bits: a Short of -1 gives 65535.
                return n.longValue() & 0xFFFFL;
            case 10:
                // UInt32 (10) keeps 32 bits: an Integer of -1 gives 4294967295.
                return n.longValue() & 0xFFFFFFFFL;
            case 13:
            case 14:
            case 15:
                // The floating and decimal codes truncate toward zero through a double: 2.9 gives
                // 2 and -2.9 gives -2. NaN gives 0, and values outside the long range clamp to its
                // ends.
                return (long) n.doubleValue();
            default:
                // The signed codes fall through to here, and so does UInt64 (12): it has no wider
                // type, so its 64 bits stay as a signed long.
                return n.longValue();
        }
    }

    public static int convert(Integer value, int typeCode) {
        // Keeps the low 32 bits of toLong, so -1 with code 10 becomes 4294967295 there and -1
        // again here.
        return (int) toLong(value, typeCode);
    }

    public static long convert(double value, int typeCode) {
        // The type code is ignored; the value is truncated toward zero, so 2.7 gives 2.
        return (long) value;
    }

    /// <summary>An integer as a decimal (the C# implicit conversion).</summary>
    public static Decimal convertTo(Integer value, int typeCode) {
        // Through toDecimal, an Integer of -1 with code 10 gives the decimal 4294967295.
        return toDecimal(value, typeCode);
    }

    public static int castTo(Number value, int typeCode) {
        // Keeps the low 32 bits: a Long of 4294967297 gives 1.
        return (int) toLong(value, typeCode);
    }

    public static int castTo(Byte value, int typeCode) {
        // With code 6 a Byte gives 0-255; with code 7 it keeps its sign.
        return (int) toLong(value, typeCode);
    }

    public static int castToInt32(Object value, int typeCode) {
        return (int) toLong(value, typeCode);
    }

    /// <summary>.NET Convert.ToInt32: floating values are rounded half to even.</summary>
    public static int convertToInt32(Object value, int typeCode) {
        // The rounded long is then narrowed to its low 32 bits.
        return (int) rounded(value, typeCode);
    }

    private static long rounded(Object value, int typeCode) {
        // Math.rint rounds halves to even: 2.5 gives 2, 3.5 gives 4 and -2.5 gives -2. Every other
        // type, a decimal included, goes through toLong, which truncates.
        if (value instanceof Double || value instanceof Float) {
            return (long) Math.rint(((Number) value).doubleValue());
        }
        return toLong(value, typeCode);
    }

    public static int convertToInt32(double value) {
        // Unlike the Object overload, this one truncates: 2.7 gives 2.
        return (int) value;
    }

    /// <summary>.NET Convert.ToUInt32: floating values are rounded half to even.</summary>
    public static long convertToUInt32(Object value, int typeCode) {
        // The rounded value is read as unsigned 32 bits: -1 gives 4294967295 and 2.5 gives 2.
        return rounded(value, typeCode) & 0xFFFFFFFFL;
    }

    public static int castToUInt16(Object value) {
        // The source is taken as signed Int32 (code 9) and only its low 16 bits are kept: -1 gives
        // 65535 and 70000 gives 4464.
        return (int) (toLong(value, 9) & 0xFFFF);
    }

    /// <summary>The C# (ushort) cast of a value of the given type code.</summary>
    public static int castToUInt16(Object value, int typeCode) {
        return (int) (toLong(value, typeCode) & 0xFFFF);
    }

    public static float castToFloat(int value, int typeCode) {
        // Code 6 takes only the low byte, without sign, so 255 and -1 both give 255.0f and 256
        // gives 0.0f; any other code converts the int as it is.
        return typeCode == 6 ? (float) (value & 0xFF) : (float) value;
    }

    public static float castToFloat(byte value, int typeCode) {
        // (byte) -1 gives 255.0f with code 6 and -1.0f with any other code.
        return typeCode == 6 ? (float) (value & 0xFF) : (float) value;
    }

    public static Decimal toDecimal(Object value, int typeCode) {
        if (value instanceof Double || value instanceof Float) {
            // BigDecimal.valueOf goes through the double's shortest decimal text, so 0.1 stays
            // 0.1. A Float is widened first, so 0.1f becomes 0.10000000149011612.
            return new Decimal(BigDecimal.valueOf(((Number) value).doubleValue()));
        }
        // Integers go through toLong, so unsigned codes come out non-negative.
        return new Decimal(toLong(value, typeCode));
    }

    public static Decimal convertToDecimal(int value, int typeCode) {
        return toDecimal(Integer.valueOf(value), typeCode);
    }

    public static Decimal castToDecimal(Object value, int typeCode) {
        return toDecimal(value, typeCode);
    }

    /// <summary>A decimal to a 64-bit integer, truncating the fraction.</summary>
    public static long castFromDecimal(Decimal value, int typeCode) {
        // The type code is ignored. longValue drops the fraction toward zero, so -2.7 gives -2;
        // beyond the 64-bit range only the low-order bits are kept.
        return value.toBigDecimal().longValue();
    }

    public static long convertToLong(Decimal value, int typeCode) {
        // Halves round to even before the conversion, so 2.5 gives 2 and 3.5 gives 4.
        return value.toBigDecimal().setScale(0, java.math.RoundingMode.HALF_EVEN).longValue();
    }

    /// <summary>Shifts a value right by the count (a negative count shifts left).</summary>
    public static long shift(long value, int count) {
        // The right shift is unsigned, so -1 shifted by 60 gives 15; shift(1, -3) gives 8. Java
        // uses only the low six bits of a shift count, so a count of 64 leaves the value
        // unchanged.
        return count >= 0 ? value >>> count : value << -count;
    }

    public static long shiftValue(Long value, int count) {
        // A null Long throws NullPointerException on unboxing.
        return shift(value.longValue(), count);
    }

    // ---- null coalescing and C# numeric casts (the type code names the source)

    /// <summary>The C# ?? operator.</summary>
    public static <T> T coalesce(T value, T fallback) {
        return value != null ? value : fallback;
    }

    public static Boolean valueOrDefault(Boolean value, Boolean fallback) {
        return value != null ? value : fallback;
    }

    public static boolean nullToDefault(Boolean value, boolean fallback) {
        // The result is unboxed to a primitive, so a null value yields the fallback.
        return value != null ? value : fallback;
    }

    public static boolean isType(Object value, Class<?> type) {
        return isInstance(value, type);
    }

    public static String toText(int value) {
        return Integer.toString(value);
    }

    /// <summary>An unsigned byte as its value 0-255.</summary>
    public static int castToUInt8(byte value, int typeCode) {
        // The type code is ignored; (byte) -56 gives 200.
        return value & 0xFF;
    }

    /// <summary>The C# (int) cast of a floating value: the fraction is dropped.</summary>
    public static int castToInt(Number value, int typeCode) {
        // The type code is ignored. The double narrowing clamps, so a Long of 2^40 gives
        // 2147483647, whereas castTo keeps its low 32 bits and gives 0; 3.99 gives 3.
        return (int) value.doubleValue();
    }

    /// <summary>.NET Convert.ToInt32 of a floating value: rounded half to even.</summary>
    public static int toInt32(Double value, int typeCode) {
        // The type code is ignored: 2.5 gives 2 and 3.5 gives 4. A null value throws on unboxing.
        return (int) Math.rint(value);
    }

    public static int roundToInt(Double value, int typeCode) {
        return (int) Math.rint(value);
    }

    /// <summary>A floating value as the text of its whole part.</summary>
    public static String format(Double value, int typeCode) {
        // The whole part is truncated toward zero: 3.9 gives "3", -3.9 gives "-3" and NaN gives
        // "0".
        return Long.toString(value.longValue());
    }

    // ---- enumerations, boxing and text

    public static TypeDescriptor getEnumType(Class<?> type) {
        return TypeDescriptor.of(type);
    }

    public static TypeDescriptor getEnumValues(Class<?> type) {
        return TypeDescriptor.of(type);
    }

    public static TypeDescriptor toClass(Class<?> type) {
        return TypeDescriptor.of(type);
    }

    public static Object boxObject(Object value) {
        return value;
    }

    public static Object boxEnum(Object value) {
        return value;
    }

    public static Object asObject(Object value) {
        return value;
    }

    /// <summary>The name of an enumeration value (the text of any other value).</summary>
    public static String enumToString(Object value) {
        // This uses plain toString through formatValue, not the value() lookup that enumName does.
        return formatValue(value);
    }

    public static String toResponseCodeString(Object value) {
        return formatValue(value);
    }

    public static String toString(int value) {
        return Integer.toString(value);
    }

    public static <T> T[] newArrayOf(Class<T> type) {
        return newArray(type, 0);
    }

    /// <summary>Two byte arrays one after the other.</summary>
    public static byte[] concat(byte[] first, byte[] second) {
        // Either array being null throws; an empty array simply adds nothing, so {1, 2} followed
        // by {3} gives {1, 2, 3}.
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /// <summary>BitConverter.GetBytes: the four bytes of an int, least significant first.</summary>
    public static byte[] toBytes(int value) {
        // Least significant byte first: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}. The (byte) cast
        // keeps only the low 8 bits of each shift.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /// <summary>BitConverter.GetBytes: the eight bytes of a long, least significant first.</summary>
    public static byte[] toBytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            // Byte i holds bits 8i to 8i+7 of the value.
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /// <summary>
    /// The name of an enum value as .NET's ToString gives it: a schema enum's own name (its value()),
    /// else the constant's name.
    /// </summary>
    public static String enumName(Enum<?> value) {
        if (value == null) {
            return "";
        }
        try {
            // getDeclaringClass is used because a constant with its own body is an anonymous
            // subclass. getMethod finds only a public, parameterless value method, and a null or
            // non-String result falls back to the constant's name.
            Object name = value.getDeclaringClass().getMethod("value").invoke(value);
            if (name instanceof String) {
                return (String) name;
            }
        } catch (ReflectiveOperationException e) {
            // no schema name: the constant's name stands
        }
        return value.name();
    }

    /// <summary>Whether the value's type is the given type itself (.NET GetType() == typeof(T)).</summary>
    public static boolean typesEqual(Object value, Class<?> type) {
        // Only the exact class matches, so a subclass instance gives false where isInstance gives
        // true; a primitive class never matches, because getClass returns a wrapper.
        return value != null && value.getClass() == type;
    }

    public static String asString(Enum<?> value) {
        // Unlike enumToString, this one asks for the schema name.
        return enumName(value);
    }

    /// <summary>The C# cast (int) of a boxed number of the given type code (floating values truncated).</summary>
    public static int castPrimitive(Number value, int typeCode) {
        // For example, a Double of 3.7 with code 14 gives 3, and a Long with its high bits set
        // keeps only its low 32 bits.
        return castTo(value, typeCode);
    }
}
