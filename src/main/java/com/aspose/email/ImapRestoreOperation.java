/*
 * Copies folders and messages from a PersonalStorage into the client's IMAP mailbox. executeCore
 * restores either the folders named in the settings, resolved in the storage by splitting their
 * names on the server delimiter, or every top-level storage folder whose display name does not
 * match one fixed string. restoreFolder creates a missing server folder, can act on server
 * subfolders and messages absent from the storage, recurses into subfolders, and appends new
 * messages in batches of 100. Each server call is wrapped by runWithRetry, which repeats it with a
 * pause between attempts. Afterwards the folder that was selected before is reopened and the
 * storage is disposed if requested.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

class ImapRestoreOperation extends ImapOperationBase
{
	private final boolean disposeStorage;

	private final ImapRestoreSettings settings;

	private String rootPath;

	/**
	 * A null storage throws, while null settings are replaced by defaults, so later code never
	 * checks settings for null.
	 */
	public ImapRestoreOperation(EmailClient client, PersonalStorage storage, boolean disposeStorage, ImapRestoreSettings settings)
	{
		super(MessageDecoder.decode(new byte[] {}), client);
		if (storage == null) {
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
		}

		this.storage = storage;
		this.disposeStorage = disposeStorage;

		ImapRestoreSettings settings1 = settings;
		if (settings1 == null) {
			settings1 = new ImapRestoreSettings();
		}

		this.settings = settings1;
	}

	public ImapRestoreOperation(IConnection connection, PersonalStorage storage, boolean disposeStorage, ImapRestoreSettings settings)
	{
		super(MessageDecoder.decode(new byte[] {}), connection);
		if (storage == null) {
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
		}

		this.storage = storage;
		this.disposeStorage = disposeStorage;

		ImapRestoreSettings settings1 = settings;
		if (settings1 == null) {
			settings1 = new ImapRestoreSettings();
		}

		this.settings = settings1;
	}

	private PersonalStorage storage;

	@Override
	void executeCore()
	{
		// Storage is set to null after disposal, so running again after a disposing run fails
		// here.
		if (this.storage == null) {
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
		}

		// The delimiter both splits requested folder names and joins parent and child names in
		// restoreFolder.
		this.rootPath = this.getClient().getDelimiter();
		// Held in a one-element array so the anonymous action in the finally block can read it.
		final ImapFolderInfo[] currentFolder = new ImapFolderInfo[] { this.getFolderSession().getSelectedFolder() };
		try
		{
			if (this.settings.getFolders() != null)
			{
				for (ImapFolderInfo info : this.settings.getFolders())
				{
					String[] path = com.aspose.email.internal.regex.PathSplitter.split(info.getName(), this.rootPath);
					FolderInfo folder = this.storage.getRootFolder();
					// Walks the path one segment at a time; "Inbox/Work" with "/" looks up Inbox,
					// then Work, and a missing segment leaves folder null so that requested folder
					// is skipped.
					for (int i = 0; i < path.length; i++)
					{
						folder = folder.getSubFolder(path[i]);
						if (folder == null) {
							break;
						}
					}

					if (folder != null) {
						// The full server name is passed so the server folder keeps the requested
						// path.
						this.restoreFolder(folder, info.getName());
					}
				}
			}
			else
			{
				for (FolderInfo subfolder : this.storage.getRootFolder().getSubFolders())
				{
					if (!StringHelper.compareEqual(subfolder.getDisplayName(), MessageDecoder.decode(new byte[] {}), (short) 3))
					{
						// A null path makes restoreFolder use the storage folder's display name as
						// the server name.
						this.restoreFolder(subfolder, null);
					}
				}
			}
		}
		finally
		{
			// reselect the folder that was open before the restore
			if (currentFolder[0] != null)
				this.runWithRetry(new ImapAction()
				{
					@Override
					public void run()
					{
						new OpenFolderCommand(ImapRestoreOperation.this,
								currentFolder[0].getName()).execute();
					}
				});

			// Errors from dispose are swallowed so they do not replace an exception raised in the
			// try block, and storage is cleared only after dispose succeeds.
			if (this.storage != null && this.disposeStorage)
				try
				{
					this.storage.dispose();
					this.storage = null;
				}
				catch (RuntimeException dispose)
				{

				}
		}
	}

	private void restoreFolder(FolderInfo folder, String path)
	{

		if (path == null) {
			path = "";
		}

		String folderName1;
		// A null or blank path falls back to the storage folder's display name.
		if ("".equals(StringHelper.trim(path))) {
			folderName1 = folder.getDisplayName();
		} else {
			folderName1 = path;
		}
		final String folderName = folderName1;
		final ListFoldersTask2[] listTask = new ListFoldersTask2[] { new ListFoldersTask2(this, folderName) };
		this.runWithRetry(new ImapAction()
		{
			@Override
			public void run()
			{
				listTask[0].execute();
			}
		});

		final ImapFolderInfo[] infos = new ImapFolderInfo[] { (ImapFolderInfo) listTask[0].getResult() };
		// A null listing result means the server folder is absent, so it is created and listed
		// again to get its info.
		if (infos[0] == null)
		{
			this.runWithRetry(new ImapAction()
			{
				@Override
				public void run()
				{
					new CreateFolderCommand((CompletableRequest) ImapRestoreOperation.this,
							folderName).execute();
				}
			});

			this.runWithRetry(new ImapAction()
			{
				@Override
				public void run()
				{
					listTask[0].execute();
				}
			});

			infos[0] = (ImapFolderInfo) listTask[0].getResult();
		}

		// The settings callback runs before any subfolder or message of this folder is touched.
		this.settings.onFolderRestoring(folder);
		Iterable<FolderInfo> subfolders = folder.getSubFolders();
		if (this.settings.getRemoveNonexistentFolders())
		{
			final FolderListTask[] listFolderTask = new FolderListTask[] { new FolderListTask(this, null, folderName, false, 0, 0) };
			this.runWithRetry(new ImapAction()
			{
				@Override
				public void run()
				{
					listFolderTask[0].execute();
				}
			});

			// Each server child whose name matches no name built from this folder, the delimiter
			// and a storage subfolder's display name is passed to an ImapFolderTask.
			for (final ImapFolderInfo iinfo : (ImapFolderInfoCollection) listFolderTask[0].getResult())
			{
				boolean exists = false;
				for (FolderInfo subfolderInfo : subfolders)
				{
					String subfolderName = StringHelper.format(
							MessageDecoder.decode(new byte[] {}),
							new Object[] { infos[0], this.rootPath, subfolderInfo.getDisplayName() });
					if (StringHelper.compareEqual(iinfo.getName(), subfolderName, (short) 3))
					{
						exists = true;
						break;
					}
				}

				if (!exists)
				{

					this.runWithRetry(new ImapAction()
					{
						@Override
						public void run()
						{
							new ImapFolderTask((CompletableRequest) ImapRestoreOperation.this,
									iinfo.getName()).execute();
						}
					});
				}
			}
		}

		if (this.settings.getRecursive())
		{
			// Subfolders are restored depth-first, before this folder's own messages, each under a
			// name built from this folder's info, the delimiter and the child's display name.
			for (FolderInfo inf : subfolders)
			{
				this.restoreFolder(inf, StringHelper.format(
						MessageDecoder.decode(new byte[] {}), new Object[] { infos[0],
						this.rootPath, inf.getDisplayName() }));
			}
		}

		final Iterable<MessageInfo> contents = folder.getContents();


		// The folder is opened first, and the message listing that follows is taken without a
		// folder argument.
		this.runWithRetry(new ImapAction()
		{
			@Override
			public void run()
			{
				new OpenFolderCommand((CompletableRequest) ImapRestoreOperation.this, folderName).execute();
			}
		});

		final MessagesCommand[] fetchTasks = new MessagesCommand[] { new MessagesCommand(this, null, 0L, false, null, true) };
		this.runWithRetry(new ImapAction()
		{
			@Override
			public void run()
			{
				fetchTasks[0].execute();
			}
		});

		ImapMessageInfoCollection infoCollection = (ImapMessageInfoCollection) fetchTasks[0].getResult();
		final List<MailMessage> batch = new List<MailMessage>();
		for (MessageInfo inf : contents)
		{
			boolean exists = false;
			MapiMessage mapiMsg = this.storage.extractMessage(inf);
			for (ImapMessageInfo minf : infoCollection)
			{
				// A storage message counts as already present when a server message has the same
				// subject and either the same UTC time or a MinValue time, so an undated server
				// message matches any storage message with that subject.
				if (StringHelper.areEqual(minf.getSubject(), mapiMsg.getSubject())
						&& (DateTime.op_Equality(minf.getDateTime().toUniversalTime(),
								mapiMsg.readClientSubmitTime().toUniversalTime()) || DateTime
								.op_Equality(minf.getDateTime(), DateTime.MinValue)))
				{
					exists = true;
					break;
				}
			}

			if (!exists)
			{
				// Conversion uses the encoder registered for the message class, and the settings
				// callback sees each message before it is queued.
				MailMessage message = MimeEncodingRegistry.getInstance().getEncoder(mapiMsg.getMessageClass()).convert(mapiMsg);
				this.settings.onMessageRestoring(message);
				batch.addItem(message);
			}

			// Flushes every 100 queued messages; 250 new messages give two appends of 100 here and
			// a final append of 50 below.
			if (batch.size() >= 100 && batch.size() > 0)
			{
				this.runWithRetry(new ImapAction()
				{
					@Override
					public void run()
					{
						try
						{
							new ImapAppendTask((CompletableRequest) ImapRestoreOperation.this,
									infos[0].getName(), batch, 1).execute();
						}
						catch (ImapException e)
						{
							// drop the messages that were already appended before retrying
							AppendMessagesResult result = com.aspose.email.internal.runtime.ArrayHelper.tryCast(e.getErrorDetails(), AppendMessagesResult.class);
							if (result != null)
							{
								Iterator iterator = result.getSucceeded().iterator();
								while (iterator.hasNext())
								{
									MailMessage key = (MailMessage) ((KeyValuePair) iterator.next()).getKey();
									batch.removeItem(key);
								}
							}

							// Rethrowing lets runWithRetry try again with only the messages still
							// in the batch.
							throw e;
						}
					}
				});

				// Cleared only after the append succeeds, since runWithRetry throws out of this
				// method once attempts run out.
				batch.clear();
			}
		}

		if (batch.size() > 0)
		{

			this.runWithRetry(new ImapAction()
			{
				@Override
				public void run()
				{
					try
					{
						new ImapAppendTask((CompletableRequest) ImapRestoreOperation.this,
								infos[0].getName(), batch, 1).execute();
					}
					catch (ImapException e)
					{

						AppendMessagesResult result = com.aspose.email.internal.runtime.ArrayHelper.tryCast(
								e.getErrorDetails(),
								AppendMessagesResult.class);
						if (result != null)
						{
							Iterator iterator = result.getSucceeded().iterator();
							while (iterator.hasNext())
							{
								MailMessage key = (MailMessage) ((KeyValuePair) iterator.next()).getKey();
								batch.removeItem(key);
							}
						}

						throw e;
					}
				}
			});

			batch.clear();
		}

		if (this.settings.getRemoveNonexistentItems())
		{
			// Each server message that matches no storage message under the same subject and time
			// rule has its unique id passed to ImapDeleteMessages.
			for (final ImapMessageInfo inf : infoCollection)
			{
				boolean exists = false;
				for (MessageInfo minf : contents)
				{
					MapiMessage mapiMsg = this.storage.extractMessage(minf);
					if (StringHelper.areEqual(inf.getSubject(),
							mapiMsg.getSubject())
							&& (DateTime.op_Equality(inf.getDateTime()
									.toUniversalTime(),
									mapiMsg.readClientSubmitTime()
											.toUniversalTime()) || DateTime
									.op_Equality(inf.getDateTime(),
											DateTime.MinValue)))
					{
						exists = true;
						break;
					}
				}

				if (!exists)
				{
					this.runWithRetry(new ImapAction()
					{
						@Override
						public void run()
						{
							new ImapDeleteMessages(
									(CompletableRequest) ImapRestoreOperation.this,
									inf.getUniqueId(), 0L, false).execute();
						}
					});
				}
			}
		}

		if (this.getFolderSession().isRefreshRequired())
		{
			this.runWithRetry(new ImapAction()
			{
				@Override
				public void run()
				{
					new ImapMailboxListCommand((CompletableRequest) ImapRestoreOperation.this).execute();
				}
			});
		}
	}

	/**
	 * Runs the action up to the configured repeat count plus one times, returning on the first
	 * success; a setting of 2 allows 3 tries. After each failure it pauses, and when the
	 * authentication method is 3 it runs a StateRecoveryTask before the first try and after each
	 * failure. It catches only RuntimeException and rethrows the last one, and with a negative
	 * count it throws the initial exception without running the action.
	 */
	private void runWithRetry(ImapAction action)
	{
		if (this.getFolderSession().getAuthenticationMethod() == 3)
		{
			new StateRecoveryTask(this).execute();
		}

		RuntimeException lastException = new AsposeException("Operation failed.");
		for (int i = 0; i < this.settings.getNumberOfAttemptsToRrepeat() + 1; i++)
		{
			try
			{
				action.run();
				return;
			}
			catch (RuntimeException e)
			{
				lastException = e;
			}

			if (this.getFolderSession().getAuthenticationMethod() == 3)
			{
				new StateRecoveryTask(this).execute();
			}

			ThreadUtils.sleep(this.settings.getTimeoutBetweenAttempts());
		}

		throw lastException;
	}
}
