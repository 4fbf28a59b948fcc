/*
 * Writes XML to a stream through an indented XmlWriter, turning typed values into text before they
 * become attributes or element content. convertValue is the shared conversion step: writeAttribute
 * and writeElement call it, then write the result or throw an ErrorInfoException naming the
 * value's type when no conversion applies. writeNamedElement calls writeElement, which wraps the
 * text in a start and end element built from an id-based prefix. AsposeArgumentException from the
 * underlying writer is rethrown as ErrorInfoException carrying the offending value and name.
 * dispose closes the writer once, guarded by the disposed flag.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.lang.CastHelper;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.runtime.Convertible;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.TypeInfo;
import com.aspose.email.internal.text.BasicEncodingProvider;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.internal.xml.XmlWriterSettings;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.IFormattable;
import com.aspose.email.system.io.Stream;

class AutodiscoverXmlWriter implements IDisposable
{

	private final XmlWriter writer;
	private boolean disposed;
	private boolean ready;

	AutodiscoverXmlWriter(AutodiscoverServiceBase service, Stream stream)
	{
		// Kept only for DateTime conversion, which needs the service's random generator.
		this.service = service;

		XmlWriterSettings settings = new XmlWriterSettings();
		settings.setIndent(true);
		settings.setEncoding(encoding);

		this.writer = XmlWriter.create(stream, settings);
	}

	/**
	 * Static, so it is set at class initialization and is already available when the constructor
	 * reads it, even though it is declared after the constructor.
	 */
	private static final EncodingProvider encoding = new BasicEncodingProvider(false);

	/**
	 * Converts the specified value to its string representation.
	 * 
	 * 
	 * @param result The string representation of the specified value.
	 * @return true if the value has been successfully converted; otherwise, false.
	 */
	boolean convertValue(Object value, String[] result)
	{
		// Cleared first so a null value reports success with a null result; writeElement then
		// writes nothing and writeAttribute skips it as empty.
		result[0] = null;

		boolean isSuccess = true;

		if (value != null)
		{
			Convertible valueType = CastHelper
					.asType(value, Convertible.class);

			// Checked before the Convertible branch so enum values always go through
			// ValueFormatter.formatEnum.
			if (TypeInfo.of(value).isEnum())
			{
				result[0] = ValueFormatter.formatEnum((com.aspose.email.system.Enum)value);
			}
			else if (valueType != null)
			{
				switch (valueType.getTypeCode())
				{
					case 3: // Boolean
						result[0] = ValueFormatter.booleanToString(CastHelper
								.unbox(value, boolean.class).booleanValue());
						break;

					case 16: // DateTime
						// Clone passes a copy of the unboxed DateTime to the formatter.
						result[0] = ValueFormatter.convertDateTimeToString(
								CastHelper.unbox(value, DateTime.class).Clone(), service.getRandomGenerator());
						break;

					default:
						// All other primitive values (all numeric types and strings)
						// can be converted to strings using IConvertible
						result[0] = valueType.convertToString(CultureHelper.getInvariantCulture());
						break;
				}
			}
			else
			{
				// Non-Convertible values are tried in turn as IFormattable, byte array (Base64
				// text) and String; anything else is reported as unconvertible.
				IFormattable formattable = CastHelper.asType(value, IFormattable.class);
				if (formattable != null)
				{
					result[0] = formattable.toString(null, null);
				}
				else if (CastHelper.isType(value, byte[].class))
				{
					result[0] = Base64Utils.toBase64String((byte[])value);
				}
				else if (value instanceof String)
				{
					result[0] = (String)value;
				}
				else
				{
					isSuccess = false;
				}
			}
		}

		return isSuccess;
	}

	public final boolean isReady()
	{
		return this.ready;
	}

	public final XmlWriter getWriter()
	{
		return this.writer;
	}

	private final AutodiscoverServiceBase service;

	@Override
	public final void dispose()
	{
		if (!this.disposed)
		{
			this.writer.close();

			this.disposed = true;
		}
	}

	public final void startDocument()
	{
		this.writer.writeStartDocument();
	}

	/**
	 * The prefix and the third writer argument are both looked up by id, so callers pass only the
	 * id and the element name.
	 */
	public final void writeStartElement(int id, String elementName)
	{
		this.writer.writeStartElement(ValueFormatter.getPrefix(id),
				elementName,
				ValueFormatter.getLocalName(id));
	}

	public final void writeEndElement()
	{
		this.writer.writeEndElement();
	}

	public final void writeAttribute(String prefix, String attributeName, Object value)
	{
		String[] result = new String[1];
		boolean converted = this.convertValue(value, result);
		String stripped = result[0];

		// A successful conversion to an empty or null string writes no attribute, whereas
		// writeElement still writes an element for an empty string.
		if (converted)
		{
			// Don't bother writing empty attribute value
			if (!StringHelper.isNullOrEmpty(stripped))
			{
				this.writeAttributeValue(prefix, attributeName, stripped);
			}
		}
		else
		{
			// value is never null here, because convertValue succeeds for null.
			throw new ErrorInfoException(StringHelper.format("Values of type '{0}' can't be used for the '{1}' attribute.", new Object[]{TypeInfo.of(value).getName(), attributeName}));
		}
	}

	final void writeAttributeValue(String prefix, String attributeName, String value)
	{
		try
		{
			// The namespace argument is null, so only the prefix and name identify the attribute.
			this.writer.writeAttributeString(prefix, attributeName, null,
					value);
		}
		catch (AsposeArgumentException ex)
		{
			throw new ErrorInfoException(StringHelper.format("The invalid value '{0}' was specified for the '{1}' attribute.", new Object[]{value, attributeName}), ex);
		}
	}

	public final void writeText(String text, String elementName)
	{
		try
		{
			this.writer.writeString(text);
		}
		catch (AsposeArgumentException ex)
		{
			throw new ErrorInfoException(StringHelper.format("The invalid value '{0}' was specified for the '{1}' element.", new Object[]{text, elementName}), ex);
		}
	}

	final void writeElement(int id, String elementName, String valueName, Object value)
	{
		String[] result = new String[1];
		boolean converted = this.convertValue(value, result);
		String stripped = result[0];

		if (converted)
		{
			// Only null is skipped; an empty string still produces an empty start and end element
			// pair.
			if (stripped != null)
			{
				this.writeStartElement(id, elementName);
				this.writeText(stripped, valueName);
				this.writeEndElement();
			}
		}
		else
		{
			throw new ErrorInfoException(StringHelper.format("Values of type '{0}' can't be used for the '{1}' element.", new Object[]{TypeInfo.of(value).getName(), elementName}));
		}
	}

	/**
	 * Passes elementName twice, so any text error is reported under the element's own name.
	 */
	public final void writeNamedElement(int id, String elementName, Object value)
	{
		this.writeElement(id, elementName, elementName, value);
	}
}
