package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.threading.ResetEvent;

/**
 * An SMTP command: a line "NAME argument" written by the connection's {@link SmtpWorker}, which
 * then hands the command the reply lines ({@link #processLines(SmtpResponseLine[])}); every line
 * of a reply carries the same three-digit status code.
 */
abstract class SmtpMultilineCommand extends AsyncRequest {
	/**
	 * The end of an SMTP line. The subclasses name it {@code terminator}, {@code value} or
	 * {@code command}.
	 */
	protected static final String terminator = "\r\n";

	/**
	 * Same text as terminator, so any of the three names writes the same line end.
	 */
	protected static final String value = terminator;

	protected static final String command = terminator;

	/**
	 * Set when the reply to the command has been read.
	 */
	protected final ResetEvent eventLock = new ResetEvent(false);

	private final String argument;

	/**
	 * Starts empty rather than null so the status and text can be read before a reply; volatile
	 * because one thread stores the reply while another waits for it.
	 */
	private volatile SmtpResponseLine[] responseLines = new SmtpResponseLine[0];

	protected SmtpMultilineCommand(String name, CompletableRequest parent) {
		this(name, parent, null);
	}

	protected SmtpMultilineCommand(String name, CompletableRequest parent, String argument) {
		super(name, parent);
		this.argument = argument;
	}

	/**
	 * Gets the command name as written on the line.
	 */
	public final String getCommand() {
		return getCommandName();
	}

	/**
	 * Gets the text that leads a tagged line.
	 */
	public final String getPrefix() {
		return getCommandName();
	}

	/**
	 * Gets the argument the command was made with.
	 */
	public final String getArgument() {
		return argument;
	}

	/**
	 * Gets the command line without its line end.
	 */
	public String getCommandText() {
		// Example: EHLO with argument host gives "EHLO host"; a null or empty argument gives the
		// bare name.
		return StringHelper.isNullOrEmpty(argument) ? getCommandName() : StringHelper.concat(getCommandName(), " ", argument);
	}

	/**
	 * Gets the connection the command is written to.
	 */
	public final ManagedConnection getTransport() {
		return getConnection();
	}

	@Override
	void sendCommand() {
		writeCommand(false);
	}

	/**
	 * Writes the command line and marks the command sent; with {@code replyOnly} nothing is written, and
	 * the command takes the reply that the server sends unasked (its greeting).
	 */
	final void writeCommand(boolean replyOnly) {
		if (!replyOnly) {
			ByteWriter writer = new ByteWriter();
			writer.writeString(getCommandText());
			writer.writeString(terminator);
			getConnection().send(writer.toByteArray());
		}
		// The command is marked sent in both cases, so one that only takes the greeting still
		// waits for its reply.
		setSent(true);
	}

	/**
	 * Takes the reply lines read for the command.
	 */
	public void processLines(SmtpResponseLine[] lines) {
		// A null reply is kept as no lines, so the status reads 0. The lines are stored before the
		// event is set, so a waiter that wakes sees them.
		responseLines = lines == null ? new SmtpResponseLine[0] : lines;
		eventLock.set();
	}

	public final SmtpResponseLine[] getResponseLines() {
		return responseLines;
	}

	/**
	 * Gets the status code of the reply, or 0 before it is read.
	 */
	public final int getStatusCode() {
		SmtpResponseLine[] lines = responseLines;
		// The last line gives the code, since it is the final line of a multiline reply.
		return lines.length == 0 ? SmtpStatusCode.NotDefined : lines[lines.length - 1].getKind();
	}

	/**
	 * Gets the text of the reply, its lines joined.
	 */
	public final String getResponseText() {
		StringBuilder sb = new StringBuilder();
		for (SmtpResponseLine line : responseLines) {
			// Lines are joined with CRLF between them, never before the first or after the last.
			if (sb.length() > 0) {
				sb.append(terminator);
			}

			sb.append(line.getText());
		}

		return sb.toString();
	}

	/**
	 * Checks the reply: a status of 400 or more (a transient or permanent failure) is an error.
	 */
	public void parseResponse() {
		int status = getStatusCode();
		// An error already set is kept rather than replaced by the status error.
		if (status >= 400 && getErrorInfo() == null) {
			setError(new SmtpException(status, getResponseText(), true));
		}
	}

	/**
	 * Waits for the reply, at most the timeout of the command, and throws its error.
	 */
	@Override
	public void awaitResponse() {
		// On timeout the command is marked timed out before the exception is thrown.
		if (!eventLock.waitOne(getTimeout())) {
			setTimedOut(true);
			throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.",
					getOperationName(), getTimeoutText());
		}

		verifyState();
	}

	@Override
	public void complete() {
		super.complete();
		// Setting the event here releases a waiter in awaitResponse even when the command
		// completes with no reply.
		eventLock.set();
	}

	/**
	 * Starts the command on its connection and returns at once; commands started so follow each
	 * other on the connection without waiting for the replies (pipelining).
	 */
	public final com.aspose.email.system.IAsyncResult beginSend() {
		return beginExecute(null, null);
	}

	/**
	 * Waits for the reply to a command started by {@link #beginSend()} and throws its error.
	 */
	public final void endSend(com.aspose.email.system.IAsyncResult result) {
		waitForCompletion();
		verifyState();
	}

	@Override
	public void dispose() {
		super.dispose();
		// The event is closed after the base class disposes the request.
		eventLock.close();
	}
}
