package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

/**
 * An IMAP command: a tagged line "tag NAME arguments" written by the connection's
 * {@link ImapSendReceiveWorker}, which then hands the command the response lines up to its tagged
 * status line. Subclasses change the text through the build hooks (the first one overridden wins:
 * {@link #buildCommand()}, {@link #getCommandText()}, {@link #getCommandArguments()},
 * {@link #buildArguments()}, {@link #buildArgs()}, {@link #getArguments()}) and read the response
 * in {@link #processResponse()}, {@link #parseResponse()} or {@link #handleResponse()}.
 */
abstract class ImapCommand extends AsyncRequest {
	/**
	 * The end of an IMAP command line.
	 */
	static final String lineTerminator = "\r\n";

	/**
	 * lineEnding and lineEnd are aliases of lineTerminator and are always the same CRLF string.
	 */
	static final String lineEnding = lineTerminator;

	static final String lineEnd = lineTerminator;

	private final String argument;

	/**
	 * Volatile and assigned only once, inside getTag, so readers on other threads see the tag as
	 * soon as it is taken.
	 */
	private volatile String tag;

	private volatile ImapResponseLine[] responses;

	private volatile int loggingMode;

	private volatile boolean lenientParsing;

	protected ImapCommand(String name, CompletableRequest parent) {
		this(name, parent, null);
	}

