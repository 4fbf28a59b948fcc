package com.aspose.email;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.Decimal;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPropertyValuesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

import java.io.ByteArrayOutputStream;

/**
 * Client for accessing MS Exchange Web Services.
 */
abstract class ExchangeClientBase2 extends EWSClient
{ 
	protected String mailboxAddress;

	protected boolean useSsl;

	protected String userName;

	protected String password;

	protected Dictionary<String, String> customHeaders = new Dictionary<String, String>();

	protected Dictionary<String, Integer> folderIndexes;


	String charsetName; 

	TimeZoneDefinitionType timeZone;

	static boolean hasElementOfType(Object value, Class<?> type)
	{
		if (value.getClass().isArray())
		{
			// Check array component type.
			return value.getClass().getComponentType() == type;
		}
		
		if (value instanceof Iterable)
		{
			// Iterate and check the type of the first non-null element. An empty sequence matches any type.
			int i = 0;
			for(Object o : (Iterable) value)
			{
				if (o != null)
				{
					return type.isInstance(o);
				}

				i++;
			}

			return i == 0;
		}
		
		// Value is not supported.
		return false;
	}

	private static Iterable<?> toIterable(Object value)
	{
		// If value represents array then create list wrapper.
		if (value.getClass().isArray())
		{
			return ArrayIterables.wrap(value);
		}
		else
		{
			// Value represents sequence already.
			return ((Iterable) value);
		}
	}

