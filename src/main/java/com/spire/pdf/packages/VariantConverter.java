/*
 * Converts boxed numbers from one kind to another and performs casts and type checks that treat
 * ArrayUtil wrappers and plain Java arrays as the same thing. Each toX method switches on a source
 * id from 4 to 15. It casts the object to the boxed class that id implies (Character, Byte, Short,
 * Integer, Long, Float, Double or FixedDecimal), then narrows the value with masks or truncation.
 * Float and double sources that are NaN, infinite or out of range give a fixed sentinel such as 0,
 * Integer.MIN_VALUE or Long.MIN_VALUE instead of throwing, while unknown ids throw
 * UnsupportedConversionException. defaultValue, registerFactory and findFactory share a locked
 * factory map and a set of classes that have already been loaded.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.HashSet;

public final class VariantConverter
{
    /**
     * Classes that defaultValue has already passed to Class.forName, so each class is loaded at
     * most once; every access synchronizes on this set.
     */
    private static final HashSet<Class<?>> loadedClasses = new HashSet();
    /**
     * Default-value factories keyed by class; registerFactory writes it and findFactory reads it,
     * and both lock on the map itself.
     */
    private static final HashMap<Class, Factory> factories = new HashMap();

    /** Makes the default value of a value type that registered it (see defaultValue). */
    public interface Factory<T>
    {
        T create();
    }

    /** Gives the value getOrElse falls back on, made only when it is needed. */
    public interface Callable<T>
    {
        T get();
    }

    /** The trendline types of the chart schema (ST_TrendlineType), numbered in name order. */
    private static final String[] trendlineTypes = { "exp", "linear", "log", "movingAvg", "poly", "power" };
    /** The error value types of the chart schema (ST_ErrValType), numbered in name order. */
    private static final String[] errorValueTypes = { "cust", "fixedVal", "percentage", "stdDev", "stdErr" };

    /** A trendline's type (trendlineType val): 0 exp, 1 linear, 2 log, 3 movingAvg, 4 poly, 5 power. */
    public static int toTrendlineType(String value)
    {
        return keywordIndex(trendlineTypes, value);
    }

    /** An error bar's value type (errValType val): 0 cust, 1 fixedVal, 2 percentage, 3 stdDev, 4 stdErr. */
    public static int toErrorValueType(String value)
    {
        return keywordIndex(errorValueTypes, value);
    }

    /**
     * Linear search with exact, case-sensitive equals: "movingAvg" gives 3, but "MovingAvg" or
     * null matches nothing and throws IllegalArgumentException carrying the value.
     */
    private static int keywordIndex(String[] keywords, String value)
    {
        for (int i = 0; i < keywords.length; i++)
        {
            if (keywords[i].equals(value))
            {
                return i;
            }
        }
        throw new IllegalArgumentException(value);
    }

    // conversions
    // conversions - into type short
    public static short toShort(Object value, int sourceId)
    {
        // Ids 6, 8 and 10 mask their source, so they read Byte, Integer and Long as unsigned; for
        // example id 6 with Byte -1 gives 255, and id 8 with 70000 (0x11170) keeps 0x1170, which
        // is 4464.
        switch (sourceId)
        {
            case 4:
                return (short) ((Character) value).charValue();
            case 5:
                return ((Byte) value).shortValue();
            case 6:
                return (short) (((Byte) value).intValue() & 255);
           case 7:
                return ((Short) value).shortValue();
            case 8:
                return (short) (((Integer) value).intValue() & 0xFFFF);
            case 9:
                return (((Integer) value).shortValue());
            case 10:
                return (short) (((Long) value).longValue() & 0xFFFF);
            case 11:
                return (((Long) value).shortValue());
            case 12:
                return (((Long) value).shortValue());
            case 13:
            {
                float f = ((Float) value).floatValue();
                // NaN and either infinity give 0 instead of an exception.
                if (FloatUtil.isInfinite(f) || FloatUtil.isNaN(f))
                    return (short) 0;
                // Only the upper bound is tested; a smaller float is truncated to long and its low
                // 16 bits are kept, so 65537.5f becomes 65537 and then 1.
                if (f > 2147483647.0D)
                    return (short) 0;
                return (short) (((long) f) & 0xFFFF);
            }
            case 14:
            {
                double d = ((Double) value).doubleValue();
                if (DecimalFormatter2.isNaN(d) || DecimalFormatter2.isInfinite(d))
                    return (short) 0;
                if (d > 2147483647.0D)
                    return (short) 0;
                // Java narrows a double to short through int, so 70000.7 becomes 70000 and then
                // 4464, and values below the int range saturate to Integer.MIN_VALUE and end as 0.
                return (short) d;
            }
            case 15:
                // The FixedDecimal conversion is given the result of Clone(), not the argument
                // itself.
                return FixedDecimal.toInt16Checked(((FixedDecimal) value).Clone());
        }
        // Reached for any id outside 4 to 15.
        throw new UnsupportedConversionException();
    }

    // type check that also accepts arrays for the array wrapper and boxed values for primitive classes
    public static <T> boolean isInstanceOf(Object obj, Class<T> cls){
    	// Null is never an instance of anything, so the class is not even checked for null.
    	if(obj == null){
    		return false;
    	}
    	
    	if(cls == null){
    		throw new IllegalStateException(ParseErrors.message(""));
    	}
    	
    	// Asking for the wrapper class accepts either a wrapper or any raw Java array.
    	if(cls == ArrayUtil.class){
    		return isArrayLike(obj);
    	}
    	
    	// A wrapper is unwrapped before the array check, so a wrapped String[] matches
    	// String[].class.
    	if(cls.isArray()){
    		return isArrayOf(obj, cls);
    	}
    	
    	// Primitive classes are mapped to their wrapper class, so a boxed Integer counts as an
    	// instance of int.class.
    	Class hostClass = cls.isPrimitive() ? PrimitiveUtil.toWrapperClass(cls) : cls;
    	{
    		return hostClass.isInstance(obj);
    	}
    }

    // clones copyable values, returns any other value as it is
    public static Object cloneIfCopyable(Object value)
    {
        return (value instanceof CopyableValue) ? ((CopyableValue) value).Clone() : value;
    }

    // conversions - into type byte
    public static byte toByte(Object value, int sourceId)
    {
        // Ids 5 and 6 both return the raw byte; every integer case ends in a byte cast that keeps
        // only the low 8 bits, so 300L gives 0x2C, which is 44.
        switch (sourceId)
        {
            case 4:
                return (byte) ((Character) value).charValue();
            case 5:
            case 6:
                return ((Byte) value).byteValue(); 	
            case 7:
                return (((Short) value).byteValue());
            case 8:
                return (byte) (((Integer) value).intValue() & 0xFFFF);
            case 9:
                return (((Integer) value).byteValue());
            case 10:
                return (byte) (((Long) value).longValue() & 0xFFFFFFFF);
            case 11:
                return (((Long) value).byteValue());
            case 12:
                return (((Long) value).byteValue());
            case 13:
            {
                float f = ((Float) value).floatValue();
                if (FloatUtil.isInfinite(f) || FloatUtil.isNaN(f))
                    return (byte) 0;
                if (f > 2147483647.0D)
                    return (byte) 0;
                // Behaves like toShort's float case but keeps 8 bits: 257.9f becomes 257 and then
                // 1.
                return (byte) (((long) f) & 0xFF);
            }
            case 14:
            {
                double d = ((Double)value).doubleValue();
                if (DecimalFormatter2.isNaN(d) || DecimalFormatter2.isInfinite(d))
                    return (byte) 0;
                if (d > 2147483647.0D)
                    return (byte) 0;
                // The double goes through int before byte, so 300.9 becomes 300 and then 44.
                return (byte) d;
            }
            case 15:
                return FixedDecimal.toByteChecked(((FixedDecimal) value).Clone());
        }
        throw new UnsupportedConversionException();
    }

    // conversions - into type u byte
    public static byte toByteChecked(Object value, int sourceId)
    {
        // Even with the checked name, integer sources are truncated to their low 8 bits rather
        // than rejected.
        switch (sourceId)
        {
             case 4:
                return (byte) ((Character) value).charValue();
            case 5:
            case 6:
                // Auto-unboxing of the Byte; ids 5 and 6 give the same bits.
                return (Byte) value;
            case 7:
                return ((Short) value).byteValue();
            case 8:
                return (byte) (((Integer) value).intValue() & 255);
            case 9:
                return ((Integer) value).byteValue();
            case 10:
                return (byte) (((Long) value).longValue() & 0xFF);
            case 11:
                return ((Long) value).byteValue();
            case 12:
                return ((Long) value).byteValue();
            case 13:
            {
                float f = ((Float) value).floatValue();
                if (FloatUtil.isInfinite(f) || FloatUtil.isNaN(f))
                    return (byte) 0;
                if (f > 2147483647.0D)
                    return (byte) 0;
                return (byte) (((long) f) & 255);
            }
            case 14:
            {
                double d = ((Double) value).doubleValue();
                if (DecimalFormatter2.isNaN(d) || DecimalFormatter2.isInfinite(d))
                    return (byte) 0;
                // The bound is 2^63, the first double that a long cast would clamp; doubles at or
                // above it give 0.
                if (d >= 9.223372036854776E+18D)
                	return (byte) 0;
                // A negative double keeps its two's-complement low byte: -1.5 becomes -1L, then
                // 255, then byte -1.
                return (byte) (Double.valueOf(d).longValue() & 255);
            }
            case 15:
                return FixedDecimal.toUByte(((FixedDecimal) value).Clone());
        }
        throw new UnsupportedConversionException();
    }
    
    // conversions - into array wrapper 
    private static ArrayUtil toArrayWrapper(Object source){
    	// An existing wrapper is returned unchanged and an array gets wrapped; anything else gives
    	// null. The source must not be null, which castTo ensures.
    	if(ArrayUtil.class.isInstance(source))
    		return (ArrayUtil)source;
    	if(source.getClass().isArray()){
    		return ArrayUtil.wrap(source);
    	}
    	
    	return null;
    }

    // casts to a reference type, returns null when the object is not an instance of it
    public static <T> T castTo(Object obj, Class<T> cls){
    	if(obj == null)
    		return null;
    	if(cls == null){
    		throw new IllegalStateException(ErrorMessages.message(""));
    	}
    	
    	if(cls == ArrayUtil.class)
    		return (T)toArrayWrapper(obj); 

    	if(cls.isArray()){
    		return (T)asArray(obj, cls);
    	}
    	
    	// Primitive targets, and targets that PrimitiveUtil.toPrimitiveClass maps to a class,
    	// throw IllegalStateException instead of returning null.
    	if(cls.isPrimitive() || PrimitiveUtil.toPrimitiveClass(cls) != null){
    		throw new IllegalStateException(ParseErrors.message(""));
    	}
    	
    	// A type mismatch gives null, never a ClassCastException.
    	return cls.isInstance(obj) ? (T)obj : null;
    }
    
    // converts to a reference type as castTo does, but a byte array asked for as Byte[] is boxed
    public static <T> T convert(Object obj, Class<T> cls){
    	// Only byte[] asked for as Byte[] is converted element by element; every other pairing is
    	// handled as in castTo.
    	if(obj instanceof byte[] && cls == Byte[].class)
    		return (T)ArrayJoiner.toByteBoxes((byte[])obj, null);
    	return castTo(obj, cls);
    }

    // method for checking to determine whether an object can be treated as an array
    private static boolean isArrayLike(Object obj){
    	// Assumes obj is not null; isInstanceOf rejects null before calling this.
    	return ArrayUtil.class.isInstance(obj) || obj.getClass().isArray();
    }


    /**
     * Gives null when nothing is registered for the exact class; superclasses are not searched.
     */
    private static Factory findFactory(Class<?> cls){
    	Factory dg = null;
    	
    	synchronized(factories){
    	dg = factories.get(cls);
    	}
    	
    	return dg;
    }

    // conversions - into type FixedDecimal
    public static FixedDecimal toVariant(Object obj, int sourceId)
    {
        // The id picks the FixedDecimal factory: 6 reads the byte as unsigned, 8 reads the Integer
        // as an unsigned short, 10, 11 and 12 use three different Long factories, and 15 returns
        // Clone() of the argument.
        switch (sourceId)
        {
            case 4:
                return FixedDecimal.fromChar(((Character) obj).charValue());
            case 5:
                return FixedDecimal.fromSByte(((Byte) obj).byteValue());
            case 6:
                return FixedDecimal.fromUByte(((Byte) obj).byteValue());
            case 7:
                return FixedDecimal.fromShort(((Short) obj).shortValue());
            case 8:
                return FixedDecimal.fromUShort(((Integer) obj).intValue());
            case 9:
                return FixedDecimal.fromInt(((Integer) obj).intValue());
            case 10:
                return FixedDecimal.fromInt64(((Long) obj).longValue());
            case 11:
                return FixedDecimal.fromLongValue(((Long) obj).longValue());
            case 12:
                return FixedDecimal.fromUInt64(((Long) obj).longValue());
            case 13:
                return FixedDecimal.fromSingle(((Float) obj).floatValue());
            case 14:
                return FixedDecimal.fromDoubleValue(((Double) obj).doubleValue());
            case 15:
                return ((FixedDecimal) obj).Clone();
        }
        throw new UnsupportedConversionException();
    }

    // conversions - into type single
    public static float toFloat(Object obj, int sourceId){
    	// Id 6 turns Byte -1 into 255f; id 10 masks the Long to 32 bits, so -1L becomes
    	// 4294967295, which rounds to 4.2949673E9f.
    	switch(sourceId){
    	
    	case 4:
    		return ((Character) obj).charValue();
    	case 5:
    		return ((Byte) obj).floatValue();
    	case 6:
    		return ((Byte) obj).byteValue() & 255;
    	case 7:
    		return ((Short) obj).floatValue();
    	case 8:
    		return ((Integer) obj).intValue() & 0xFFFF;
    	case 9:
    		return ((Integer) obj).floatValue();
    	case 10:
    		return ((Long) obj).longValue() & 4294967295L;
    	case 11:
    		return ((Long) obj).floatValue();
    	case 12:
    		// Id 12 goes through DecimalType instead of Long.floatValue.
    		return new DecimalType((Long) obj).floatValue();
    	case 13:
    		return ((Float) obj).floatValue();
    	case 14:
    		// Narrowing can round, or give infinity for doubles beyond the float range, such as
    		// 1e40.
    		return ((Double) obj).floatValue();
    	case 15:
    		return FixedDecimal.toSingle(((FixedDecimal) obj).Clone());
    	}
    	throw new UnsupportedConversionException();
    }

    // unchecked cast that rejects null
    public static <T> T castNonNull(Object obj,  Class<T> cls){
    	// Only null is rejected, with NoSignedDataException; there is no type check, so a wrong
    	// type shows up later, where the caller uses the result.
    	if(obj == null){
    		throw new NoSignedDataException();
    	}
    	return (T)obj;
    }

    // conversions - into type unsigned 32-bit, as long
    public static long toUnsignedLong(Object obj, int sourceId){
    	// Every result lies in 0 to 4294967295. Id 5 sign-extends before masking, so Byte -1 gives
    	// 4294967295, while id 6 gives 255.
    	switch(sourceId){
    	
    	case 4:
    		return ((Character) obj).charValue();
    	case 5:
    		return ((Byte) obj).longValue() & 4294967295L;
    	case 6:
    		return ((Byte) obj).byteValue() & 255;
    	case 7:
    		return ((Short) obj).longValue() & 4294967295L;
    	case 8:
    		return ((Integer) obj).longValue() & 4294967295L;
    	case 9:
    		return ((Integer) obj).longValue() & 4294967295L;
    	case 10:
    		return (Long) obj & 4294967295L;
    	case 11:
    		return (Long) obj & 4294967295L;
    	case 12:
    		return (Long) obj & 4294967295L;
    	case 13:
    	{
    		float f = ((Float) obj).floatValue();
    		if(FloatUtil.isInfinite(f) || FloatUtil.isNaN(f)){
    			return 0L;
    		}
    		
    		// Floor for positives and ceil for the rest truncates toward zero, so -3.7f becomes
    		// -3.
    		Double d = f > 0.0F ? Math.floor(f) : Math.ceil(f);
    		
    		// Values beyond plus or minus 4294967295 give 0; in-range negatives wrap, so -3
    		// becomes 4294967293.
    		return d < -4.294967295E9D || d > 4.294967295E9D ? 0 : d.longValue() & 4294967295L;
    	}
    	case 14:
    	{
    		double d = (Double) obj;
    		if(DecimalFormatter2.isNaN(d) || DecimalFormatter2.isInfinite(d)){
    			return 0L;
    		}
    		
    		// Doubles below 2^63 are truncated to long and then masked: -1.0 gives 4294967295, and
    		// 5e9 gives 705032704.
    		return d >= 9.223372036854776E18D ? 0 : (long) d & 4294967295L;
    	
    	}
    	case 15:
    		// Masked again so the FixedDecimal result also lands in the unsigned 32-bit range.
    		return FixedDecimal.toUInt32(((FixedDecimal) obj).Clone()) & 4294967295L;
    	default:
    		throw new UnsupportedConversionException();
    	}
    }

    private static boolean isArrayOf(Object obj, Class cls){
    	Object value = obj;
    	
    	if(ArrayUtil.class.isInstance(obj)){
    		value = ArrayUtil.unwrap((ArrayUtil)obj);
    	}
    	
    	// isInstance follows array covariance, so a String[] also matches Object[].class.
    	return value.getClass().isArray() && cls.isInstance(value);
    }

    // returns the first value unless it is null
    public static <T> T coalesce(T first, T second) {
        return (first != null) ? first : second;
    }

    // cast that wraps or unwraps arrays as the target class requires
    public static <T> T coerceTo(Object obj, Class<T> cls){
    	// A null for a class that describeType reports as a value type throws, because no null can
    	// stand for it; for any other class, null is returned.
    	if(obj == null){
    		if(describeType(cls).isValueType()){
    			throw new IllegalStateException(ErrorMessages.message(""));
    		}
    		
    		return null;
    	}
    	
    	if(cls == null){
    		throw new IllegalStateException(ParseErrors.message(""));
    	}
    	
    	// Wrapping and unwrapping happen only when the target and the object disagree about being
    	// a wrapper or an array.
    	if(cls.equals(ArrayUtil.class) && obj.getClass().isArray()){
    		return (T)ArrayUtil.wrap(obj);
    	}
    	
    	if(cls.isArray() && obj instanceof ArrayUtil){
    		return (T)ArrayUtil.unwrap((ArrayUtil)obj);
    	}
    	
    	// An erased generic cast checks nothing here; a wrong type fails only where the caller
    	// uses the result as T.
    	return (T)obj;
    	
    }

    // conversions - into type int
    public static int toInt(Object obj, int sourceId){
    	// Ids 6, 8 and 10 mask their source to unsigned before returning; id 10 keeps the low 32
    	// bits, the same bits the int cast would keep.
    	switch(sourceId){
    	
    	case 4:
    		return (Character) obj;
    	case 5:
    		return ((Byte) obj).intValue();
    	case 6:
    		return ((Byte) obj).intValue() & 0xFF;
    	case 7:
    		return ((Short) obj).intValue();
    	case 8:
    		return ((Integer) obj).intValue() & 0xFFFF;
    	case 9:
    		return (Integer) obj;
    	case 10:
    		return (int) ((Long) obj & 4294967295L);
    	case 11:
    		return ((Long) obj).intValue();
    	case 12:
    		return ((Long) obj).intValue();
    	case 13:
    	{
    		float f = ((Float) obj).floatValue();
    		if(FloatUtil.isInfinite(f) || FloatUtil.isNaN(f)){
    			// NaN and infinity give the Integer.MIN_VALUE sentinel.
    			return Integer.MIN_VALUE;
    		}
    		
    		Double d = f > 0.0 ? Math.floor(f) : Math.ceil(f);
    		
    		// After truncation toward zero, anything outside plus or minus 2147483647 gives
    		// Integer.MIN_VALUE: 3e9f gives the sentinel, and -2.9f gives -2.
    		return d < -2.147483647E9D || d > 2.147483647E9D ? Integer.MIN_VALUE : d.intValue();	
    	}
        case 14:
        {
        	double d = (Double) obj;
        	if(DecimalFormatter2.isInfinite(d) || DecimalFormatter2.isNaN(d)){
        		return Integer.MIN_VALUE;
        	}
        	
        	// Same truncation and range rule as the float case.
        	d = d > 0.0D ? Math.floor(d) : Math.ceil(d);
        	return d < -2.147483647E9D || d > 2.147483647E9D ? Integer.MIN_VALUE : (int) d;
        	
        }
        case 15:
        	return FixedDecimal.toInt32Checked(((FixedDecimal) obj).Clone());
        default:
        	throw new UnsupportedConversionException();
        
        }
    }

    // conversions - into type long
    public static long toLong(Object obj, int sourceId){
    	// Unlike most converters here, id 8 widens the Integer with its sign and id 10 returns the
    	// Long unmasked.
    	switch(sourceId){
    	
    	case 4:
    		return (Character) obj;
    	case 5:
    		return ((Byte) obj).longValue();
    	case 6:
    		return ((Byte) obj).byteValue() & 0xFF;
    	case 7:
    		return ((Short) obj).longValue();
    	case 8:
    		return ((Integer) obj).longValue();
    	case 9:
    		return ((Integer) obj).longValue();
    	case 10:
    		return (Long) obj;
    	case 11:
    		return (Long) obj;
    	case 12:
    		return (Long) obj;
    	case 13:
    	{
    		float f = ((Float) obj).floatValue();
    		// Positive infinity gives 0, while NaN and negative infinity give Long.MIN_VALUE.
    		if(FloatUtil.isPositiveInfinity(f)){
    			return 0L;
    		}
    		
    		if(FloatUtil.isNaN(f) || FloatUtil.isNegativeInfinity(f)){
    			return Long.MIN_VALUE;
    		}
    		
    		// After truncation toward zero, 2^63 exactly and anything at or below -2^63 give
    		// Long.MIN_VALUE, larger values such as 1e19 give 0, and the rest convert directly.
    		Double d = f > 0.0F ? Math.floor(f) : Math.ceil(f);
    		if(d <= -9.223372036854776E18D){
    			return Long.MIN_VALUE;
    		}else if(d == 9.223372036854776E+18D){
    			return Long.MIN_VALUE;
    		}else if(d > 9.223372036854776E18D){
    			return 0L;
    		}else {
    			return d.longValue();
    		}
    	}
    	case 14:
    	{
    		double d = (Double) obj;
    		if(DecimalFormatter2.isPositiveInfinity(d)){
    			return 0L;
    		}
    		
    		if(DecimalFormatter2.isNaN(d) || DecimalFormatter2.isNegativeInfinity(d)){
    			return Long.MIN_VALUE;
    		}
    		
    		d = d > 0.0D ? Math.floor(d) : Math.ceil(d);
    		if(d <= -9.223372036854776E18D){
    			return Long.MIN_VALUE;
    		}else if(d == 9.223372036854776E+18D){
    			return Long.MIN_VALUE;
    		}else if(d > 9.223372036854776E18D){
    			return 0L;
    		}else{
    			return (long) d;
    		}
    	}
    	case 15:
    		// The FixedDecimal source goes through toUInt64Checked.
    		return FixedDecimal.toUInt64Checked(((FixedDecimal) obj).Clone());
    	default:
    		throw new UnsupportedConversionException();
    	}
    }


    // conversions - into type char
    public static char toChar(Object obj, int sourceId){
    	switch(sourceId){
    	case 4:
    		return (Character) obj;
    	case 5:
    		return (char) ((Byte) obj).intValue();
    	case 6:
    		return (char) (((Byte) obj).byteValue() & 0xFF);
    	case 7:
    		return (char) (((Short) obj).shortValue() & 0xFFFF);
    	case 8:
    		return (char) ((Integer) obj).intValue();
    	case 9:
    		return (char) ((Integer) obj).intValue();
    	case 10:
    		return (char) ((Long) obj).intValue();
        case 11:
            return (char) ((Long) obj).intValue();
        case 12:
            return (char) ((Long) obj).intValue();
        case 13:
        {
        	float f = ((Float) obj).floatValue();
        	if(FloatUtil.isNaN(f) || FloatUtil.isInfinite(f)){
        		return '\0';
        	}
        	
        	return f > 4.2949673E9F ? '\0' : (char) (Float.valueOf(f).longValue() & 0xFFFF);
        }
        case 14:
        {
        	double d = (Double) obj;
        	if(DecimalFormatter2.isNaN(d) || DecimalFormatter2.isInfinite(d)){
        		return '\0';
        	}
        	
        	// The bound here is 2^63, not the float case's, before the same masking.
        	return d >= 9.223372036854776E18D ? '\0' : (char) (Double.valueOf(d).longValue() & 0xFFFF);
        }
        case 15:
        	return FixedDecimal.castToChar(((FixedDecimal) obj).Clone());
    	default:
    		throw new UnsupportedConversionException();
    	
    	}
    }

    /**
     * The supplier runs only when obj is null, and its result, null included, is returned as it
     * is.
     */
    public static <T> T getOrElse(T obj, Callable<T> clb){
    	if(obj != null){
    		return obj;
    	}
    	return clb.get();
    }

    // conversions - into type unsigned short, as int
    public static int toUnsignedShortAsInt(Object obj, int sourceId){
    	// Every integer id is masked into 0 to 65535, so Short -1 gives 65535.
    	switch(sourceId){
    	
    	case 4:
    		return (Character) obj;
    	case 5:
    		return ((Byte) obj).intValue() & 0xFFFF;
    	case 6:
    		return ((Byte) obj).byteValue() & 255;
    	case 7:
    		return ((Short) obj).shortValue() & 0xFFFF;
    	case 8:
    		return ((Integer) obj).intValue() & 0xFFFF;
    	case 9:
    		return ((Integer) obj).intValue() & 0xFFFF;
    	case 10:
    		return ((Long) obj).intValue() & 0xFFFF;
    	case 11:
    		return ((Long) obj).intValue() & 0xFFFF;
    	case 12:
    		return ((Long) obj).intValue() & 0xFFFF;
    	case 13:
    	{
    		float f = ((Float) obj).floatValue();
    		if(FloatUtil.isInfinite(f) || FloatUtil.isNaN(f)){
    			return 0;
    		}
    		
    		// Floats up to Integer.MAX_VALUE keep their low 16 bits, so 70000.5f becomes 70000 and
    		// then 4464; larger floats give 0.
    		return f > 2147483647.0D ? 0 : (int) ((long) f & 0xFFFF);
    	}
    	case 14:
    	{
    		double d = (Double) obj;
    		if(DecimalFormatter2.isNaN(d) || DecimalFormatter2.isInfinite(d)){
    			return 0;
    		}
    		
    		return d >= 9.223372036854776E+18D ? 0 : (int) ((long) d & 0xFFFF);
    	}
    	case 15:
    		return FixedDecimal.castToUInt16(((FixedDecimal) obj).Clone());
    	default:
    		throw new UnsupportedConversionException();
    	
    	}
    }

    /**
     * Registering the same key again replaces the earlier factory; defaultValue consults the map
     * only for CopyableValue classes.
     */
    public static <T> void registerFactory(Class key, Factory<T> factory){
    	synchronized(factories){
    		factories.put(key, factory);
    	}
    }

    /**
     * Every type lookup in this class (toType, typeOf, getType, resolveType and coerceTo) ends
     * here.
     */
    public static RuntimeType2 describeType(Class<?> cls){
    	return RuntimeTypeCache.getRuntimeType(cls);
    }

    // default value of the given type
    public static Object defaultValue(Class<?> clz){
    	// Each primitive and its boxed class give a zero of the matching boxed type, so both
    	// int.class and Integer.class give Integer 0.
    	Factory dg;
    	
    	if(clz.equals(Byte.TYPE) || clz.equals(Byte.class)){
    		return (byte) 0;
    	}else if(clz.equals(Short.TYPE) || clz.equals(Short.class)){
    		return (short)0;
    	}else if(clz.equals(Integer.TYPE) || (clz.equals(Integer.class))){
    		return 0;
    	}else if(clz.equals(Long.TYPE) || (clz.equals(Long.class))){
    		return 0L;
    	}else if(clz.equals(Character.TYPE) || (clz.equals(Character.class))){
    		return '\0';
    	}else if(clz.equals(Boolean.TYPE) || (clz.equals(Boolean.class))){
    		return false;
    	}else if(clz.equals(Float.TYPE) || (clz.equals(Float.class))){
    		return 0F;
    	}else if(clz.equals(Double.TYPE) || (clz.equals(Double.class))){
    		return 0D;
    	}else if(clz.equals(FixedDecimal.class)){
    		return FixedDecimal.ZERO.Clone();
    	}else if(CopyableValue.class.isAssignableFrom(clz)){
    		// Class.forName initializes the class before the factory lookup, so any
    		// registerFactory call in its static initializer has already run; load failures are
    		// ignored, and the class is recorded either way.
    		boolean loaded = false;
    		
    		synchronized(loadedClasses){
    			loaded = loadedClasses.contains(clz);
    		}
    		
    		if(!loaded){
    			try{
    				Class.forName(clz.getName());
    			}catch(Exception e){}
    			synchronized(loadedClasses){
    				loadedClasses.add(clz);
   
    			}
    		}
    		
    		try{
    			if((dg = findFactory(clz)) != null){
    				return dg.create();
    			}
    			// With no factory, the class needs an accessible no-argument constructor; any
    			// failure is rethrown wrapped in RuntimeException.
    			return clz.newInstance();
    		}catch(Exception e){
    			throw new RuntimeException(e);
    		}
    		
    	}else{
    		// Every other reference type defaults to null.
    		return null;
    	}
    }

    // method for dealing with arrays and conversions
    private static Object asArray(Object source,  Class type){
    	// Works like isArrayOf but returns the possibly unwrapped array, or null when it is not an
    	// instance of type.
    	Object value = source;
    	
    	if(ArrayUtil.class.isInstance(source)){
    		value = ArrayUtil.unwrap((ArrayUtil)source);
    	}
    	
    	return value.getClass().isArray() && type.isInstance(value) ? value : null;
    }

    // conversions - into type long
    public static long toLongChecked(Object obj, int sourceId){
    	// Compared with toLong, ids 8 and 10 are masked to 16 and 32 bits, and every non-finite or
    	// out-of-range float or double, positive infinity included, gives Long.MIN_VALUE.
    	switch(sourceId){
    	case 4:
    		return (Character) obj;
    	case 5:
    		return ((Byte) obj).longValue();
    	case 6:
    		return (((Byte) obj).intValue() & 0xFF);
    	case 7:
    		return ((Short) obj).longValue();
    	case 8:
    		return (((Integer) obj).intValue() & 0xFFFF);
    	case 9:
    		return ((Integer) obj).longValue();
    	case 10:
    		return ((Long) obj & 4294967295L);
    	case 11:
    		return (Long) obj;
    	case 12:
    		return (Long) obj;
    	case 13:
    	{
    		float f = ((Float) obj).floatValue();
    		if(FloatUtil.isInfinite(f) || FloatUtil.isNaN(f)){
    			return Long.MIN_VALUE;
    		}
    		
    		Double d = f > 0.0 ? Math.floor(f) : Math.ceil(f);
    		return d < -9.223372036854776E18D || d >= 9.223372036854776E18D ? Long.MIN_VALUE : d.longValue(); 
    	}
    	case 14:
    	{
    		double d = (Double) obj;
    		if(DecimalFormatter2.isInfinite(d) || DecimalFormatter2.isNaN(d)){
    			return Long.MIN_VALUE;
    		}
    		
    		d = d > 0.0D ? Math.floor(d) : Math.ceil(d);
    		// -2^63 itself counts as out of range here, which gives the same Long.MIN_VALUE a
    		// direct cast would give.
    		return d <= -9.223372036854776E18D || d >= 9.223372036854776E18D ? Long.MIN_VALUE : (long) d;
    	}
    	case 15:
    		return FixedDecimal.toInt64Checked(((FixedDecimal) obj).Clone());
    	default:
    		throw new UnsupportedConversionException();
    	
    	}
    }

    // conversions - into type double
    public static double toDouble(Object obj, int sourceId){
    	// Ids 6, 8 and 10 read their source as unsigned: Byte -1 gives 255.0, and Long -1 with id
    	// 10 gives 4294967295.0.
    	switch(sourceId){
    	case 4:
    		return (Character) obj;
    	case 5:
    		return ((Byte) obj).doubleValue();
    	case 6:
    		return ((Byte) obj).byteValue() & 0xFF;
    	case 7:
    		return ((Short) obj).doubleValue();
    	case 8:
    		return ((Integer) obj).intValue() & 0xFFFF;
    	case 9:
    		return ((Integer) obj).doubleValue();
    	case 10:
    		return (Long) obj & 4294967295L;
    	case 11:
    		return ((Long) obj).doubleValue();
    	case 12:
    		// Id 12 goes through DecimalType instead of Long.doubleValue.
    		return new DecimalType((Long) obj).doubleValue();
    	case 13:
    		return  ((Float) obj).doubleValue();
    	case 14:
    		return (Double) obj;
    	case 15:
    		return FixedDecimal.castToDouble(((FixedDecimal) obj).Clone());
    	default:
    		throw new UnsupportedConversionException();
    	
    	}
    }

    // the object as the given type, or null when it is not one
    public static <T> T tryCast(Object obj, Class<T> cls){
        // Does no array or primitive handling, unlike castTo; null gives null because
        // isInstance(null) is false.
        return cls.isInstance(obj) ? cls.cast(obj) : null;
    }

    // the runtime type of a class
    public static RuntimeType2 toType(Class<?> cls){
        return describeType(cls);
    }

    // unchecked cast to the given class
    public static <T> T cast(Object obj, Class<T> cls){
        // No check is made at all; a wrong type fails only where the caller uses the result.
        return (T)obj;
    }

    // unboxes a boxed value into the given (primitive) class
    public static <T> T unboxTo(Object obj, Class<T> cls){
        // A null asked for as a primitive class becomes that primitive's zero, so int.class gives
        // 0; every other value is returned without conversion.
        if(obj == null && cls.isPrimitive()){
            return (T)defaultValue(cls);
        }
        return (T)obj;
    }

    // the object as the given class, or null when it is not one
    public static <T> T as(Object obj, Class<T> cls){
        // Follows castTo exactly, wrapper and array handling included.
        return castTo(obj, cls);
    }

    // the object as the given class (arrays included), or null when it is not one
    public static <T> T asType(Object obj, Class<T> cls){
        return castTo(obj, cls);
    }

    public static <T> boolean isInstance(Object obj, Class<T> cls){
        // Follows isInstanceOf, so wrappers and boxed primitives are accepted.
        return isInstanceOf(obj, cls);
    }

    // boxes a value; copyable values are boxed as copies
    public static Object box(Object value){
        // toObject and box give the same result; non-copyable values come back as they are.
        return cloneIfCopyable(value);
    }

    public static Object toObject(Object value){
        return box(value);
    }

    public static RuntimeType2 typeOf(Class<?> cls){
        return describeType(cls);
    }

    /** The runtime type of an object (.NET's GetType). */
    public static RuntimeType2 getType(Object obj){
        // obj must not be null, since getClass is called on it.
        return describeType(obj.getClass());
    }

    /** The runtime type of an object. */
    public static RuntimeType2 typeOf(Object obj){
        return getType(obj);
    }

    /** The digits of the value in the given base (2, 8, 10 or 16), negative values in two's complement as .NET's Convert.ToString does. */
    public static String intToRadixString(int value, int radix){
        // Any radix other than 10 prints the unsigned bit pattern: -1 in radix 16 gives
        // "ffffffff", and in radix 2 it gives 32 ones.
        return radix == 10 ? Integer.toString(value) : Integer.toUnsignedString(value, radix);
    }

    public static RuntimeType2 resolveType(Class<?> cls){
        return describeType(cls);
    }

    // conversions - into type int, named as its callers name it
    public static int toIntValue(Object obj, int sourceId){
        // toIntValue, toIntChecked and convertChar all give exactly toInt's results,
        // Integer.MIN_VALUE sentinels included.
        return toInt(obj, sourceId);
    }

    public static int toIntChecked(Object obj, int sourceId){
        return toInt(obj, sourceId);
    }

    public static int toUnsignedShort(Object obj, int sourceId){
        // Results stay in 0 to 65535, as in toUnsignedShortAsInt.
        return toUnsignedShortAsInt(obj, sourceId);
    }

    // the low bits of value, read as a signed number of that many bits
    public static int signExtend(int value, int bits){
        // A left shift followed by an arithmetic right shift copies bit bits-1 upward: value 0xFF
        // with 8 bits gives -1. With 0 bits, Java masks the shift of 32 to 0, so value comes back
        // unchanged.
        return bits >= 32 ? value : (value << (32 - bits)) >> (32 - bits);
    }

    // the low bits of value, read as an unsigned number of that many bits
    public static int toUnsigned(int value, int bits){
        // Value -1 with 8 bits gives 255; with 0 bits the mask is 0, so the result is 0.
        return bits >= 32 ? value : value & ((1 << bits) - 1);
    }

    // conversions - a char into type int
    public static int convertChar(Object obj, int sourceId){
        return toInt(obj, sourceId);
    }

    // conversions - into type unsigned 64-bit, as long
    public static long convertToUnsignedLong(Object obj, int sourceId){
        // Ids 11 and 12 return the raw 64 bits; all other ids except 14 fall back to
        // toLongChecked, so its masks and sentinels apply.
        switch(sourceId){
        case 11:
        case 12:
            return (Long) obj;
        case 14:
        {
            double d = (Double) obj;
            // NaN, both infinities and anything at or below -1.0 give 0; values between -1 and 0
            // truncate to 0.
            if(DecimalFormatter2.isNaN(d) || DecimalFormatter2.isInfinite(d) || d <= -1.0D){
                return 0L;
            }
            // At or above 2^63, BigDecimal keeps the low 64 bits, so 2^63 itself gives
            // Long.MIN_VALUE, whose unsigned reading is 9223372036854775808.
            return d >= 9.223372036854776E18D ? new java.math.BigDecimal(d).toBigInteger().longValue() : (long) d;
        }
        default:
            return toLongChecked(obj, sourceId);
        }
    }

    // Java has no finalizer queue to leave: nothing to suppress
    public static void suppressFinalize(Object obj){
    }
}
