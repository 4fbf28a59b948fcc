/*
 * Builds an IMAP command whose argument is the given items joined by single spaces. Once the
 * response is loaded, it collects words from the response lines of type 1 that start with a
 * decoded prefix and sets them as a string array result.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;

//// <summary>
//// List separated by spaces.
//// </summary>
class SpaceSeparatedList extends ImapCommand
{
	private final IGenericEnumerable<String> items;

	public SpaceSeparatedList(CompletableRequest request, IGenericEnumerable<String> items)
	{
		super(StringDecoder.decode(new byte[]{}), request);
		this.items = items;
	}

	@Override
	public String joinItems()
	{
		TextBuilder builder = new TextBuilder();
		for (String item : items)
		{
			// A space is added only when the builder already has text. Empty leading items
			// therefore add no separator: items "", "a" give "a".
			builder.append(builder.length() > 0 ? " " : "");
			builder.append(item);
		}

		return builder.toString();
	}

	@Override
	public void loadValues()
	{
		super.loadValues();

		List<String> list = new List<String>();
		for (ImapResponseLine line : getResponseLines())
		{
			// Keeps the third space-separated word of each matching line.
			if (line.getType() == 1 && StringHelper.startsWith(line.getText(), StringDecoder.decode(new byte[]{})))
			{
				String[] parts = StringHelper.split(line.getText(), ' ');
				// Matching lines with fewer than three words are skipped, so an empty array is the
				// result when none qualify.
				if (parts.length >= 3)
				{
					list.addItem(parts[2]);
				}
			}
		}

		setResult(list.toArray(new String[0]));
	}
}
