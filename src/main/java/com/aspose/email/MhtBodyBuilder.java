package com.aspose.email;

import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;

abstract class MhtBodyBuilder extends MapiMessageConverter
{
	/** 
	 Set of template entries to substitute
	*/
	protected List<TemplateEntry> templateEntries;

	protected StringDictionary headerValues;

	/** 
	 Get the options chosen for this dump
	*/
	public final MhtSaveOptions getOptions()
	{
		return options;
	}
	public final void setOptions(MhtSaveOptions value)
	{
		options = value;
	}

	private MhtSaveOptions options;

	/** 
	 Builds a text with the formatted template values
	 
	 @param message The message to read the values from.
	*/
	private TextBuilder buildTemplateValues(MapiMessage message)
	{
		TextBuilder builder = new TextBuilder(200);

		for (TemplateEntry entry : templateEntries)
		{
			// check for existence in formattemplates, only then format them
			if (getOptions().getFormatTemplates().containsKey(entry.getKey()))
			{
				// check for the existence of the property and then format it accordingly
				String value = formatEntry(message, entry);

				if (!StringHelper.isNullOrEmpty(value))
				{
					// insert into the template of the entry
					builder.append(StringHelper.format(getOptions().getFormatTemplates().get_Item(entry.getKey()), new Object[] { value }));
				}
			}
		}

		return builder;
	}

	/** 
	 Formats extracted Entry based on its type
	 
	 @param message The message to read the value from.
	 @param entry The template entry.
	*/
	private String formatEntry(MapiMessage message, TemplateEntry entry)
	{
		String value = null;

		long tagvalue = entry.getTag();

		if (MessageDecoder.decode(new byte[] {}).equals(entry.getKey()))
		{
			// just handle categories separately
			if (message.getCategories() != null && message.getCategories().length > 0)
			{

				for (String category : message.getCategories())
				{
					// append to ',' separated categories string
					if (!StringHelper.isNullOrEmpty(category))
					{
						value = StringHelper.concat(value, StringHelper.concatAll(new String[] { category, "," }));
					}
				}

				if (!StringHelper.isNullOrEmpty(value))
				{
					value = StringHelper.removeFrom(value, value.length() - 1);
				}
			}

			return value;
		}

		// values below 65535 are resolved to a property tag
		if (tagvalue < 65535)
		{
			tagvalue = message.resolveTag((int)tagvalue);
		}

		switch (entry.getValueKind())
		{
			// string types
			case 0:
				value = message.tryGetPropertyString(tagvalue);
				break;
			// datetime
			case 1:
				// get the property and format it
				DateTime datetime = message.getDateTimeValue(tagvalue);
				if (datetime != null)
				{
					value = datetime.toLongDateString();
				}
				break;
			// percentage format
			case 2:
				// get the property and format it
				MapiProperty mapiprop = message.getProperties().get_Item(tagvalue);

				if (mapiprop != null && mapiprop.getData() != null && mapiprop.getData().length > 0)
				{
					double toPercentage = mapiprop.getDouble();
					value = StringHelper.concatAll(new String[] { DoubleHelper.formatGeneral(toPercentage * 100.0), "%" });
				}
				break;
			// integer based formatting with & without enumeration
			case 3:
				// get the integer and format it
				Integer intvalue = message.getPropertyInt32(tagvalue);
				if (intvalue != null)
				{
					if (entry.getEnumInfo() != null)
					{
						value = com.aspose.email.system.Enum.getName(entry.getEnumInfo().getEnumType(), intvalue.intValue());
					}
					else
					{
						value = IntegerHelper.formatInt32(intvalue.intValue());
					}
				}
				break;
			case 4:
				Long longvalue = message.getPropertyLong(tagvalue);
				value = longvalue != null ? LongHelper.format(longvalue.longValue()) : null;

				break;
			case 5:
				longvalue = message.getPropertyLong(tagvalue);
				if (longvalue != null)
				{
					long tm = longvalue.longValue();
					String units = "";
					long time = tm;
					if (time > 60)
					{
						long subhour = time % 60;
						time /= 60;
						units = "";
						if (time > 8 && subhour == 0)
						{
							long subday = time % 8;
							time /= 8;
							units = "";
							if (time > 5 && subday == 0 && time % 5 == 0)
							{
								time = time / 5;
								units = "";
							}
						}
					}

					value = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { time, units });
				}
				break;
		}


		return value;
	}

	@Override
	protected void copyBody(MailMessage mailMessage, MapiMessage message)
	{
		super.copyBody(mailMessage, message);

		if ((getOptions() != null) && ((getOptions().getMhtFormatOptions() & 1) == 1))
		{
			TextBuilder builder = buildTemplateValues(message);

			String htmlBody = mailMessage.getHtmlBody();

			if (StringHelper.isNullOrEmpty(mailMessage.htmlBody))
			{
				// if there is no html body we should create the htmlbody ourselves with
				// conversion from the original body
				String body = mailMessage.getBody();
				if (body != null)
				{
					EncodingProvider encoding = mailMessage.getBodyCharset();
					if (encoding == null)
					{
						encoding = mailMessage.getEncoding();
					}
					builder.append(TextCodec.decodeTextWith(body, encoding));

				}

				// create htmlbody with the css styles
				mailMessage.setHtmlBody(StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { getOptions().getCssStyles(), builder }));
			}
			else
			{
				int trimpos = StringHelper.indexOf(htmlBody, MessageDecoder.decode(new byte[] {}), CodePageUtils.getDefaultSize());

				String rest = null;
				if (trimpos > 0)
				{
					rest = StringHelper.substring(htmlBody, 0, trimpos);
					htmlBody = StringHelper.remove(htmlBody, 0, trimpos);
				}

				HtmlDocument document = new HtmlDocument();
				document.setText(htmlBody);

				if (!StringHelper.isNullOrEmpty(rest))
				{
					document.setText(document.transform(rest));
				}

				htmlBody = document.transform(StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { builder }));

				// add the css styles
				htmlBody = MhtBodyFormatter.insertIntoBody(htmlBody, getOptions().getCssStyles());

				// insert the new body
				mailMessage.setHtmlBody(htmlBody);
			}
		}
	}
}
