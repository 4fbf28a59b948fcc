package com.aspose.email;

/**
 * The keys under which an object identifier keeps the identifiers of an item, besides those of the servers.
 */
final class IdentifierKeys
{
    /**
     * The class holds only constants and is never instantiated.
     */
    private IdentifierKeys()
    {
    }

    // the unique identifier of a calendar item (its UID)
    static final String UNIQUE_ID = "UID";

    // the change key of an EWS item
    static final String CHANGE_KEY = "ChangeKey";

    // the entry identifier of a MAPI item
    static final String ENTRY_ID = "EntryId";
}
