/*
 * Turns a UIDL reply into a UidlMap of message numbers to UIDs and, unless notification is
 * suppressed, passes the map to the owner through setTransport. It rejects an empty response list
 * and reads lines only when the first response has type 1. Lines with an unexpected token count
 * are skipped, and a number that fails to parse raises a Pop3Exception.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;

class UidlCommand extends ResultCommandBase
{
	private boolean suppressNotify = false;
    /**
     * Volatile, so a map built by loadResult is visible to other threads that call getUidlMap; it
     * stays null until loadResult runs.
     */
    private volatile UidlMap uidlMap;

	public UidlCommand(IConnection rq)
	{
		super(MessageDecoder.decode(new byte[] { }), false, rq);
	}

    public UidlCommand(CompletableRequest rq)
    {
        super(MessageDecoder.decode(new byte[] { }), false, rq);
    }

	/** The map of UID's to message numbers.
	*/
	public UidlMap getUidlMap()
	{
		return uidlMap;
	}

	@Override
	public void loadResult()
	{
		if (getResponses() == null || getResponses().length < 1)
			throw new Pop3Exception("The server returned an invalid response to the UIDL command.");

		uidlMap = new UidlMap();

		if (getResponses()[0].getType() == 1)
		{
			// With a status token a valid line has three tokens (status, number, UID); without one
			// it has two (number, UID).
			int numberOfExpectedTokens = (hasStatusToken() ? 3 : 2);

			for (EncodedValue encItem : getResponses())
			{
				String[] tokens = new String[3];
				int actualTokenCount = new ResponseTokenizer(encItem.getText()).nextTokens(tokens.length, tokens);

				if (actualTokenCount == numberOfExpectedTokens)
				{
					try
					{
						switch (actualTokenCount)
						{
							case 2:
								// lines starting with the status token are skipped
								if (!MessageDecoder.decode(new byte[] { }).equals(tokens[0]))
                                    uidlMap.add(IntegerHelper.parseInt32(tokens[0]), tokens[1]);
								break;

							case 3:
								// only lines starting with the status token are taken
								if (MessageDecoder.decode(new byte[] { }).equals(tokens[0]))
                                    uidlMap.add(IntegerHelper.parseInt32(tokens[1]), tokens[2]);

								break;
						}
					}
					catch (RuntimeException ex)
					{	// number parsing error
						throw new Pop3Exception("The server returned an invalid response to the UIDL command.");
					}
				}
			}
		}

		if (!suppressNotify)
		{
			getOwner().setTransport(uidlMap);
		}
	}
}
