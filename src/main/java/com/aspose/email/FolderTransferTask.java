/*
 * Copies an IMAP folder tree into another folder. run lists the source folder's subfolders, makes
 * sure the matching destination folder exists, recurses into each subfolder, and then copies the
 * source folder's own messages by UID. Every nested command and task receives this task as its
 * parent request. Each folder's messages are copied only after its whole subtree has been handled.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;

/**
 * This class transfers a folder, its subfolders and its messages into another folder recursively.
 */
class FolderTransferTask extends ImapFolderRequest
{
    public FolderTransferTask(IConnection connection, String destinationFolder, String folderPath)
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.namespace = destinationFolder;
        this.folderPath = folderPath;
    }

    public FolderTransferTask(EmailClient client, String destinationFolder, String folderPath)
    {
        super(StringDecoder.decode(new byte[]{}), client);
        this.namespace = destinationFolder;
        this.folderPath = folderPath;
    }

    public FolderTransferTask(CompletableRequest connectionGroup, String destinationFolder, String folderPath)
    {
        super(StringDecoder.decode(new byte[]{}), connectionGroup);
        this.namespace = destinationFolder;
        this.folderPath = folderPath;
    }

    @Override
    void run()
    {
        FolderListTask folderList = new FolderListTask(this, null, folderPath, false, 0, 0);
        folderList.execute();

        ImapFolderInfoCollection subFolders = (ImapFolderInfoCollection) folderList.getOutput();

        String delimiter = this.getFolderSession().getPathDelimiter();
        // Takes the last element of folderPath split on the session delimiter as the name to
        // recreate under the destination.
        String folderName = StringHelper.splitWithLimit(folderPath, new String[]{delimiter}, 1)[StringHelper.splitWithLimit(folderPath, new String[]{delimiter}, 1).length - 1];
        // With namespace "Archive", delimiter "/" and folderName "Inbox", this gives
        // "Archive/Inbox"; a null or empty namespace places the folder at the top level.
        String destFolder = StringHelper.isNullOrEmpty(namespace) ? folderName : StringHelper.concat(new String[]{namespace, delimiter, folderName});

        // Opening the folder serves as an existence check: any RuntimeException, not only a
        // missing folder, leads to a create attempt.
        try
        {
            OpenFolderCommand openFolderCommand = new OpenFolderCommand(this, destFolder);
            openFolderCommand.execute();
        }
        catch (RuntimeException ex)
        {
            CreateFolderCommand folderCommand = new CreateFolderCommand(this, destFolder);
            folderCommand.execute();
        }

        // A null subfolder list skips recursion, and the folder's messages are still copied.
        if (subFolders != null)
        {
            for (ImapFolderInfo subFolder : subFolders)
            {
                // Recurse
                FolderTransferTask copyFolderTask = new FolderTransferTask(this, destFolder, subFolder.getName());
                // Passing destFolder as the child's namespace rebuilds the same hierarchy beneath
                // the folder just opened or created.
                copyFolderTask.execute();
            }
        }

        // Now copy messages from source folder
        OpenFolderCommand openSourceFolderCommand = new OpenFolderCommand(this, folderPath);
        // The source must be reopened here because the recursive tasks opened their own subfolder
        // paths.
        openSourceFolderCommand.execute();

        MessagesCommand getMessageListTask = new MessagesCommand(this, folderPath, 0L, false, null, true);
        getMessageListTask.execute();
        final ImapMessageInfoCollection messageList = (ImapMessageInfoCollection) getMessageListTask.getOutput();

        // An empty folder skips the message transfer.
        if (messageList.size() > 0)
        {
            List<String> messageUids = new List<String>();
            for (ImapMessageInfo messageInfo : messageList)
            {
                messageUids.addItem(messageInfo.getUniqueId());
            }

            // destFolder becomes the transfer task's folderPath, which its list mode uses as the
            // folder for the UID-based commands.
            MessageTransferTask copyMessagesTask = new MessageTransferTask(this, destFolder, messageUids, true, true);

            copyMessagesTask.execute();
        }

        // After the copy, an ImapFolderTask runs on the source path.
        ImapFolderTask selectFolderTask = new ImapFolderTask(this, folderPath);
        selectFolderTask.execute();
    }

    private final String namespace;
    private final String folderPath;
}
