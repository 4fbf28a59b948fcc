/*
 * Handles the signed byte type: text is parsed into a Wrapper around a Byte, and two values are
 * compared after unwrapping; createValue delegates to createSetting.
 */
package com.spire.pdf.packages;

/** 
 Conversion handling for the <c>Byte</c> type.
*/
public class ByteTypeHandler extends ShortValueHandler
{

	@Override
        public Object createValue(String input, AbstractTextCodec context, INamespaceResolver options)
	{
		return createSetting(input, context, options);
	}

        @Override
        public RuntimeType2 getValueType() {
            return VariantConverter.describeType(byte.class);
        }
        @Override
	public Object createSetting(String element, AbstractTextCodec context, INamespaceResolver options)
	{
		// The element is normalized by formatTextDefault before parseSByte, and each call boxes
		// the result in a new Wrapper.
		return new Wrapper<Byte>(ElementFactory2.parseSByte(formatTextDefault(element)));
	}

	/** 
	 Compares two byte values; returns 2 when either value is not a byte.
	*/
	@Override
        public int compareValues(Object left, Object right)
	{
		left = unwrap(left);
		right = unwrap(right);

		if (left instanceof Byte && right instanceof Byte)
		{
			// Both sides are unboxed as signed bytes, so (byte)-3 compared with (byte)4 yields -1.
			if (ObjectUtils.valuesEqual((Byte)left, (Byte)right))
				return 0;
			else if ((byte)left < (byte)right)
				return -1;
			else
				return 1;
		}

		return 2;
	}

        public ByteTypeHandler() {
            super();
        }

        @Override
        public int getCode() {
            return 46;
        }
}
