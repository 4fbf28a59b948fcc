package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.LongHelper;

/**
 * The POP3 LIST command: the number and size of one message (a single status line), or of every
 * message (one line each after the status line).
 */
class Pop3MessageInfoCommand extends ResultCommandBase
{
	private volatile Pop3MessageInfoCollection entries;

	public Pop3MessageInfoCommand(CompletableRequest request)
	{
		super(MessageDecoder.decode(new byte[] { }), false, request);
	}

	public Pop3MessageInfoCommand(CompletableRequest request, int messageNumber)
	{
		super(MessageDecoder.decode(new byte[] { }), true, request, IntegerHelper.formatInt32(messageNumber));
	}

	/** The messages listed: their numbers and sizes.
	*/
	public final Pop3MessageInfoCollection getEntries()
	{
		return entries;
	}

	@Override
	public void loadResult()
	{
		// Cleared before parsing, so a failed parse leaves no entries from an earlier run; the new
		// collection is published only at the end.
		entries = null;
		if (getResponses() == null || getResponses().length < 1)
			throw new Pop3Exception("The server returned an invalid response to the LIST command.");

		Pop3MessageInfoCollection result = new Pop3MessageInfoCollection();

		// Lines are read only when the first response has type 1; otherwise the command ends with
		// an empty collection, not an error.
		if (getResponses()[0].getType() == 1)
		{
			// the answer to LIST n is the status line itself: status token, number, size
			int numberOfExpectedTokens = (hasStatusToken() ? 3 : 2);

			for (EncodedValue encItem : getResponses())
			{
				// Room for three tokens. A line whose token count differs from the expected one is
				// skipped, not rejected.
				String[] tokens = new String[3];
				int actualTokenCount = new ResponseTokenizer(encItem.getText()).nextTokens(tokens.length, tokens);

				if (actualTokenCount != numberOfExpectedTokens)
					continue;

				try
				{
					switch (actualTokenCount)
					{
						case 2:
							// the status line of a listing is skipped
							if (!MessageDecoder.decode(new byte[] { }).equals(tokens[0]))
								result.addItem(new Pop3MessageInfo(IntegerHelper.parseInt32(tokens[0]), null, LongHelper.parse(tokens[1])));
							break;

						case 3:
							if (MessageDecoder.decode(new byte[] { }).equals(tokens[0]))
								result.addItem(new Pop3MessageInfo(IntegerHelper.parseInt32(tokens[1]), null, LongHelper.parse(tokens[2])));
							break;
					}
				}
				catch (RuntimeException ex)
				{	// number parsing error
					// Any failure while building an entry, such as a number that does not parse,
					// fails the whole command rather than skipping the line.
					throw new Pop3Exception("The server returned an invalid response to the LIST command.");
				}
			}
		}

		entries = result;
	}
}
