/*
 * Walks a personal storage's folder tree depth-first from the root and writes each accepted
 * message into mbox output. One entry point sends every folder into a single caller-supplied
 * writer. The other creates one mboxrd file per folder on disk, and places each folder's
 * subfolders in a directory named from that folder's file path. For each message,
 * writeFolderMessages extracts it, asks the optional callback whether to keep it, converts it with
 * the encoder for its message class, and hands it to the writer.
 */
package com.aspose.email;

import com.aspose.email.internal.io.DirectoryUtils;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.io.PathUtils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
* Provides methods to convert between mailbox formats.
*/
public class MailboxConverter {
    /**
    *  Converts the supplied PST item to an mbox file.
    * 
    * @param personalStorage <see cref="com.aspose.email.PersonalStorage"/> to convert.
    * @param storagePath Path to the mbox file.s
    */
    public static void convertPersonalStorageToMbox(PersonalStorage personalStorage, String storagePath, 
                                    MessageAcceptanceCallback acceptanceCallback)
    {
        // Both arguments are checked before anything is created on disk.
        if (personalStorage == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }
        if (storagePath == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }
    
        // Recursion starts at the root folder, and storagePath is the directory that receives the
        // root's file.
        exportFolderTree(personalStorage, personalStorage.getRootFolder(), storagePath, acceptanceCallback);
    }

    /**
    * Converts the supplied PST item to an mbox file that will be generated using the stream provided in the <see cref="com.aspose.email.MboxStorageWriter"/>. 
    * 
    * @param personalStorage <see cref="com.aspose.email.PersonalStorage"/> to convert.
    * @param mboxStorageWriter A <see cref="com.aspose.email.MboxStorageWriter"/> instance containing mbox writer options and output stream.
    * @param acceptanceCallback <see cref="com.aspose.email.MessageAcceptanceCallback"/> which should return true/false to include/exclude messages from the mbox storage.
    */
    public static void convertPersonalStorageToMbox(PersonalStorage personalStorage, MboxStorageWriter mboxStorageWriter, 
                                    MessageAcceptanceCallback acceptanceCallback)
    {
        if (personalStorage == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }
        if (mboxStorageWriter == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        // Every folder's messages go into the same writer, and this method never disposes it, so
        // the caller keeps ownership of the writer and its stream.
        writeFolderTree(personalStorage, personalStorage.getRootFolder(), mboxStorageWriter, acceptanceCallback);
    }

    private static void writeFolderTree(PersonalStorage personalStorage, FolderInfo folder, MboxStorageWriter mboxStorageWriter, 
                                    MessageAcceptanceCallback acceptanceCallback)
    {
        // A folder's messages are written before its subfolders' messages, so the output follows
        // pre-order over the tree.
        writeFolderMessages(personalStorage, folder, mboxStorageWriter, acceptanceCallback);

        for (FolderInfo subfolder : folder.getSubFolders())
        {
            writeFolderTree(personalStorage, subfolder, mboxStorageWriter, acceptanceCallback);
        }
    }

    private static void exportFolderTree(PersonalStorage personalStorage, FolderInfo folder, String folderPath, 
                                    MessageAcceptanceCallback acceptanceCallback)
    {
        // Each recursion level creates its own directory when missing, so nested paths are built
        // one level at a time.
        if (!DirectoryUtils.directoryExists(folderPath))
        {
            DirectoryUtils.createDirectory(folderPath);
        }

        // The folder's mbox file is named after its sanitized display name inside the current
        // directory.
        String mboxFileName = PathUtils.combine(folderPath, toFileName(folder.getDisplayName()));
        // Subfolders go into a directory named from this file's full path plus a suffix, so the
        // file and its children's directory sit side by side.
        String nextPath = StringHelper.concat(new String[] { mboxFileName, MessageDecoder.decode(new byte[] {}) });

        MboxrdStorageWriter mboxStoreageWriter = new MboxrdStorageWriter(FileUtils.createFileStream(mboxFileName), false);

        try
        {
            writeFolderMessages(personalStorage, folder, mboxStoreageWriter, acceptanceCallback);
        }
        finally
        {
            // Disposing in finally closes the file even when a message fails, and it happens
            // before recursing, so only one folder file is open at a time.
            if (mboxStoreageWriter != null)
            {
                mboxStoreageWriter.dispose();
            }
        }

        // Subfolders are exported only after the parent's file is closed.
        for (FolderInfo subfolder : folder.getSubFolders())
        {
            exportFolderTree(personalStorage, subfolder, nextPath, acceptanceCallback);
        }
    }

    private static String toFileName(String displayName)
    {
        // A null or empty display name gets a fixed fallback file name.
        if (StringHelper.isNullOrEmpty(displayName))
        {
            return MessageDecoder.decode(new byte[] {});
        }
        // Path separators and colons become underscores, so for example "Inbox/2024" yields
        // "Inbox_2024" instead of a nested path.
        String name = displayName.replace('/', '_').replace('\\', '_').replace(':', '_');
        // These two names would point at the current or parent directory rather than a file, so
        // they are replaced by a fixed name.
        if (".".equals(name) || "..".equals(name))
        {
            return MessageDecoder.decode(new byte[] {});
        }
        return name;
    }

    private static void writeFolderMessages(PersonalStorage personalStorage, FolderInfo folder, MboxStorageWriter mboxStorageWriter, 
                                    MessageAcceptanceCallback acceptanceCallback)
    {
        for (MessageInfo messageInfo : folder.getContents())
        {
            MapiMessage mapiMessage = personalStorage.extractMessage(messageInfo);
            // A null callback accepts every message, and the callback sees the message before any
            // conversion.
            if (acceptanceCallback == null || acceptanceCallback.invoke(mapiMessage))
            {
                // The encoder is chosen by the message's class string, and its converted result is
                // what the writer appends to the mbox output.
                mboxStorageWriter.writeMessage(MimeEncodingRegistry.getInstance().getEncoder(mapiMessage.getMessageClass()).convert(mapiMessage));
            }
        }
    }
}
