/*
 * Runs an IMAP fetch as a small state machine whose current step is the top of a stack of step
 * numbers. In step 1 it requests an item for number and the optional name, then reads the first
 * literal of the reply into content, decoding it according to transferEncoding. In step 2 it
 * requests by number alone, then parses the reply into section and a tree of MimePart objects held
 * in part. buildCommand picks the request text from the top step, execute reads the responses for
 * that step and then sets signal, and nextStep pops the step. An empty stack reads as 2147483647,
 * which isFinished treats as done.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.collections.Stack;
import com.aspose.email.internal.threading.ManualResetEvent;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.MemoryStream;

class ImapFetchCommand extends ImapCommand2 {
	// 1 decodes the literal with Base64Decoder, 0 with ContentEncoder, any other value keeps it raw
	protected volatile int transferEncoding = -1;
	/**
	 * Message number placed into both forms of the request.
	 */
	protected volatile int number;
	/**
	 * Optional item name: when it is null or empty, the step 1 request is built from number alone.
	 */
	protected volatile String name;
	/**
	 * Result of step 1: the first literal of the first response after decoding, or an empty stream
	 * when there was no literal.
	 */
	protected volatile MemoryStream content;
	/**
	 * Result of step 2, reset to null at the start of each parse, so a reply without the structure
	 * item leaves it null.
	 */
	protected volatile MimePart part;
	/**
	 * Token read right after the reply item at index 0 of responseItems.
	 */
	protected volatile String section;
	/**
	 * Step numbers with the current step on top; every access locks on the stack itself so push,
	 * peek and pop don't interleave.
	 */
	private final Stack<Integer> states = new Stack<Integer>();
	// set once the response of a round has been read, so the next step may go on
	protected final ManualResetEvent signal = new ManualResetEvent(false);
	/**
	 * Reply item names looked up by readFetchResponse; the switch there acts on index 0 and 1, and
	 * tokens with any other index are passed over.
	 */
	private static final NameTable responseItems = new NameTable(StringExtensions.decode(new byte[] {}), StringExtensions.decode(new byte[] {}));

	public ImapFetchCommand(CompletableRequest request) {
		super(request);
		// Seeds the stack with 0, so it reads as empty only after this bottom entry is popped as
		// well.
		pushState(0);
	}

	@Override
	public boolean isFinished() {
		// Done once the base reports completion, cancellation or an error, or once every step,
		// including the seeded 0, has been popped.
		return isCompleted() || isCanceled() || getErrorInfo() != null || getState() == 2147483647;
	}

	protected final int getState() {
		synchronized (states) {
			// 2147483647 (Integer.MAX_VALUE) marks an empty stack; peek leaves the step in place.
			return states.size() == 0 ? 2147483647 : states.peek().intValue();
		}
	}

	protected final void pushState(int state) {
		synchronized (states) {
			states.push(Integer.valueOf(state));
		}
	}

	/**
	 * Moves on by one step once a round's response is read; by default the round is done.
	 */
	public void nextStep() {
		popState();
	}

	/**
	 * Ends the command when no step is left.
	 */
	protected final void onError() {
		finish();
	}

	protected final int popState() {
		synchronized (states) {
			// Uses the same empty-stack marker as getState, so popping too often returns it
			// instead of throwing.
			return states.size() == 0 ? 2147483647 : states.pop().intValue();
		}
	}

	@Override
	public String buildCommand() {
		// Any step other than 1 or 2, including the seeded 0, throws here.
		switch (getState()) {
			case 1:
				// Number alone when name is null or empty, otherwise number and name, each through
				// its own format string.
				return StringHelper.isNullOrEmpty(name) ? StringHelper.format(StringExtensions.decode(new byte[] {}), new Object[] { Integer.valueOf(number) }) : StringHelper.format(StringExtensions.decode(new byte[] {}), new Object[] { Integer.valueOf(number), name });
			case 2:
				return StringHelper.format(StringExtensions.decode(new byte[] {}), new Object[] { Integer.valueOf(number) });
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", getState());
		}
	}

	@Override
	public void execute() {
		try {
			// Steps other than 1 and 2 read nothing but still set signal.
			switch (getState()) {
				case 1:
					readContent();
					break;
				case 2:
					readFetchResponse();
					break;
			}
			// Reached only after the step's parsing has succeeded; if it throws, signal stays
			// unset.
			signal.set();
		} catch (RuntimeException ex) {
			// Runtime failures, parse errors included, are rethrown as ImapException with the
			// original as cause.
			throw new ImapException("An error has arisen while command is sent.", ex);
		}
	}

	private void readContent() {
		// Only the first response line is used, and only its first literal; any further literals
		// are ignored.
		ImapResponseLine response = getResponses()[0];
		final byte[] tagBytes = response.getLiterals().size() > 0 ? (byte[]) response.getLiterals().get_Item(0) : new byte[0];
		// No literal gives an empty stream whatever transferEncoding holds.
		if (tagBytes.length == 0) {
			content = new MemoryStream(new byte[0]);
		} else if (transferEncoding == 1 || transferEncoding == 0) {
			MemoryStream encodingStream = new MemoryStream(tagBytes);
			MemoryStream outputStream = new MemoryStream();
			(transferEncoding == 1 ? new Base64Decoder() : new ContentEncoder()).decode(encodingStream, outputStream);
			// Rewinds so that readers of content start at the first decoded byte rather than at
			// the end of what was written.
			outputStream.seek(0L, 0);
			content = outputStream;
		} else {
			content = new MemoryStream(tagBytes);
		}
	}

	final void readFetchResponse() {
		part = null;
		for (int i = 0; i < getResponses().length; i++) {
			// Kind 1 lines are scanned for reply items, kind 2 lines are checked for a failing
			// status, and any other kind is ignored.
			switch (getResponses()[i].getKind()) {
				case 1: {
					ImapResponseTokenizer tokenizer = getResponses()[i].getTokenizer();
					while (tokenizer.hasNext()) {
						String token1 = tokenizer.getToken();
						// A null token becomes empty so that toUpper and the lookup never get
						// null.
						if (token1 == null) {
							token1 = "";
						}
						switch (responseItems.getIndex(StringHelper.toUpper(token1))) {
							case 0:
								// Moves to the value after the item name; the result isn't
								// checked, so section takes whatever getToken returns next.
								tokenizer.hasNext();
								section = tokenizer.getToken();
								break;
							case 1:
								// Only a parenthesised list is parsed, and its text is handed to
								// parsePart with an empty path for the root.
								if (tokenizer.skipList()) {
									part = parsePart(tokenizer.getToken(), "");
								}
								break;
						}
					}
					break;
				}
				case 2:
					// Status 2 ends the parse with an exception carrying the line's text; later
					// lines are not read.
					if (getResponses()[i].getStatus() == 2) {
						throw new ImapException(getResponses()[i].getStatus(), getResponses()[i].getText());
					}
					break;
			}
		}
	}

	/**
	 * Builds a MimePart from one parenthesised structure list, recursing into nested lists; path
	 * is set as the part's content id, empty for the root.
	 */
	private MimePart parsePart(String line, String path) {
		ImapResponseTokenizer contentTokenizer = new ImapResponseTokenizer(line);
		MimePart mimePart;
		String subType;
		// A leading nested list marks a container: each consecutive list becomes a child, numbered
		// from 1.
		if (contentTokenizer.skipList()) {
			mimePart = new MimeContainerPart();
			int i = 1;
			do {
				// Children of the root get "1", "2", "3" and so on; deeper children combine the
				// parent path and i through a format string.
				String subPath = StringHelper.isNullOrEmpty(path) ? IntegerHelper.formatInt32(i) : StringHelper.format(StringExtensions.decode(new byte[] {}), new Object[] { path, Integer.valueOf(i) });
				((MimeContainerPart) mimePart).getChildren().addItem(parsePart(contentTokenizer.getToken(), subPath));
				i++;
			} while (contentTokenizer.skipList());
			subType = StringExtensions.decode(new byte[] {});
		} else {
			mimePart = new MimePart();
			contentTokenizer.hasNext();
			// A single part begins with a plain token, which is lower-cased and kept in subType.
			subType = StringHelper.toLower(contentTokenizer.getToken());
		}
		mimePart.setContentId(path);
		contentTokenizer.hasNext();
		TextBuilder contentType = new TextBuilder();
		// Joins subType and the next token, lower-cased, into the text handed to ContentType.
		contentType.appendFormat(StringExtensions.decode(new byte[] {}), new Object[] { subType, StringHelper.toLower(contentTokenizer.getToken()) });
		// A parameter list is appended to the content type; otherwise one token is skipped, unless
		// subType equals the constant compared here.
		if (contentTokenizer.skipList()) {
			appendParameters(contentType, contentTokenizer.getToken());
		} else if (!StringHelper.areEqual(StringExtensions.decode(new byte[] {}), subType, CodePageUtils.getDefaultSize())) {
			contentTokenizer.hasNext();
		}
		mimePart.setContentType(new ContentType(contentType.toString()));
		// When subType differs from that constant, fields are read in a fixed order: file name,
		// charset, encoding name, size, header length and, if present, body length.
		if (!StringHelper.areEqual(StringExtensions.decode(new byte[] {}), subType, CodePageUtils.getDefaultSize())) {
			contentTokenizer.hasNext();
			// Skippable tokens leave the matching property unset.
			if (!contentTokenizer.isSkippable()) {
				mimePart.setFileName(contentTokenizer.getToken());
			}
			contentTokenizer.hasNext();
			if (!contentTokenizer.isSkippable()) {
				mimePart.setCharset(contentTokenizer.getToken());
			}
			contentTokenizer.hasNext();
			if (!contentTokenizer.isSkippable()) {
				mimePart.setEncodingName(contentTokenizer.getToken());
			}
			contentTokenizer.hasNext();
			long[] out0 = new long[1];
			// out0 starts at 0, so the size is 0 unless tryParse stores a value; the same holds
			// for both lengths below.
			LongHelper.tryParse(contentTokenizer.getToken(), out0);
			mimePart.setSize(out0[0]);
			contentTokenizer.hasNext();
			int[] out1 = new int[1];
			IntegerHelper.tryParse(contentTokenizer.getToken(), out1);
			mimePart.setHeaderLength(out1[0]);
			// A part that ends after the header length is returned without a body length.
			if (!contentTokenizer.hasNext()) {
				return mimePart;
			}
			int[] out2 = new int[1];
			IntegerHelper.tryParse(contentTokenizer.getToken(), out2);
			mimePart.setBodyLength(out2[0]);
		}
		// A following list is read as the disposition: its first token is the disposition type,
		// and an inner list adds parameters.
		if (contentTokenizer.skipList()) {
			ImapResponseTokenizer dispositionTokenizer = new ImapResponseTokenizer(contentTokenizer.getToken());
			dispositionTokenizer.hasNext();
			TextBuilder contentDisposition = new TextBuilder(dispositionTokenizer.getToken());
			if (dispositionTokenizer.skipList()) {
				appendParameters(contentDisposition, dispositionTokenizer.getToken());
			}
			mimePart.setContentDisposition(new ContentDisposition(contentDisposition.toString()));
		} else if (!contentTokenizer.hasNext()) {
			return mimePart;
		}
		// Remaining optional items are stepped over; every branch returns the part as built so
		// far.
		if (contentTokenizer.skipList() || contentTokenizer.hasNext()) {
			if (contentTokenizer.skipList() || contentTokenizer.hasNext()) {
				return mimePart;
			}
			return mimePart;
		}
		return mimePart;
	}

	/**
	 * Appends a list as name/value pairs: each name is lower-cased and formatted, then its value,
	 * if present, is formatted after it, so a trailing name with no value is written alone.
	 */
	private void appendParameters(TextBuilder builder, String list) {
		if (builder == null) {
			throw new AsposeArgumentNullException(StringExtensions.decode(new byte[] {}));
		}
		ImapResponseTokenizer tokenizer = new ImapResponseTokenizer(list);
		while (tokenizer.hasNext()) {
			builder.appendFormat(StringExtensions.decode(new byte[] {}), new Object[] { StringHelper.toLower(tokenizer.getToken()) });
			if (tokenizer.hasNext()) {
				builder.appendFormat(StringExtensions.decode(new byte[] {}), new Object[] { tokenizer.getToken() });
			}
		}
	}

}
