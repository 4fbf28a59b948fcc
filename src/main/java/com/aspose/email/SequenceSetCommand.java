/*
 * Builds IMAP command arguments from a sequence set followed by an item string, and after the
 * response captures one regex group from the response text into result. The arguments take one of
 * three forms: a comma-separated list when sequenceNumbers is set, a single number when only
 * firstSequence is positive, and otherwise a formatted first/last pair. The item string is
 * appended UTF-7 encoded after the set.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.ParseResult;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.TextBuilder;

class SequenceSetCommand extends ImapCommand
{
	/**
	 * lastSequence stays 0 here, so a positive sequenceNumber produces the single-number form.
	 */
	public SequenceSetCommand(CompletableRequest request, int sequenceNumber, String itemNames)
	{
		super(StringDecoder.decode(new byte[] {}), request);
		this.firstSequence = sequenceNumber;
		this.fetchItems = itemNames;
	}

	public SequenceSetCommand(CompletableRequest request, Iterable<Integer> sequenceSet, String itemNames)
	{
		super(StringDecoder.decode(new byte[] {}), request);
		this.sequenceNumbers = sequenceSet;
		this.fetchItems = itemNames;
	}

	public SequenceSetCommand(CompletableRequest request, int firstSequence, int lastSequence, String itemNames)
	{
		super(StringDecoder.decode(new byte[] {}), request);
		this.firstSequence = firstSequence;
		this.lastSequence = lastSequence;
		this.fetchItems = itemNames;
	}

	@Override
	public String getCommandArguments()
	{
		TextBuilder str = new TextBuilder();
		if(this.sequenceNumbers != null)
		{
			for (int sequence: this.sequenceNumbers)
			{
				// The comma is added only once the builder already holds a number, so {2, 5, 9}
				// becomes "2,5,9" with no leading comma.
				str.append((str.length() > 0) ? "," : "").appendNumber(sequence);
			}
		}
		else if(this.firstSequence > 0 && this.lastSequence <= 0)
		{
			str.appendNumber(this.firstSequence);
		}
		else
		{
			// This branch also handles firstSequence values of 0 or below; with both bounds at 0,
			// both are formatted as 0.
			str.append(StringHelper.format(StringDecoder.decode(new byte[] {}),
					new Object[] {Integer.valueOf(this.firstSequence), Integer.valueOf(this.lastSequence)}));
		}

		str.appendFormat(StringDecoder.decode(new byte[] {})
			, new Object[] {ImapUtf7.encode(this.fetchItems)});						
		return str.toString();
	}

	@Override
	public void processResponse()
	{
		super.processResponse();
		ParseResult folderPath = PathSplitter.match(this.getResponse()
		.getText(), StringDecoder.decode(new byte[] {})
		);
		// result is set to null whenever the pattern does not match, so callers must accept a null
		// result.
		if(folderPath.isSuccess())
		{
			this.result = folderPath.getGroups().getGroup(1).getValue();
		}
		else
		{
			this.result = null;
		}
	}

	private volatile Iterable<Integer> sequenceNumbers;
	private volatile int firstSequence;
	private volatile int lastSequence;
	private final String fetchItems;
	private String result;

	public final String getResult()
	{
		return this.result;
	}
}
