/*
 * Wraps input with the inherited text and with tokens whose nextToken value is the platform
 * newline; start chooses whether text goes after input (0) or before it (1).
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

class DecoratedTextWriter extends AbstractTokenWriter
{
	@Override
	public String transform(String input)
	{
		// A null or empty text returns input unchanged and emits no tokens.
		if (StringHelper.isNullOrEmpty(text))
		{
			return input;
		}

		TextBuilder tokenizer = new TextBuilder();

		switch (start)
		{
			case 0:
				tokenizer.append(input);
				// Add tokens
				emitTokens(tokenizer);
				// Add text
				tokenizer.append(this.text);
				break;

			case 1:
				// Add text
				tokenizer.append(this.text);
				// Add tokens
				emitTokens(tokenizer);
				// Add input
				tokenizer.append(input);
				break;

			// For any other start value the builder stays empty, so an empty string is returned.
			default:
				break;
		}

		return tokenizer.toString();
	}

	@Override
	protected String nextToken()
	{
		return Newline.get();
	}
}