	static ExtendedPropertyType toExtendedProperty(PropertyDescriptor descriptor, Object value, String timeZoneId)
	{
		PathToExtendedFieldType extendedField = toExtendedFieldType(descriptor);

		ExtendedPropertyType extendedProperty = new ExtendedPropertyType();

		List<String> items = new List<String>();

		extendedProperty.setExtendedFieldURI(extendedField);

		NonEmptyArrayOfPropertyValuesType array = new NonEmptyArrayOfPropertyValuesType();

		if (value == null)
		{
			return extendedProperty;
		}

		switch (descriptor.getDataType())
		{
			case 0:
			case 1:
			case 13:
			case 251:
			case 253:
			case 254:
			{
				extendedProperty.setItem(value.toString());

				break;
			}
			case 2:
			case 3:
			case 10:
			case 20:
			{
				extendedProperty.setItem(value == null ? null : value.toString());
				
				break;
			}

			case 4:
			case 5:
			{
				double val = Base64Utils.toDouble(value);

				extendedProperty.setItem(StringHelper.replace(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(val)}), ',', '.'));
				break;
			}
			case 6:
			{
				extendedProperty.setItem(LongHelper.format(ArrayHelper.castFromDecimal(Decimal.multiply(Base64Utils.toDecimal(value).copy(), ArrayHelper.castToDecimal(Integer.valueOf(10000), 9)), 15)));
				break;
			}
			case 7:
			{
				double val = 0;

				if (ArrayHelper.isInstance(value, String.class) || ArrayHelper.isInstance(value, Float.class) ||
						ArrayHelper.isInstance(value, Double.class) || ArrayHelper.isInstance(value, Decimal.class))
				{
					val = Base64Utils.toDouble(value);
				}
				else if (ArrayHelper.isInstance(value, DateTime.class))
				{
					val = DateTimeConverter2.toApplicationTime(ArrayHelper.unbox(value, DateTime.class).Clone());
				}
				else
				{
					throw new AsposeNotSupportedException("Unsupported value type: '{0}'", ObjectEquality.describe(value));
				}

				extendedProperty.setItem(StringHelper.replace(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(val)}), ',', '.'));
				break;
			}

			case 11:
			{
				extendedProperty.setItem(Base64Utils.toBoolean(value) ? "1" : "0");
				break;
			}

			case 30:
			case 31:
			{
				extendedProperty.setItem(value == null ? null : encodeText(value.toString()));
				break;
			}

			case 64:
			{
				DateTime val = new DateTime();

				if (ArrayHelper.isInstance(value, String.class))
				{
					DateTime.parse(ArrayHelper.asType(value, String.class)).CloneTo(val);
				}
				else if (ArrayHelper.isInstance(value, DateTime.class))
				{
					ArrayHelper.unbox(value, DateTime.class).CloneTo(val);
				}
				else
				{
					throw new AsposeNotSupportedException("Unsupported value type: '{0}'", ObjectEquality.describe(value));
				}

				extendedProperty.setItem(convertToZone(val.Clone(), timeZoneId).toString(MessageDecoder.decode(new byte[]{})));
				break;
			}

			case 72:
			{
				Guid val = new Guid();

				String stringVal = ArrayHelper.asType(value, String.class);

				if (stringVal != null)
				{
					val = new Guid(stringVal);
				}
				else if (ArrayHelper.isInstance(value, Guid.class))
				{
					ArrayHelper.unbox(value, Guid.class).copyTo(val);
				}
				else
				{
					throw new AsposeNotSupportedException("Unsupported value type: '{0}'", ObjectEquality.describe(value));
				}

				extendedProperty.setItem(val.toString());
				break;
			}

			case 258:
			{
				if (ArrayHelper.isInstance(value, String.class))
				{
					extendedProperty.setItem((String) value);
				}
				else if (ArrayHelper.isInstance(value, byte[].class))
				{
					extendedProperty.setItem(Base64Utils.toBase64String(ArrayHelper.cast(value, byte[].class)));
				}
				else if (hasElementOfType(value, Byte.class))
				{
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					for(Byte item : (Iterable<Byte>) (Iterable) toIterable(value))
					{
						stream.write((byte) item);
					}

					extendedProperty.setItem(Base64Utils.toBase64String(stream.toByteArray()));
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				break;
			}

			case 4098:
			case 4099:
			case 4116:
			{
				if (ArrayHelper.isInstance(value, long[].class))
				{
					for(long item : (long[]) value)
					{
						items.addItem(item + "");
					}
				}
				else if (ArrayHelper.isInstance(value, int[].class))
				{
					for(int item : (int[]) value)
					{
						items.addItem(item + "");
					}
				}
				else if (ArrayHelper.isInstance(value, short[].class))
				{
					for(short item : (short[]) value)
					{
						items.addItem(item + "");
					}
				}
				else if (hasElementOfType(value, Long.class) || hasElementOfType(value, Integer.class) || hasElementOfType(value, Short.class))
				{
					for(Object item : toIterable(value))
					{
						items.addItem(item.toString());
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 4100:
			{
				if (hasElementOfType(value, float.class))
				{
					for(Float item : (Iterable<Float>) (Iterable) toIterable(value))
					{
						float floatValue = item;
						items.addItem(StringHelper.replace(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(floatValue)}), ',', '.'));
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}
			case 4101:
			{
				if (hasElementOfType(value, double.class))
				{
					for(Double item : (Iterable<Double>) (Iterable) toIterable(value))
					{
						double doubleValue = item;
						items.addItem(StringHelper.replace(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(doubleValue)}), ',', '.'));
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}
			case 4102:
			{
				if (hasElementOfType(value, Decimal.class))
				{
					for(Decimal item : (Iterable<Decimal>) (Iterable) toIterable(value))
					{
						items.addItem(LongHelper.format(ArrayHelper.castFromDecimal(Decimal.multiply(item, ArrayHelper.castToDecimal(Integer.valueOf(10000), 9)), 15)));
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}
			case 4103:
			{
				if (hasElementOfType(value, DateTime.class))
				{
					for(DateTime item : (Iterable<DateTime>) (Iterable) toIterable(value))
					{
						double ms = DateTimeConverter2.toApplicationTime(item.Clone());
						items.addItem(StringHelper.replace(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(ms)}), ',', '.'));
					}
				}
				else if (hasElementOfType(value, Double.class))
				{
					for(Double item : (Iterable<Double>) (Iterable) toIterable(value))
					{
						double doubleValue = item;
						items.addItem(StringHelper.replace(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(doubleValue)}), ',', '.'));
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 4107:
			{
				if (hasElementOfType(value, Boolean.class))
				{
					for(Boolean item : (Iterable<Boolean>) (Iterable) toIterable(value))
					{
						items.addItem(item ? "1" : "0");
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 4126:
			case 4127:
			{
				if (hasElementOfType(value, String.class))
				{
					for(String strValue : (Iterable<String>) (Iterable) toIterable(value))
					{
						items.add(encodeText(strValue));
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 4160:
			{
				if (hasElementOfType(value, DateTime.class))
				{
					for(DateTime item : (Iterable<DateTime>) (Iterable) toIterable(value))
					{
						items.addItem(convertToZone(item.Clone(), timeZoneId).toString(MessageDecoder.decode(new byte[]{})));
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 4168:
			{
				if (hasElementOfType(value, Guid.class))
				{
					for(Guid item : (Iterable<Guid>) (Iterable) toIterable(value))
					{
						items.addItem(item.toString());
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 4354:
			{
				if (hasElementOfType(value, byte[].class))
				{
					for(byte[] item : (Iterable<byte[]>) (Iterable) toIterable(value))
					{
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						for(byte b : item)
						{
							stream.write(b);
						}

						items.addItem(Base64Utils.toBase64String(stream.toByteArray()));
					}
				}
				else if (ArrayHelper.isInstance(value, byte[].class))
				{
					items.addItem(Base64Utils.toBase64String(ArrayHelper.asType(value, byte[].class)));
				}
				else if (ArrayHelper.isInstance(value, String.class))
				{
					items.addItem(ArrayHelper.asType(value, String.class));
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 999999:
				return setMultiValueItems(items, extendedProperty);

			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", ArrayHelper.box(descriptor.getDataType()).intValue());
		}

		return extendedProperty;
	}

	private static String encodeText(String value)
	{
		return new PathSplitter(MessageDecoder.decode(new byte[]{})).replace(value, "");
	}

	private static ExtendedPropertyType setMultiValueItems(List<String> items, ExtendedPropertyType extendedProperty)
	{
		NonEmptyArrayOfPropertyValuesType array = new NonEmptyArrayOfPropertyValuesType();
		array.setItems(items.toArray(new String[0]));

		extendedProperty.setItem(array);
		return extendedProperty;
	}

	static MapiPropertyTypeType toMapiPropertyType(int dataType)
	{

		switch ((int)dataType)
		{
			case 1:
				return MapiPropertyTypeType.NULL;
			case 2:
				return MapiPropertyTypeType.SHORT;
			case 3:
				return MapiPropertyTypeType.INTEGER;
			case 4:
				return MapiPropertyTypeType.FLOAT;
			case 5:
				return MapiPropertyTypeType.DOUBLE;
			case 6:
				return MapiPropertyTypeType.CURRENCY;
			case 7:
				return MapiPropertyTypeType.APPLICATION_TIME;
			case 11:
				return MapiPropertyTypeType.BOOLEAN;
			case 13:
				return MapiPropertyTypeType.OBJECT;
			case 20:
				return MapiPropertyTypeType.LONG;
			case 30:
			case 31:
				return MapiPropertyTypeType.STRING;
			case 64:
				return MapiPropertyTypeType.SYSTEM_TIME;
			case 72:
				return MapiPropertyTypeType.CLSID;
			case 258:
				return MapiPropertyTypeType.BINARY;
			case 4098:
				return MapiPropertyTypeType.SHORT_ARRAY;
			case 4099:
				return MapiPropertyTypeType.INTEGER_ARRAY;
			case 4100:
				return MapiPropertyTypeType.FLOAT_ARRAY;
			case 4101:
				return MapiPropertyTypeType.DOUBLE_ARRAY;
			case 4102:
				return MapiPropertyTypeType.CURRENCY_ARRAY;
			case 4103:
				return MapiPropertyTypeType.APPLICATION_TIME_ARRAY;
			case 4116:
				return MapiPropertyTypeType.LONG_ARRAY;
			case 4126:
			case 4127:
				return MapiPropertyTypeType.STRING_ARRAY;
			case 4160:
				return MapiPropertyTypeType.SYSTEM_TIME_ARRAY;
			case 4168:
				return MapiPropertyTypeType.CLSID_ARRAY;
			case 4354:
				return MapiPropertyTypeType.BINARY_ARRAY;
			case 10:
				return MapiPropertyTypeType.ERROR;
			case 0:
			case 251:
			case 253:
			case 254:
			case 4107:
				throw new AsposeArgumentException("Value '{0}' do not supported.", ArrayHelper.box(dataType));
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", ArrayHelper.box(dataType).intValue());
		}
	}

	static int toMapiTypeCode(MapiPropertyTypeType dataType)
	{
		switch (dataType)
		{
			case NULL:
				return 1;
			case SHORT:
				return 2;
			case INTEGER:
				return 3;
			case FLOAT:
				return 4;
			case DOUBLE:
				return 5;
			case CURRENCY:
				return 6;
			case APPLICATION_TIME:
				return 7;
			case BOOLEAN:
				return 11;
			case OBJECT:
				return 13;
			case LONG:
				return 20;
			case STRING:
				return 31;
			case SYSTEM_TIME:
				return 64;
			case CLSID:
				return 72;
			case BINARY:
				return 258;
			case SHORT_ARRAY:
				return 4098;
			case INTEGER_ARRAY:
				return 4099;
			case FLOAT_ARRAY:
				return 4100;
			case DOUBLE_ARRAY:
				return 4101;
			case CURRENCY_ARRAY:
				return 4102;
			case APPLICATION_TIME_ARRAY:
				return 4103;
			case LONG_ARRAY:
				return 4116;
			case STRING_ARRAY:
				return 4127;
			case SYSTEM_TIME_ARRAY:
				return 4160;
			case CLSID_ARRAY:
				return 4168;
			case BINARY_ARRAY:
				return 4354;
			case ERROR:
				return 10;
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", new Object[]{ArrayHelper.box(dataType)});
		}
	}

	static BasePathToElementType[] toPathsFromDescriptors(Iterable<PropertyDescriptor> descriptors)
	{
		return mergePathsWithDescriptors(descriptors, null, null);
	}

	static BasePathToElementType[] toPaths(Iterable<BasePathToElementType> propertyPath, Iterable<BasePathToElementType> additionalPaths, int dummy)
	{
		return mergePathsWithDescriptors(null, propertyPath, additionalPaths);
	}

	static BasePathToElementType[] combinePaths(Iterable<PropertyDescriptor> descriptors, Iterable<BasePathToElementType> propertyPath)
	{
		return mergePathsWithDescriptors(descriptors, propertyPath, null);
	}

	static BasePathToElementType[] mergePathsWithDescriptors(Iterable<PropertyDescriptor> descriptors, Iterable<BasePathToElementType> propertyPath, Iterable<BasePathToElementType> additionalPaths)
	{
		List<PropertyDescriptor> paths = new List<PropertyDescriptor>();
		List<BasePathToElementType> pathsItems = new List<BasePathToElementType>();

		if (propertyPath != null)
		{
			for(BasePathToElementType path : propertyPath)
			{
				PathToExtendedFieldType extendedField = ArrayHelper.asType(path, PathToExtendedFieldType.class);

				if (extendedField != null)
				{
					PropertyDescriptor descriptor = toPropertyDescriptor(extendedField);

					if (paths.indexOf(descriptor) == -1)
					{
						pathsItems.addItem(extendedField);
						paths.addItem(descriptor);
					}
				}
				else
				{
					pathsItems.addItem(path);
				}
			}
		}

		if (additionalPaths != null)
		{
			for(BasePathToElementType path : additionalPaths)
			{
				PathToExtendedFieldType extendedField = ArrayHelper.asType(path, PathToExtendedFieldType.class);

				if (extendedField != null)
				{
					PropertyDescriptor descriptor = toPropertyDescriptor(extendedField);

					if (paths.indexOf(descriptor) == -1)
					{
						pathsItems.addItem(extendedField);
						paths.addItem(descriptor);
					}
				}
				else
				{
					pathsItems.addItem(path);
				}
			}
		}

		if (descriptors != null)
		{
			for(PropertyDescriptor descriptor : descriptors)
			{
				if (paths.indexOf(descriptor) == -1)
				{
					pathsItems.addItem(toExtendedFieldType(descriptor));
					paths.addItem(descriptor);
				}
			}
		}

		if (pathsItems.size() > 0)
		{
			return (BasePathToElementType[]) pathsItems.toArray(new BasePathToElementType[0]);
		}
		else
		{
			return null;
		}
	}
}
