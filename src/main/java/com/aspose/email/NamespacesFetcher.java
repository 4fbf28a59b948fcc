/*
 * Sends the IMAP NAMESPACE command and turns the untagged reply into ImapNamespace objects.
 * processResponse finds the NAMESPACE keyword in each response line, parse walks its three parts
 * in order, and readGroup splits a part into its parenthesized entries. quoted and matching do the
 * string and bracket scanning. The namespaces collect in the command's list, which run() copies
 * into the result array.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Gets the namespaces of the IMAP server (NAMESPACE, RFC 2342): the personal ones, those of other
 * users, and the shared ones, each a prefix and a hierarchy delimiter.
 */
class NamespacesFetcher extends CompletableRequest
{
	public NamespacesFetcher(EmailClient client)
	{
		super("GetNamespaces", client);
	}

	public NamespacesFetcher(IConnection connection)
	{
		super("GetNamespaces", connection);
	}

	@Override
	void run()
	{
		NamespaceCommand command = new NamespaceCommand(this);
		command.execute();
		// The array keeps parse order: personal entries first, then those of other users, then
		// shared ones.
		setResult(command.namespaces.toArray(new ImapNamespace[0]));
	}

	/**
	 * The NAMESPACE command; it reads the "* NAMESPACE personal other shared" line, each part NIL
	 * or a list of ("prefix" "delimiter") pairs.
	 */
	private static final class NamespaceCommand extends ImapCommand
	{
		final List<ImapNamespace> namespaces = new List<ImapNamespace>();

		NamespaceCommand(CompletableRequest parent)
		{
			super("NAMESPACE", parent);
		}

		@Override
		public void processResponse()
		{
			super.processResponse();
			ImapResponseLine[] lines = getResponseLines();
			if (lines == null)
			{
				return;
			}

			for (ImapResponseLine line : lines)
			{
				String text = line.getPath();
				// Only lines of type 1 that carry text are searched for the keyword.
				if (line.getType() != 1 || text == null)
				{
					continue;
				}

				int start = text.toUpperCase().indexOf("NAMESPACE");
				if (start < 0)
				{
					continue;
				}

				parse(text.substring(start + "NAMESPACE".length()));
			}
		}

		private void parse(String text)
		{
			int type = ImapNamespaceType.Personal;
			int i = 0;
			// Each NIL or group moves type on to the next kind, and scanning stops after the
			// shared part. For ` NIL NIL (("" "/"))` the first two parts are skipped, and one
			// shared namespace with prefix "" and delimiter "/" is read.
			while (i < text.length() && type <= ImapNamespaceType.Shared)
			{
				char c = text.charAt(i);
				if (c == 'N' || c == 'n')
				{
					// NIL: no namespace of this type.
					i += 3;
					type++;
				}
				else if (c == '(')
				{
					int end = matching(text, i);
					readGroup(text.substring(i + 1, end), type);
					i = end + 1;
					type++;
				}
				else
				{
					i++;
				}
			}
		}

		private void readGroup(String group, int type)
		{
			int i = 0;
			while ((i = group.indexOf('(', i)) >= 0)
			{
				int end = matching(group, i);
				List<String> values = quoted(group.substring(i + 1, end));
				if (values.size() > 0)
				{
					// The first value is the prefix and the second, when present, is the
					// delimiter; a NIL delimiter arrives here as null from quoted.
					namespaces.addItem(new ImapNamespace(type, values.get_Item(0), values.size() > 1 ? values.get_Item(1) : null));
				}

				i = end + 1;
			}
		}

		private static List<String> quoted(String text)
		{
			List<String> values = new List<String>();
			int i = 0;
			while (i < text.length())
			{
				char c = text.charAt(i);
				if (c == '"')
				{
					StringBuilder sb = new StringBuilder();
					i++;
					while (i < text.length() && text.charAt(i) != '"')
					{
						if (text.charAt(i) == '\\' && i + 1 < text.length())
						{
							i++;
						}

						// A backslash makes the loop take the next character as it stands, so an
						// escaped quote does not end the string.
						sb.append(text.charAt(i++));
					}

					values.addItem(sb.toString());
				}
				else if (c == 'N' && text.startsWith("NIL", i))
				{
					values.addItem(null);
					// Together with the i++ at the end of the loop, this steps over the three
					// letters of NIL.
					i += 2;
				}
				else if (c == '(')
				{
					// Extension data of the namespace: skipped.
					i = matching(text, i);
				}

				i++;
			}

			return values;
		}

		/**
		 * Counts nesting depth from the opening bracket, ignoring brackets inside quoted strings
		 * and skipping escaped characters there; for ("a" "/") it returns 8. Unbalanced text
		 * returns the last index, so callers take everything up to the final character.
		 */
		private static int matching(String text, int open)
		{
			int depth = 0;
			boolean inQuote = false;
			for (int i = open; i < text.length(); i++)
			{
				char c = text.charAt(i);
				if (inQuote && c == '\\')
				{
					i++;
				}
				else if (c == '"')
				{
					inQuote = !inQuote;
				}
				else if (!inQuote && c == '(')
				{
					depth++;
				}
				else if (!inQuote && c == ')' && --depth == 0)
				{
					return i;
				}
			}

			return text.length() - 1;
		}
	}
}
