/*
 * Folder command whose folder name is ImapUtf7-encoded before the base class receives it.
 */
package com.aspose.email;

class CreateFolderTask extends ImapFolderCommand {
    public CreateFolderTask(CompletableRequest container, String folderName) {
        super(zbit.a(new byte[]{}), container, ImapUtf7.encode(folderName));
    }
}
