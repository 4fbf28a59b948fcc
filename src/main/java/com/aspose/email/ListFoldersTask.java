/*
 * A client task that lists folders. Its constructors accept either an IConnection or an
 * EmailClient and pass a decoded task name to ClientTask. execute delegates to a
 * SpaceSeparatedList built from this task and the folder names, and stores that object's result.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerable;

class ListFoldersTask extends ClientTask
{

    private final IGenericEnumerable<String> folders;

    public ListFoldersTask(IConnection host, IGenericEnumerable<String> folders)
    {
        super(
        StringDecoder.decode
        (
            new byte[]
            {
                
            }
        )
, host);
        this.folders = folders;
    }

    public ListFoldersTask(EmailClient host, IGenericEnumerable<String> folders)
    {
        super(
        StringDecoder.decode
        (
            new byte[]
            {
                
            }
        )
, host);
        this.folders = folders;
    }

    @Override
    void execute()
    {
        // The folder sequence is handed over exactly as given at construction.
        SpaceSeparatedList commandString = new SpaceSeparatedList(this, folders);
        commandString.execute();
        setResult(commandString.getResult());
    }
}
