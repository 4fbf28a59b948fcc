/*
 * Builds one IMAP command line with two arguments and sends it over the connection together with a
 * trace text in which the second argument is masked. When a response comes back with no lines, it
 * moves the session to state 1.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;

class ImapLoginCommand extends ImapCommand {
	private final String tag;
	private final String argument;

	/**
	 * tag becomes the first argument on the line. It is separate from getTag(), which prefixes the
	 * whole command.
	 */
	public ImapLoginCommand(CompletableRequest request, String tag, String path) {
		super(StringDecoder.decode(new byte[] {}), request);
		this.tag = tag;
		argument = path;
	}

	@Override
	public void sendCommand() {
		try {
			ByteWriter writer = new ByteWriter();
			writer.writeString(getTag()).writeChar(' ').writeString(getCommand()).writeChar(' ').writeString(tag).writeChar(' ')
					.writeString(argument).writeString(lineTerminator);
			// The trace leaves out the second argument.
			TextBuilder protocolTraceData = new TextBuilder();
			protocolTraceData.writeString(getTag()).writeChar(' ').writeString(getCommand()).writeChar(' ')
					.writeString(tag).writeChar(' ').writeString(Formatter.FALLBACK_PASSWORD)
					.writeString(StringDecoder.decode(new byte[] {}));
			getConnection().send(writer.toByteArray(), protocolTraceData.toString());
		} catch (RuntimeException ex) {
			throw new ImapException("An error has arisen while command is sent.", ex);
		} finally {
			// Runs even when sending throws, so the command is marked running whether or not the
			// bytes went out.
			setRunning(true);
		}
	}

	@Override
	public String getCommandText() {
		return StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { tag,
				argument });
	}

	@Override
	public void parseResponse() {
		super.parseResponse();
		if (getResponse() != null) {
			if (getResponse().getLineCount() == 0) {
				getSession().setState(1);
			}
		}
	}
}
