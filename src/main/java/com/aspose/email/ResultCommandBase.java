package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 * A POP3 command run on the connection's {@link Pop3RequestQueue}: the writer sends the line
 * "NAME parameters", the reader hands the command its reply lines ({@link #setReplies}), which
 * {@link #loadResult()} turns into the result. A reply is one status line, or, for a multi-line
 * command, the lines up to the "." terminator.
 */
abstract class ResultCommandBase extends AsyncRequest {
	/**
	 * The end of a command line.
	 */
	protected final String commandSuffix = "\r\n";

	/**
	 * This one flag answers both isSingleLine and hasStatusToken.
	 */
	private final boolean singleLine;

	private final String parameters;

	/**
	 * Volatile, so a value written by one thread is seen by others without locking.
	 */
	private volatile EncodedValue[] responses;

	/**
	 * Set only by complete(); until then setCompleted(true) only marks the command as sent.
	 */
	private volatile boolean replied;

	protected ResultCommandBase(String name, CompletableRequest request) {
		this(name, true, request);
	}

	protected ResultCommandBase(String name, boolean singleLine, CompletableRequest request) {
		this(name, singleLine, request, null);
	}

	protected ResultCommandBase(String name, boolean singleLine, CompletableRequest request, String parameters) {
		super(name, request);
		this.singleLine = singleLine;
		this.parameters = parameters;
	}

	protected ResultCommandBase(String name, boolean singleLine, IConnection connection) {
		this(name, singleLine, connection, null);
	}

	protected ResultCommandBase(String name, boolean singleLine, IConnection connection, String parameters) {
		super(name, connection);
		this.singleLine = singleLine;
		this.parameters = parameters;
	}

	/**
	 * Turns the reply lines into the result of the command.
	 */
	public abstract void loadResult();

	/**
	 * Gets whether the reply is one status line only.
	 */
	public final boolean isSingleLine() {
		return singleLine;
	}

	/**
	 * Gets whether the lines of the reply start with the status token: so does the one line of a
	 * single-line reply, while the lines after the status line of a listing do not.
	 */
	public final boolean hasStatusToken() {
		return singleLine;
	}

	/**
	 * Gets the word that leads the command line: the command name.
	 */
	public final String getTag() {
		return getCommandName();
	}

	/**
	 * Gets the parameters written after the command name, or an empty string.
	 */
	public final String getCommandText() {
		return parameters == null ? StringHelper.Empty : parameters;
	}

	/**
	 * Gets the connection the command is written to.
	 */
	public final ManagedConnection getTransport() {
		return getConnection();
	}

	/**
	 * Gets the POP3 connection that runs the command.
	 */
	public final Pop3Connection getOwner() {
		return (Pop3Connection) getConnection();
	}

	/**
	 * Gets the reply lines read for the command.
	 */
	public final EncodedValue[] getResponses() {
		return responses;
	}

	public final void setReplies(EncodedValue[] value) {
		responses = value;
	}

	/**
	 * Called when the reader starts on the reply: the lines of an earlier reply are dropped.
	 */
	public void startReading() {
		responses = null;
	}

	@Override
	void sendCommand() {
		// The command is marked written even when initialize throws, so the queue's writer does
		// not send it again.
		try {
			initialize();
		} finally {
			setCompleted(true);
		}
	}

	/**
	 * Writes the command line; the session's greeting task writes nothing and only reads the greeting.
	 */
	public void initialize() {
		ByteWriter builder = new ByteWriter();
		builder.writeString(getTag());
		// Without parameters the line is the name alone, e.g. "STAT\r\n"; with them, e.g. "RETR
		// 1\r\n".
		if (!StringHelper.isNullOrEmpty(parameters)) {
			builder.writeChar(' ');
			builder.writeString(parameters);
		}
		builder.writeString(commandSuffix);
		getTransport().send(builder.toByteArray());
	}

	/**
	 * Until the reply is read, a command counts as completed once it is written (the queue's
	 * writer sends it until then); completing it for good is left to {@link #complete()}.
	 */
	@Override
	public void setCompleted(boolean value) {
		// Before the reply, completing only records the send; after complete(), or for false, the
		// base flag is set.
		if (value && !replied) {
			setSent(true);
			return;
		}
		super.setCompleted(value);
	}

	@Override
	public boolean isCompleted() {
		// True once the command is sent, before any reply has been read.
		return isSent() || super.isCompleted();
	}

	@Override
	public void complete() {
		// Set first, so any setCompleted(true) from here on reaches the base flag instead of only
		// marking the send.
		replied = true;
		super.complete();
	}
}
