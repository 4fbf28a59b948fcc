/*
 * Parses a POP3 LIST response into a Pop3MessageInfoCollection of sequence numbers and sizes,
 * which i() returns once loadResult has run.
 */
package com.aspose.email;

class zasn extends ResultCommandBase
{
	private Pop3MessageInfoCollection entries;
	
	public zasn(CompletableRequest engine)
	{
		super(zbit.a(new byte[]{}), false, engine);
	}
	
	/**
	 * Sends the number as the command argument, formatted by IntegerHelper.formatInt32, and passes
	 * true instead of false to the base.
	 */
	public zasn(CompletableRequest engine, int number)
	{
		super(zbit.a(new byte[]{}), true, engine, com.aspose.email.internal.numerics.IntegerHelper.formatInt32(number));
	}
	
	public final Pop3MessageInfoCollection i() 
	{ 
		return entries; 
	}
	
	@Override
	public void loadResult()
	{
		// Cleared first, so a failed parse never leaves entries from an earlier call.
		entries = null;
		if (getResponses() == null || getResponses().length < 1)
		{
			throw new Pop3Exception("The server returned an invalid response to the LIST command.");
		}
		
		Pop3MessageInfoCollection result = new Pop3MessageInfoCollection();
		
		// Determine first line type
		if (getResponses()[0].getType() == 1)
		{
			int partsCount;
			// Lines carrying the status token split into three parts and other lines into two;
			// lines with any other token count are skipped.
			if (hasStatusToken())
			{
				partsCount = 3;
			}
			else
			{
				partsCount = 2;
			}
			
			for (EncodedValue line : getResponses())
			{
				ResponseTokenizer parser = new ResponseTokenizer(line.getText());
				String[] tokens = new String[3];
				int number = parser.nextTokens(tokens.length, tokens);
				if (partsCount == number)
				{
					try
					{
						// Add message details
						switch (number)
						{
							// Example: a line with tokens 4 and 2048 adds message 4 with size
							// 2048, unless the first token equals the fixed zbit string; parse
							// failures become Pop3Exception.
							case 2:
								if (!zbit.a(new byte[]{}).equals(tokens[0]))
								{
									result.addItem(new Pop3MessageInfo(
											com.aspose.email.internal.numerics.IntegerHelper.parseInt32(tokens[0]), null,
											com.aspose.email.internal.numerics.LongHelper.parse(tokens[1])));
								}
								break;
							case 3:
								if (zbit.a(new byte[]{}).equals(tokens[0]))
								{
									result.addItem(new Pop3MessageInfo(
											com.aspose.email.internal.numerics.IntegerHelper.parseInt32(tokens[1]), null,
											com.aspose.email.internal.numerics.LongHelper.parse(tokens[2])));
								}
								break;
						}
					}
					catch (RuntimeException ex) // Rethrow parse failures as Pop3Exception
					{
						throw new Pop3Exception(
								"The server returned an invalid response to the LIST command.");
					}
				}
			}
			
			entries = result;
		}
	}
}
