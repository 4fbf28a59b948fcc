/*
 * Copies IMAP folders and their messages into a PersonalStorage, rebuilding the folder hierarchy
 * under its root folder. perform first gathers the given folders and, when recursion is enabled,
 * their listed subfolders into one dictionary keyed by upper-case name. For each folder it walks
 * or creates the matching storage path. If the folder is selectable, it opens the folder, lists
 * its messages and fetches them in batches of 100, converting each to a Unicode MapiMessage. Every
 * IMAP step runs through executeWithRetry. Afterwards the originally selected folder is reopened,
 * and the storage is disposed if this object was told to dispose it.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

class ImapFolderImporter extends ImapOperation
{
	private PersonalStorage storage;
	private final boolean disposeStorage;
	private final BackupSettings settings;

	public ImapFolderImporter(IConnection connection, ImapFolderInfoCollection folders, PersonalStorage storage, boolean disposeStorage, BackupSettings settings)
	{
		super(StringDecoder.decode(new byte[]{}), connection);
		this.folders = folders;
		this.storage = storage;
		this.disposeStorage = disposeStorage;
		this.settings = settings;
	}

	public ImapFolderImporter(EmailClient client, ImapFolderInfoCollection folders, PersonalStorage storage,
							  boolean disposeStorage, BackupSettings settings)
	{
		super(StringDecoder.decode(new byte[]{}), client);
		this.folders = folders;
		this.storage = storage;
		this.disposeStorage = disposeStorage;
		this.settings = settings;
	}

	private ImapFolderInfoCollection folders;

	@Override
	void perform()
	{
		// Captured before any folder is opened so the finally block can restore it; it is held in
		// an array because the anonymous action reads it.
		final ImapFolderInfo[] originalFolder = new ImapFolderInfo[] {getContext().getSelectedFolder()};
		try
		{
			// Checked inside the try so the original folder is still reselected on this failure.
			if (storage == null)
				throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
			if (folders == null || folders.size() == 0)
				return;
			Dictionary<String, ImapFolderInfo> allFolders = new Dictionary<String, ImapFolderInfo>();
			for (ImapFolderInfo rootFolder : folders)
			{
				// Names are compared case-insensitively and the first folder seen for a name wins,
				// so a subfolder listed under more than one root is imported once.
				if (!allFolders.containsKey(StringHelper.toUpperInvariant(rootFolder.getName())))
					allFolders.addItem(StringHelper.toUpperInvariant(rootFolder.getName()), rootFolder);
				if (settings.getExecuteRecursively())
				{
					final FolderListTask[] subFoldersTask = new FolderListTask[] {new FolderListTask(this, null, rootFolder.getName(), false, 0, 0)};
					subFoldersTask[0].setRecursive(settings.getExecuteRecursively());
					executeWithRetry(new ImapAction() {
						@Override
						public void run() {
							subFoldersTask[0].execute();
						}
					});
					
					for (ImapFolderInfo subFolder : (ImapFolderInfoCollection) subFoldersTask[0].getResult())
					{
						if (!allFolders.containsKey(StringHelper.toUpperInvariant(subFolder.getName())))
							allFolders.addItem(StringHelper.toUpperInvariant(subFolder.getName()), subFolder);
					}
				}
			}
			for (KeyValuePair<String, ImapFolderInfo> folderpair : allFolders)
			{
				ImapFolderInfo[] imapFolderInfo = new ImapFolderInfo[] { folderpair.getValue() };
				// An empty or null delimiter falls back to "/".
				String delimiter = StringHelper.isNullOrEmpty(imapFolderInfo[0].getDelimiter()) ? "/" : imapFolderInfo[0].getDelimiter();
				String[] subFolders = PathSplitter.split(imapFolderInfo[0].getName(), delimiter);
				FolderInfo mapiFolder = storage.getRootFolder();
				// Existing storage folders are reused, so a path shared by several IMAP folders is
				// created only once.
				for (String folderName : subFolders)
				{
					FolderInfo subFolder = mapiFolder.getSubFolder(folderName);
					if (subFolder == null)
					{
						subFolder = mapiFolder.addSubFolder(folderName);
					}
					mapiFolder = subFolder;
				}

				// Folders that cannot be selected still get their storage folder but no messages.
				if (imapFolderInfo[0].getSelectable())
				{
					// open folder
					this.executeWithRetry(new ImapAction() {
						@Override
						public void run() {
							new OpenFolderCommand(ImapFolderImporter.this, imapFolderInfo[0].getName()).execute();
						}
					});
					final MessagesCommand[] messgeList = new MessagesCommand[] { new MessagesCommand(this, null, 0L, false, null, true) };
					this.executeWithRetry(new ImapAction() {
						@Override
						public void run() {
							messgeList[0].execute();
						}
					});
					ImapMessageInfoCollection messages = (ImapMessageInfoCollection) messgeList[0].getResult();
					Dictionary<Integer, ImapMessageInfo> messageDictionary = new Dictionary<Integer, ImapMessageInfo>();
					for (ImapMessageInfo message : messages)
					{
						messageDictionary.addItem(message.getSequenceNumber(), message);
					}
					List<ImapMessageInfo> listMessages = new List<ImapMessageInfo>(messages);
					while (listMessages.size() > 0)
					{
						List<Integer> sequenceNumbers = new List<Integer>();
						// Takes up to 100 sequence numbers from the front of the list, so 250
						// messages are fetched as 100, 100 and 50.
						for (int i = 0; i < 100 && listMessages.size() > 0; i++)
						{
							sequenceNumbers.addItem(listMessages.get_Item(0).getSequenceNumber());
							listMessages.removeAt(0);
						}
						final MessageFetchTask[] messagesTask = new MessageFetchTask[] {new MessageFetchTask(this, sequenceNumbers, 1)};
						this.executeWithRetry(new ImapAction() {
							@Override
							public void run() {
								messagesTask[0].execute();
							}
						});
						for (MailMessage item : (List<MailMessage>) messagesTask[0].getResult())
						{
							// save item
							MapiMessage mapiMessage = MapiMessage.fromMailMessage(item, MapiConversionOptions.getUnicodeFormat());
							// The message goes into the storage folder found at the end of the
							// path walk for this IMAP folder.
							mapiFolder.addMessage(mapiMessage);
						}
					}
				}
			}
		}
		finally
		{
			// Opening folders in the loop changes the selection, so the folder selected at entry
			// is opened again.
			if (originalFolder[0] != null)
			{
				this.executeWithRetry(new ImapAction() {
					@Override
					public void run() {
						new OpenFolderCommand(ImapFolderImporter.this, originalFolder[0].getName()).execute();
					}
				});

			}
			if (storage != null && this.disposeStorage)
			{
				try {
				// Any RuntimeException from dispose is ignored, so it cannot replace an exception
				// already leaving the try block.
				storage.dispose();
				storage = null;
				}
				catch (RuntimeException ex) 
				{ 
				}
			}
		}
	}

	private void executeWithRetry(ImapAction action)
	{
		// When the context state is 3, a StateRecoveryTask runs before the first attempt and after
		// each failed one.
		if (getContext().getState() == 3)
		{
			new StateRecoveryTask(this).execute();
		}

		RuntimeException ex = new AsposeException("Operation failed.");
		// Runs the action up to the configured attempt count plus one times. With 2 attempts, for
		// example, there are at most three runs, each failure followed by the configured pause,
		// and the last exception is rethrown.
		for (int i = 0; i < settings.getNumberOfAttemptsToRrepeat() + 1; i++)
		{
			try
			{
				action.run();
				return;
			}
			catch (RuntimeException exc)
			{
				ex = exc;
				if (getContext().getState() == 3)
				{
					new StateRecoveryTask(this).execute();
				}

				ThreadUtils.sleep(settings.getTimeoutBetweenAttempts());
			}
		}
		// The initial "Operation failed." exception is thrown only when the loop body never runs.
		throw ex;
	}
}
