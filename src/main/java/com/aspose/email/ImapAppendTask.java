/*
 * Appends a batch of mail messages to an IMAP folder and records each message's outcome in one
 * AppendMessagesResult. Messages are either passed in or parsed from files when the task is built.
 * run() then takes one of two paths: it spreads the messages over several pooled connections, each
 * sending one message through a child task in execution mode 1, or it sends them one by one with
 * ImapAppendCommand. Completion callbacks run on other threads, so the pending queue and the
 * result are locked when shared. Anything still queued when work stops is moved to the result's
 * unprocessed list.
 */
package com.aspose.email;

import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.threading.ResetEvent;
import com.aspose.email.internal.threading.TaskAction;
import com.aspose.email.internal.threading.TaskRunner;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;

class ImapAppendTask extends ImapOperation
{
	private String folderName;
	/**
	 * Both append paths drain this queue from the front. In the concurrent path, callbacks may
	 * also clear it, so there it is locked on the list itself.
	 */
	private final List<MailMessage> pendingMessages = new List<MailMessage>();
	/**
	 * Handed out by setResult in run. Results from child tasks are merged into it under its own
	 * lock.
	 */
	private final AppendMessagesResult result = new AppendMessagesResult();
	private ImapMessageFlags flags = ImapMessageFlags.isRead();
	/**
	 * Volatile because completion callbacks read it on other threads.
	 */
	private volatile boolean continueOnError;

	/**
	 * Gets a value indicating whether the other messages are still appended after one fails
	 * (the failures are then gathered in the result).
	 */
	public final boolean isContinueOnError()
	{
		return continueOnError;
	}

	public final void setContinueOnError(boolean value)
	{
		continueOnError = value;
	}

	/**
	 * The marker value is ignored. This overload only supplies the default
	 * ImapMessageFlags.isRead() flags.
	 */
	public ImapAppendTask(IConnection client, String folderName, Iterable<MailMessage> messages, int marker)
	{
		this(client, folderName, ImapMessageFlags.isRead(), messages, 1);
	}

	public ImapAppendTask(EmailClient client, String folderName, Iterable<MailMessage> messages, int marker)
	{
		this(client, folderName, ImapMessageFlags.isRead(), messages, 1);
	}

	public ImapAppendTask(CompletableRequest request, String folderName, Iterable<MailMessage> messages, int marker)
	{
		this(request, folderName, ImapMessageFlags.isRead(), messages, 1);
	}

	/**
	 * Copies the messages into the pending queue at construction, so items added to the iterable
	 * later are not appended. The marker is not used.
	 */
	public ImapAppendTask(IConnection client, String folderName, ImapMessageFlags flags, Iterable<MailMessage> messages, int marker)
	{
		super(StringDecoder.decode(new byte[] {}), client);

		for (MailMessage i : messages)
		{
			pendingMessages.addItem(i);
		}

		this.folderName = folderName;
		this.flags = flags;
	}

	public ImapAppendTask(EmailClient client, String folderName, ImapMessageFlags flags, Iterable<MailMessage> messages, int marker)
	{
		super(StringDecoder.decode(new byte[] {}), client);

		for (MailMessage i : messages)
		{
			pendingMessages.addItem(i);
		}

		this.folderName = folderName;
		this.flags = flags;
	}

	public ImapAppendTask(CompletableRequest request, String folderName, ImapMessageFlags flags, Iterable<MailMessage> messages, int marker)
	{
		super(StringDecoder.decode(new byte[] {}), request);

		for (MailMessage i : messages)
		{
			pendingMessages.addItem(i);
		}

		this.folderName = folderName;
		this.flags = flags;
	}

	/**
	 * fromFiles only tells this overload apart from the message-based ones; the named files are
	 * always parsed in loadFiles.
	 */
	public ImapAppendTask(IConnection connection, String folderName, Iterable<String> fileNames, boolean fromFiles)
	{
		this(connection, folderName, ImapMessageFlags.isRead(), fileNames, true);
	}

	public ImapAppendTask(EmailClient connection, String folderName, Iterable<String> fileNames, boolean fromFiles)
	{
		this(connection, folderName, ImapMessageFlags.isRead(), fileNames, true);
	}

	public ImapAppendTask(IConnection client, String folderName, ImapMessageFlags flags, Iterable<String> fileNames, boolean fromFiles)
	{
		super(StringDecoder.decode(new byte[] {}), client);

		loadFiles(folderName, flags, fileNames);
	}

	public ImapAppendTask(EmailClient client, String folderName, ImapMessageFlags flags, Iterable<String> fileNames, boolean fromFiles)
	{
		super(StringDecoder.decode(new byte[] {}), client);

		loadFiles(folderName, flags, fileNames);
	}

