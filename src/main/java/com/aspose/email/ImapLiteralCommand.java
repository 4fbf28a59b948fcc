/*
 * Sends an IMAP command naming a comma-joined list of message identifiers and collects the first
 * literal of each accepted untagged reply line as its own stream. buildCommand puts the joined ids
 * into the commandName format. execute then walks the responses in order and throws ImapException
 * for an untagged line starting with the prefix it tests, or for a tagged line with status 1 or 2.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class ImapLiteralCommand extends ImapCommand {
	/**
	 * One stream per accepted untagged line, in reply order; getStreams returns them as a new
	 * array.
	 */
	private final List<Stream> streams = new List<Stream>();
	private static final String commandName = StringExtensions.decode(new byte[] {});
	/**
	 * Holds Integer or String ids depending on the constructor; buildCommand appends each one
	 * through its string form.
	 */
	private final List ids;

	public ImapLiteralCommand(CompletableRequest request, boolean byUid, int... ids) {
		super(StringExtensions.decode(new byte[] {}), request);
		this.ids = new List<Integer>(Array.toGenericList(Array.boxing(ids)));
	}

	public ImapLiteralCommand(CompletableRequest request, IGenericEnumerable<Integer> numbers, boolean byUid) {
		super(StringExtensions.decode(new byte[] {}), request);
		this.ids = new List<Integer>(numbers);
	}

	public ImapLiteralCommand(CompletableRequest request, int mode, String... ids) {
		super(StringExtensions.decode(new byte[] {}), request);
		this.ids = new List<String>(Array.toGenericList(ids));
	}

	public ImapLiteralCommand(CompletableRequest request, IGenericEnumerable<String> ids, int mode) {
		super(StringExtensions.decode(new byte[] {}), request);
		this.ids = new List<String>(ids);
	}

	public final Stream[] getStreams() {
		return streams.toArray(new Stream[0]);
	}

	@Override
	public String buildCommand() {
		TextBuilder sb = new TextBuilder();
		// For ids 3, 5 and 9 the joined text is "3,5,9"; an empty list gives empty text.
		for (Object id : ids) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(id);
		}
		return StringHelper.format(commandName, new Object[] { sb });
	}

	@Override
	public void execute() {
		for (int i = 0; i < getResponses().length; i++) {
			ImapResponseLine response = getResponses()[i];
			// A line without literals still yields a stream, an empty one, if it is accepted.
			final byte[] data = response.getLiterals().size() > 0 ? (byte[]) response.getLiterals().get_Item(0) : new byte[0];
			switch (response.getKind()) {
				case 1:
					// Asterisk, space, tab, CR and LF are trimmed from the text before the prefix
					// test.
					if (StringHelper.startsWith(StringHelper.trim(response.getText(), (char) 42, (char) 32, (char) 9, (char) 13, (char) 10), StringExtensions.decode(new byte[] {}), (short) 3)) {
						throw new ImapException(response.getStatus(), response.getText());
					}
					streams.addItem(new MemoryStream(data));
					break;
				case 2:
					// Lines with any other status are passed over without adding a stream.
					if (response.getStatus() == 2 || response.getStatus() == 1) {
						throw new ImapException(response.getStatus(), response.getText());
					}
					break;
			}
		}
	}

}