	protected ImapCommand(String name, CompletableRequest parent, String argument) {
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
	 * Gets the tag of the command, taken from the connection's worker the first time.
	 */
	public final String getTag() {
		// The check is repeated under the lock so that two threads racing here take one tag from
		// nextTag, not two. The volatile field makes the tag written inside the lock visible to
		// the unlocked first check.
		if (tag == null) {
			synchronized (this) {
				if (tag == null) {
					tag = getContext().getFolderCommands().nextTag();
				}
			}
		}

		return tag;
	}

	/**
	 * Gets the connection of the command as an IMAP connection.
	 */
	public final ImapClientContext getContext() {
		return (ImapClientContext) getConnection();
	}

	/**
	 * Gets the connection that keeps the selected folder.
	 */
	public final ImapClientContext getFolderTask() {
		return getContext();
	}

	/**
	 * Gets the settings and session state of the IMAP client the command runs for.
	 */
	public final ImapConnectionOptions getClient() {
		return (ImapConnectionOptions) getConnection().getPool();
	}

	public final ImapConnectionOptions getSession() {
		return getClient();
	}

	/**
	 * Gets the stream the command line is written to.
	 */
	public final ConnectionStream getOutput() {
		return getConnection().getInnerStream();
	}

	/**
	 * Gets the argument the command was made with.
	 */
	public final String getArgument() {
		return argument;
	}

	public final String getCommandArgument() {
		return argument;
	}

	public String getArguments() {
		return argument;
	}

	public String buildArgs() {
		return getArguments();
	}

	public String buildArguments() {
		return buildArgs();
	}

	public String getCommandArguments() {
		return buildArguments();
	}

	/**
	 * Joins the items of a list argument; by default the single argument.
	 */
	public String joinItems() {
		return getCommandArguments();
	}

	/**
	 * Gets the command line without its tag.
	 */
	public String getCommandText() {
		String args = joinItems();
		// A null or empty argument gives the bare name with no trailing space. For example, "NOOP"
		// with argument "" gives "NOOP", and with "x" gives "NOOP x".
		return StringHelper.isNullOrEmpty(args) ? getCommandName() : StringHelper.concat(getCommandName(), " ", args);
	}

	public String buildCommand() {
		return getCommandText();
	}

	/**
	 * Gets how the line is written to the log (0 as it is).
	 */
	public final int getLoggingMode() {
		return loggingMode;
	}

	public final void setLoggingMode(int value) {
		loggingMode = value;
	}

	/**
	 * Gets a value indicating whether lines the worker can't parse are kept rather than failing.
	 */
	public boolean isLenientParsing() {
		return lenientParsing;
	}

	public final void setLenientParsing(boolean value) {
		lenientParsing = value;
	}

	/**
	 * Gets a value indicating whether a NO or BAD answer leaves the command without an error.
	 */
	public boolean shouldIgnoreErrors() {
		return false;
	}

	/**
	 * Called before the command is written: it checks the request may still run.
	 */
	public void configure() {
		prepare();
	}

	/**
	 * Called once the command is handed to the worker.
	 */
	public void begin() {
		// The sent flag is reset here, so a command is marked sent only after send has written it.
		setSent(false);
	}

	/**
	 * Gets a value indicating whether the command waits for its response.
	 */
	public boolean isPending() {
		return !isCompleted();
	}

	/**
	 * Gets a value indicating whether the command is done: completed, canceled or failed.
	 */
	public boolean isFinished() {
		// A set error counts as finished even when the command is neither completed nor canceled.
		return isCompleted() || isCanceled() || getErrorInfo() != null;
	}

	@Override
	void sendCommand() {
		sendRequest();
	}

	public void sendRequest() {
		send();
	}

	/**
	 * Writes "tag command" and the line end to the connection.
	 */
	public void send() {
		String text = StringHelper.concat(getTag(), " ", buildCommand());
		// The terminator goes into the bytes but not into the log text. The line is encoded as
		// UTF-8.
		byte[] line = (text + lineTerminator).getBytes(java.nio.charset.StandardCharsets.UTF_8);
		// With a logging mode other than 0, only the tag and the name are logged, so the arguments
		// stay out of the log.
		getConnection().writeTaggedBuffer(line, loggingMode == 0 ? text : StringHelper.concat(getTag(), " ", getCommandName()));
		// Set only after the write returns, so a write that throws leaves the flag false.
		setSent(true);
	}

	/**
	 * Sets the response lines read for the command; the last is the tagged status line.
	 */
	public void setResponse(ImapResponseLine[] lines) {
		responses = lines;
	}

	public final ImapResponseLine[] getResponses() {
		return responses;
	}

	public final ImapResponseLine[] getResponseLines() {
		return responses;
	}

	/**
	 * Gets the status line of the response.
	 */
	public ImapResponseLine getResponse() {
		ImapResponseLine[] lines = responses;
		// The tagged status line is the last line. A null or empty response gives null rather than
		// an index error.
		return (lines == null || lines.length == 0) ? null : lines[lines.length - 1];
	}

	/**
	 * Gets the last line of the response.
	 */
	public final ImapResponseLine getLastLine() {
		ImapResponseLine[] lines = responses;
		return (lines == null || lines.length == 0) ? null : lines[lines.length - 1];
	}

	/**
	 * Handles the response lines once they are read.
	 */
	public void processResponse() {
		parseResponse();
	}

	public void parseResponse() {
		handleResponse();
	}

	/**
	 * Checks the tagged status line: a NO or BAD answer ends the command with an error.
	 */
	public void handleResponse() {
		// Values are loaded before the status is checked, so the result is set even when the
		// command ends with an error.
		loadValues();
		ImapResponseLine status = getResponse();
		// With no status line, or when errors are ignored, the command keeps no error whatever the
		// server answered.
		if (status == null || shouldIgnoreErrors()) {
			return;
		}

		// Status 1 is NO, 2 is BAD.
		if (status.getLineType() == 2 && (status.getResponseStatus() == 1 || status.getResponseStatus() == 2)) {
			setError(new ImapException(status.getResponseStatus(), status.getText()));
		}
	}

	/**
	 * Reads values from the response lines; by default nothing beyond the status is kept.
	 */
	public void loadValues() {
		setResult(responses);
	}

	/**
	 * Runs the command within the request that made it and waits for its response.
	 */
	public final void run() {
		execute();
	}

	/**
	 * Waits until the response has been handled.
	 */
	public void waitForResponse() {
		waitForCompletion();
	}

	/**
	 * Starts the command and returns at once.
	 */
	public IAsyncResult beginInvoke(AsyncCallback callback) {
		begin();
		return beginExecute(callback, null);
	}

	/**
	 * Waits for the command started by {@link #beginInvoke(AsyncCallback)} and gives its result.
	 */
	public Object endOperation(IAsyncResult result) {
		waitForResponse();
		verifyState();
		return getResult();
	}

	/**
	 * Gets the tag and name of the command, for logs and messages.
	 */
	@Override
	public String toString() {
		// Reads the field instead of calling getTag, so logging never takes a tag from the worker.
		// An untagged command shows as "*".
		return StringHelper.concat(tag == null ? "*" : tag, " ", getCommandName());
	}
}