	/**
	 * The result is set before the empty check, so callers get the same object even when nothing
	 * is pending. The concurrent path runs only for more than one message in execution mode 0.
	 * Child tasks are set to mode 1, which sends them down the sequential path instead of spawning
	 * further tasks.
	 */
	@Override
	void run()
	{
		// expose the result object
		setResult(result);

		if (pendingMessages.size() == 0)
		{
			return;
		}

		if (this.pendingMessages.size() > 1 && getExecutionMode() == 0)
		{
			appendConcurrently();
		}
		else
		{
			appendSequentially();
		}
	}

	private void appendConcurrently()
	{
		// No more connections are opened than there are messages: 3 messages with a limit of 10
		// open 3 sessions, and 20 messages open 10.
		int reqCount = (pendingMessages.size() < getClient().getMaxConnections())
				? pendingMessages.size() : getClient().getMaxConnections();

		Dictionary<Integer, ImapClientContext> contexts = new Dictionary<Integer, ImapClientContext>();
		// Holds the ids of idle sessions. A session is taken out while its request runs and put
		// back by the completion callback.
		List<Integer> sessions = new  List<Integer>();
		List<RuntimeException> errors = new List<RuntimeException>();
		// Each callback sets this after returning a session, which wakes the loops waiting for a
		// free session or for all sessions to finish.
		final ResetEvent tcs = new  ResetEvent(false);

		try
		{
			// open connections and keep them alive until all items are processed or a single request fails
			for (int i = 0; i < reqCount; i++)
			{
				ImapClientContext ctx = (ImapClientContext) ArrayHelper.asType(getClient().acquire(false, null), ImapClientContext.class);
				contexts.addItem(ctx.getSessionId(), ctx);
				sessions.addItem(ctx.getSessionId());
			}

			while (true)
			{
				MailMessage message = null;

				// provide a pending item to each awaiting connection
				synchronized (pendingMessages)
				{
					if (pendingMessages.size() > 0)
					{
						message = pendingMessages.get_Item(0);
						pendingMessages.removeAt(0);
					}
					else
					{
						break;
					}
				}

				// Zero marks that no idle session has been taken yet.
				int session = 0;

				do
				{
					synchronized (sessions)
					{
						if (sessions.size() > 0)
						{
							session = (int) sessions.get_Item(0);
							sessions.removeAt(0);
						}
					}

					if (session == 0)
					{
						// With no idle session, the method waits for a callback to return one. If
						// the wait exceeds the timeout, a TimeoutException aborts the operation,
						// and the finally block moves the remaining messages to unprocessed.
						tcs.reset();

						if (!tcs.waitOne(getTimeout()))
						{
							TimeoutException error = new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getOperationName(), getTimeoutSpan());
							throw (TimeoutException) error;
						}
					}
				}
				while (session == 0);

				ImapClientContext ctx = contexts.get_Item(session);

				// delegate to the async call
				List<MailMessage> item = new List<MailMessage>();
				item.add(message);
				// Each message gets its own single-message child task on that session's
				// connection, with the same folder, flags and timeout. The session id is passed as
				// async state so the callback can hand it back.
				ImapAppendTask task = new ImapAppendTask(ctx.getConnection(), folderName, this.flags, item, 1);
				task.setExecutionMode(1);
				task.setTimeout(getTimeout());
				task.beginExecute(new AsyncCallback()
				{
					@Override
					public void invoke(IAsyncResult ar)
					{
						ImapAppendTask task = (ImapAppendTask) ar;
						AppendMessagesResult result = (AppendMessagesResult) task.getResult();

						// gather results
						synchronized (ImapAppendTask.this.result)
						{
							ImapAppendTask.this.result.merge(result);
						}

						RuntimeException ex = task.getErrorInfo();

						if (ex != null)
						{
							// prematurely cancel any further requests in a case of any error
							synchronized (errors)
							{
								errors.addItem(ex);
							}

							// Without continue-on-error, the first failure empties the queue into
							// unprocessed. The dispatch loop then stops at its next check, while
							// requests already sent still finish.
							if (!ImapAppendTask.this.isContinueOnError())
							{
								synchronized (pendingMessages)
								{
									// preserve unprocessed commands
									synchronized (ImapAppendTask.this.result)
									{
										ImapAppendTask.this.result.getUnprocessed().addRange(ImapAppendTask.this.pendingMessages);
									}

									pendingMessages.clear();
								}
							}
						}

						// open session is collected, provide it to the next request
						int session = ArrayHelper.unbox(ar.getAsyncState(), int.class).intValue();

						synchronized (sessions)
						{
							sessions.addItem(session);
							tcs.set();
						}
					}
				}, session);
			}

			// commands are processed (or were canceled), wait until the all active requests are finished
			while (true)
			{
			
				synchronized (sessions)
				{
					tcs.reset();

					// All sessions being idle means no request is still running. Only then is a
					// collected error rethrown, carrying the merged result.
					if (sessions.size() == contexts.size())
					{
						synchronized (errors)
						{
							if (errors.size() > 0 && !isContinueOnError())
							{
								// rethrow error
								ImapException error = new ImapException("Operation failed.");
								error.setResult(result);
								throw (ImapException) error;
							}
						}

						break;
					}
				}

				// If the timeout passes while requests are still running, the method throws unless
				// continue-on-error is set; with it set, the method stops waiting and returns.
				if (!tcs.waitOne(getTimeout()))
				{
					if (!isContinueOnError())
					{
						// rethrow timeout error
						TimeoutException error = new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getOperationName(), getTimeoutSpan());
						error.setResult(result);
						throw (TimeoutException) error;
					}

					break;
				}
			}
		}
		finally
		{
			synchronized (pendingMessages)
			{
				// preserve unprocessed commands
				synchronized (ImapAppendTask.this.result)
				{
					ImapAppendTask.this.result.getUnprocessed().addRange(pendingMessages);
				}

				pendingMessages.clear();
			}

			// Closing tcs and releasing the sessions run as a separate task, so this method
			// returns without waiting for the release.
			TaskRunner.run(new TaskAction()
			{
				@Override
				public void invoke(Object state)
				{
					tcs.close();

					for (ImapClientContext c : contexts.getValues())
					{
						ImapAppendTask.this.getClient().release(new int[] { c.getSessionId() });
					}
				}
			});
		}
	}

	private void appendSequentially()
	{
		// A null, empty or whitespace-only folder name falls back to the selected folder, or to
		// the inbox when no folder is selected.
		if (StringHelper.isNullOrEmpty(StringHelper.trim(this.folderName != null ? this.folderName : StringHelper.Empty)))
		{
			this.folderName = getFolderSession().getFolderInfo() == null
					? ImapFolderInfo.IN_BOX : getFolderSession().getFolderInfo().getName();
		}

		try
		{
			while (pendingMessages.size() > 0)
			{
				MailMessage message = pendingMessages.get_Item(0);
				pendingMessages.removeAt(0);

				// Each message is serialized to EML in memory with signed content preserved. The
				// stream is then rewound so the append command reads it from the start.
				com.aspose.email.system.io.MemoryStream stream = new MemoryStream();
				try
				{
					EmlSaveOptions options = new EmlSaveOptions(MailMessageSaveType.getEmlFormat());
					options.setPreserveSignedContent(true);
					message.writeTo(stream, options);
					stream.seek(0L, 0);

					ImapAppendCommand command = new ImapAppendCommand(this, this.folderName, flags, message.getDateTime().Clone(), stream);
					command.execute();
					ImapMailboxResponse result = command.getResponse();
					// A non-zero status is a failure reported by the server. It is recorded
					// against the message and thrown only when continue-on-error is off.
					if (result.getStatus() != 0)
					{
						ImapException e = new ImapException(result.getStatus(), result.getText());
						e.setResult(this.result);
						this.result.getFailed().addItem(message, e);

						if (!isContinueOnError())
						{
							throw e;
						}
					}
					else
					{
						this.result.getSucceeded().addItem(message, result.getMailbox());
					}
				}
				catch (RuntimeException e)
				{
					// A RuntimeException lands here, including one thrown by the status check
					// above. Any entry already recorded for the message is replaced, and the
					// exception is rethrown wrapped with the result attached.
					if (this.result.getFailed().containsKey(message))
					{
						this.result.getFailed().removeItemByKey(message);
					}

					this.result.getFailed().addItem(message, e);

					if (!isContinueOnError())
					{
						ImapException exc = new ImapException("Operation failed.", e);
						exc.setResult(this.result);
						throw (ImapException) exc;
					}
				}
			}
		}
		finally
		{
			// preserve unprocessed commands
			this.result.getUnprocessed().addRange(pendingMessages);
		}
	}

	/**
	 * Every file must exist and is parsed into a MailMessage before the task runs. A missing file
	 * throws at once, leaving messages from earlier files in the queue. Each stream is disposed
	 * even when parsing fails.
	 */
	private void loadFiles(String folderName, ImapMessageFlags flags, Iterable<String> fileNames)
	{
		this.folderName = folderName;
		this.flags = flags;

		if (fileNames == null)
		{
			throw new AsposeArgumentNullException("Parameter '{0}' is not specified", StringDecoder.decode(new byte[] {}));
		}

		for (String f : fileNames)
		{
			if (!FileUtils.exists(f))
			{
				throw new AsposeArgumentException("File '{0}' does not exist", f);
			}

			FileStream stream = FileUtils.openRead(f);

			try
			{
				pendingMessages.addItem(MailMessage.loadFromStream(stream));
			}
			finally
			{
				if (stream != null)
				{
					stream.dispose();
				}
			}
		}
	}
}
