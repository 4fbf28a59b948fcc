/*
 * Builds the argument list from the client's key and value pairs and turns the server's untagged
 * reply into an identification record stored on the session and set as the result.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.KeyValuePair;

// Sends the client identification and reads the identification of the server if any.
class ImapIdentifyCommand extends ImapCommand
{
	/**
	 * May be null; with no pairs the fallback argument string is sent instead.
	 */
	private final ImapIdentificationInfo identification; 

	public ImapIdentifyCommand(CompletableRequest parent, ImapIdentificationInfo identification)
	{
		super("", parent);
		this.identification = identification;
	}
	
	@Override 
	public String buildArguments()
	{
		TextBuilder builder = new TextBuilder();

		// The parenthesised list is built only when at least one pair exists.
		if (identification != null && identification.getValues().size() != 0)
		{
			// Set our info on the server.
			builder.append("(");
			int i = 0;
	            for (KeyValuePair item : identification.getValues())
	            {
	                // i++ > 0 is false only for the first pair, so the first pair and the later
	                // ones get different format strings and separators fall only between pairs.
	                builder.appendFormat((i++ > 0 ? StringDecoder.decode(new byte[]{}) : StringDecoder.decode(new byte[]{})), item.getKey(), item.getValue());
	            }
	        builder.append(")");
			return builder.toString();
		}

		return StringDecoder.decode(new byte[]{});
	}
	
	// Intercept response of a server.
	@Override
	public void handleResponse()
	{
		super.handleResponse();
		
		ImapIdentificationInfo info = new ImapIdentificationInfo();

		// Only untagged lines (type 1) are parsed; all other lines are skipped.
		for (ImapResponseLine line : getResponses())
		{
			if (line.getType() == 1)
			{
				String text = StringHelper.normalize(line.getText());
				// A line that is empty after normalizing, or that lacks the expected prefix, ends
				// handling with an ImapException.
				if (StringHelper.isEmpty(text) || !StringHelper.startsWith(text, StringDecoder.decode(new byte[]{})))
				{
					throw new ImapException("Imap server returned an invalid response.");
				}

				// Skips the first five characters, leaving the payload after the prefix.
				String text1 = StringHelper.substring(text, 5);
				// A payload that starts with this marker clears the session's identification, sets
				// a null result and ends handling.
				if (StringHelper.startsWith(text1, StringDecoder.decode(new byte[]{})))
				{
					getSession().getServerInfo().setIdentification(null);
					setResult(null);
					return;
				}

				// Parentheses are removed so the split yields bare tokens.
				text1 = StringHelper.replace(text1,"(", ""); // remove unwanted characters
				text1 = StringHelper.replace(text1,")", "");
				String[] items = StringHelper.split(text1, new String[]{StringDecoder.decode(new byte[]{})}, 0);

				// k + 1 < items.length stops before a trailing unpaired token; for example five
				// tokens give two pairs and the fifth is dropped.
				for (int k = 0; k + 1 < items.length; k += 2)
				{
					// Items come in key-value pairs.
					String key = StringHelper.trimChars(items[k],new char[] {});
					String val = StringHelper.trimChars(items[k + 1],new char[] {});
					info.getValues().addItem(key, val);
				}

				// One info object is shared by all lines, so pairs from several untagged lines add
				// up and each such line stores the object again.
				getSession().getServerInfo().setIdentification(info);
				setResult(info);

			}
		}
	}

}
