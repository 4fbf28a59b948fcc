/*
 * Builds a template field string by splicing a value and the writer's tokens into the inherited
 * text. With no text it formats the value with a fixed prefix and a closing brace. Otherwise start
 * decides between inserting before a separator and rewriting the closing brace.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

class TemplateFieldFormatter extends AbstractTokenWriter
{
	
	private static final String prefix = MessageDecoder.decode(new byte[]{});

	@Override
	protected String nextToken()
	{
		return MessageDecoder.decode(new byte[]{});
	}

	@Override
	public String transform(String value)
	{

		if (StringHelper.isNullOrEmpty(this.text))
		{
			return StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{prefix, value, "}"});
		}


		TextBuilder sb = new TextBuilder();

		// When the separator sits at index 0, neither branch runs and an empty string is returned.
		if (this.start == 0)
		{
			int separatorIndex = StringHelper.indexOf(this.text, MessageDecoder.decode(new byte[]{}), (short) 5);
			if (separatorIndex > 0)
			{
				sb.append(StringHelper.substring(this.text, 0, separatorIndex));

				sb.append(MessageDecoder.decode(new byte[]{}));

				sb.append(value);

				emitTokens(sb);

				sb.append(StringHelper.substring(this.text, separatorIndex, this.text.length() - separatorIndex));
			}
			else if (separatorIndex == -1)
			{
				sb.append(value);

				emitTokens(sb);


				sb.append(this.text);
			}
		}
		else
		{
			int endIndexTemplate = StringHelper.lastIndexOf(this.text, "}", (short) 5);

			// Keeps the first endIndexTemplate - 1 characters, dropping the brace and the
			// character before it: {ab} keeps {a.
			sb.append(StringHelper.substring(this.text, 0, endIndexTemplate - 1));

			sb.append(MessageDecoder.decode(new byte[]{}));

			emitTokens(sb);

			sb.append(value);

			sb.append("}");
		}

		value = sb.toString();
		return value;
	}

}
