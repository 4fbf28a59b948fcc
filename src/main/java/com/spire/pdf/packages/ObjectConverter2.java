/*
 * Converts arbitrary objects to primitive, date, decimal and string values for the IValueConverter
 * contract by handing each conversion to a static Base64Codec helper. Every typed conversion
 * method first rejects a null argument with a NullArgumentException carrying an empty message, so
 * the helpers receive only non-null input. The two generic conversions, convertValue and
 * convertWithFormat, pass their arguments through without that check. The class holds no state, so
 * one instance can serve any number of calls in any order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class ObjectConverter2 implements IValueConverter {

	/**
	 * The explicit cast fixes the helper's result to the 64-bit long the interface returns.
	 */
	@Override
	public long toLong(Object element) {
		if (element == null)
			throw new NullArgumentException(CharSequenceFactory.create(""));
		else
			return ((long) (Base64Codec.objectToLongValue(element)));
	}

	@Override
	public DateTime toDateTime(Object element) {
		if (element == null)
			throw new NullArgumentException(StringFactory.create(""));
		else
			return Base64Codec.objectToDateTime(element);
	}

	@Override
	public double toDouble(Object element) {
		if (element == null)
			throw new NullArgumentException(StringFactory.create(""));
		else
			return Base64Codec.objectToDoubleDefault(element);
	}

	@Override
	public short toShort(Object element) {
		if (element == null)
			throw new NullArgumentException(CharSequenceFactory.create(""));
		else
			return (short) (Base64Codec.objectToShortDefault(element));
	}

	@Override
	public char toChar(Object element) {
		if (element == null)
			throw new NullArgumentException(CharSequenceFactory.create(""));
		else
			return Base64Codec.objectToChar(element);
	}

	@Override
	public float toFloat(Object element) {
		if (element == null)
			throw new NullArgumentException(StringFactory.create(""));
		else
			return ((float) (Base64Codec.objectToFloatDefault(element)));
	}

	@Override
	public FixedDecimal toPdfValue(Object element) {

		if (element == null)
			throw new NullArgumentException(StringFactory.create(""));
		else
			return Base64Codec.objectToDecimal(element);
	}

	@Override
	public byte toByte(Object element) {
		// Unlike most methods here, the null branch has no else, but the throw ends the method, so
		// the return below runs only for non-null input.
		if (element == null)
			throw new NullArgumentException(CharSequenceFactory.create(""));
		return Base64Codec.objectToByteDefault(element); // IValueConverter byte
															// conversion
	}

	@Override
	public String toString(Object element) {
		if (element == null)
			throw new NullArgumentException(CharSequenceFactory.create(""));
		else
			return Base64Codec.objectToString(element);
	}

	@Override
	public boolean toBoolean(Object element) {
		if (element == null)
			throw new NullArgumentException(StringFactory.create(""));
		else
			return (boolean) (Base64Codec.objectToBoolean(element));
	}

	@Override
	public int toInt32(Object element) {
		if (element == null)
			throw new NullArgumentException(StringFactory.create(""));
		else
			return (int) (Base64Codec.objectToIntSimple(element));
	}

	/**
	 * No null check: basicValue and the vType code go to the helper exactly as given.
	 */
	@Override
	public Object convertValue(Object basicValue, int vType) {
		return Base64Codec.convertObjectToCode(basicValue, vType);
	}

	/**
	 * This method and the three after it carry ConversionCheck(checked = false), and each returns
	 * the helper's result with no cast.
	 */
	@Override
	@ConversionCheck(checked = false)
	public long toUnsignedLong(Object element) {
		if (element == null)
			throw new NullArgumentException(CharSequenceFactory.create(""));
		else
			return Base64Codec.objectToUnsignedLong(element);
	}

	@Override
	@ConversionCheck(checked = false)
	public long toLongValue(Object element) {
		if (element == null) {
			throw new NullArgumentException(CharSequenceFactory.create(""));
		} else {
			return Base64Codec.objectToLongDefault(element);
		}
	}

	@Override
	@ConversionCheck(checked = false)
	public int toInt(Object element) {
		if (element == null)
			throw new NullArgumentException(StringFactory.create(""));
		else
			return Base64Codec.objectToInt(element);
	}

	@Override
	@ConversionCheck(checked = false)
	public byte toSByte(Object element) {
		// Same null guard as toByte, but the result comes from a different helper,
		// objectToByteValue.
		if (element == null)
			throw new NullArgumentException(CharSequenceFactory.create(""));
		return Base64Codec.objectToByteValue(element);
	}

	/**
	 * Like convertValue, this passes value and the RuntimeType2 target through without rejecting
	 * null.
	 */
	@Override
	public Object convertWithFormat(Object value, RuntimeType2 javaType) {
		return Base64Codec.convertObjectToType(value, javaType);
	}

}
