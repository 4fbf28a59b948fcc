/*
 * Stores the state of one Exchange mailbox folder: a fixed set of well-known folder URIs, plus the
 * folder's own id, parent id, name, class, type, counts, size and hidden flag. Each well-known URI
 * is kept in the type of its own FolderProperty. The URI getters and setters read and write that
 * type through getType and setType, and getFolders hands out the same FolderProperty objects those
 * accessors change. Package-private setters fill in the metadata. setId and setUri write the same
 * field, and so do setParentId and setParentUri.
 */
package com.aspose.email;

class ExchangeFolderInfo extends ExchangeMailboxInfo
{
    /**
     * Each well-known folder gets its own FolderProperty built from two decoded strings. The URI
     * accessors below only touch its type, so this class never changes the other constructor value
     * after construction.
     */
    private FolderProperty calendarUri= new FolderProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    private FolderProperty contactsUri = new FolderProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    private FolderProperty deletedItemsUri = new FolderProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    private FolderProperty draftsUri = new FolderProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    private FolderProperty inboxUri = new FolderProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    private FolderProperty journalUri = new FolderProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    private FolderProperty notesUri = new FolderProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    private FolderProperty outboxUri = new FolderProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    private FolderProperty sentItemsUri = new FolderProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    private FolderProperty tasksUri = new FolderProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    private FolderProperty submissionUri = new FolderProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    private FolderProperty rootUri = new FolderProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    /**
     * The junk e-mail property is the only one that getFolders leaves out, though it has a getter
     * and setter like the others.
     */
    private FolderProperty junkEmailUri = new FolderProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    
/**     
    /// Initializes a new instance of this class.    
    **/

    public ExchangeFolderInfo()
    {
    }
    
/**     
    /// Gets the folders, without the junk e-mails folder.    
    /// @return     
    **/

    final FolderProperty[] getFolders()
    {
        // Each call builds a fresh array, but its twelve elements are the live fields, so changing
        // an element through the array changes what the matching getter returns. The order is
        // calendar, contacts, deleted items, drafts, inbox, journal, notes, outbox, sent items,
        // tasks, submission, root.
        return new FolderProperty[]
        {
            calendarUri, contactsUri, deletedItemsUri, draftsUri, inboxUri, journalUri, notesUri, outboxUri,
            sentItemsUri, tasksUri, submissionUri, rootUri
        };
    }
    
/**     
    /// Gets the calendar URI.    
    /// @return     
    **/

    @Override
    public String getCalendarUri()
    {
        // The URI is held as the property's type, so this returns whatever setCalendarUri last
        // stored there, or the type the field was built with if the setter was never called.
        return calendarUri.getType();
    }
    
    @Override
    public void setCalendarUri(String value)
    {
        // Only the type of the shared FolderProperty is overwritten; the same object stays in what
        // getFolders returns.
        calendarUri.setType(value);
    }
    
/**     
    /// Gets the contacts URI.    
    /// @return     
    **/

    @Override
    public String getContactsUri()
    {
        return contactsUri.getType();
    }
    
    @Override
    public void setContactsUri(String value)
    {
        contactsUri.setType(value);
    }
    
/**     
    /// Gets the deleted items URI.    
    /// @return     
    **/

    @Override
    public String getDeletedItemsUri()
    {
        return deletedItemsUri.getType();
    }
    
    @Override
    public void setDeletedItemsUri(String value)
    {
        deletedItemsUri.setType(value);
    }
    
/**     
    /// Gets the drafts URI.    
    /// @return     
    **/

    @Override
    public String getDraftsUri()
    {
        return draftsUri.getType();
    }
    
    @Override
    public void setDraftsUri(String value)
    {
        draftsUri.setType(value);
    }
    
/**     
    /// Gets the inbox URI.    
    /// @return     
    **/

    @Override
    public String getInboxUri()
    {
        // Like every URI getter here, this reads the type of its own FolderProperty and nothing
        // else.
        return inboxUri.getType();
    }
    
    @Override
    public void setInboxUri(String value)
    {
        inboxUri.setType(value);
    }
    
/**     
    /// Gets the journal URI.    
    /// @return     
    **/

    @Override
    public String getJournalUri()
    {
        return journalUri.getType();
    }
    
    @Override
    public void setJournalUri(String value)
    {
        journalUri.setType(value);
    }
    
/**     
    /// Gets the submission URI.   
    /// @return     
    **/

    @Override
    public String getSubmissionUri()
    {
        return submissionUri.getType();
    }
    
    @Override
    public void setSubmissionUri(String value)
    {
        submissionUri.setType(value);
    }
    
    /**
     * The notes URI follows the same pattern: it lives in the type of notesUri.
     */
    @Override
    public String getNotesUri()
    {
        return notesUri.getType();
    }
    
    @Override
    public void setNotesUri(String value)
    {
        notesUri.setType(value);
    }
    
/**     
    /// Gets the outbox URI.    
    /// @return     
    **/

    @Override
    public String getOutboxUri()
    {
        return outboxUri.getType();
    }
    
    @Override
    public void setOutboxUri(String value)
    {
        outboxUri.setType(value);
    }
    
/**     
    /// Gets the root URI.    
    /// @return     
    **/

    @Override
    public String getRootUri()
    {
        return rootUri.getType();
    }
    
    @Override
    public void setRootUri(String value)
    {
        // Setting the root URI also changes the last element of any array that getFolders has
        // already returned, because that element is the same object.
        rootUri.setType(value);
    }
    
/**     
    /// Gets the sent items URI.    
    /// @return     
    **/

    @Override
    public String getSentItemsUri()
    {
        return sentItemsUri.getType();
    }
    
    @Override
    public void setSentItemsUri(String value)
    {
        sentItemsUri.setType(value);
    }
    
/**     
    /// Gets the tasks URI.    
    /// @return     
    **/

    @Override
    public String getTasksUri()
    {
        return tasksUri.getType();
    }
    
    @Override
    public void setTasksUri(String value)
    {
        tasksUri.setType(value);
    }
    
/**     
    /// Gets the junke mails URI.    
    /// @return     
    **/

    @Override
    public String getJunkeMailsUri()
    {
        // This reads the junk mail URI the same way as the others, but from the one property that
        // getFolders omits.
        return junkEmailUri.getType();
    }
    
    @Override
    public void setJunkeMailsUri(String value)
    {
        junkEmailUri.setType(value);
    }

    // Exchange Web Services name a folder by its id; that id is the folder's URI here
    private String uri;
    private String parentUri;
    private String displayName;
    private String folderClass;
    private int folderType;
    private int childFolderCount;
    private int totalCount;
    /**
     * Only unreadCount starts at -1 rather than 0. A count that setUnreadCount never filled in
     * therefore reads as -1, while the other counts read 0.
     */
    private int unreadCount = -1;
    private int readCount;
    private long size;
    private boolean hidden;

    /**
     * This returns the same field whether it was stored by setUri or by setId.
     */
    public String getUri()
    {
        return uri;
    }

    void setUri(String value)
    {
        uri = value;
    }

    /**
     * This writes the same field as setUri, so whichever of the two runs last decides what getUri
     * returns.
     */
    void setId(String value)
    {
        uri = value;
    }

    public String getParentUri()
    {
        return parentUri;
    }

    void setParentUri(String value)
    {
        parentUri = value;
    }

    /**
     * This is the same write as setParentUri, and the last call of either one wins.
     */
    void setParentId(String value)
    {
        parentUri = value;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    /**
     * Unlike the other metadata setters in this class, this one is public.
     */
    public void setDisplayName(String value)
    {
        displayName = value;
    }

    public String getFolderClass()
    {
        return folderClass;
    }

    void setFolderClass(String value)
    {
        folderClass = value;
    }

    public int getFolderType()
    {
        return folderType;
    }

    void setFolderType(int value)
    {
        folderType = value;
    }

    public int getChildFolderCount()
    {
        return childFolderCount;
    }

    void setChildFolderCount(int value)
    {
        childFolderCount = value;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    void setTotalCount(int value)
    {
        totalCount = value;
    }

    public int getUnreadCount()
    {
        return unreadCount;
    }

    void setUnreadCount(int value)
    {
        unreadCount = value;
    }

    public int getReadCount()
    {
        return readCount;
    }

    void setReadCount(int value)
    {
        // The read count is stored as given and is not checked against totalCount or unreadCount.
        readCount = value;
    }

    public long getSize()
    {
        return size;
    }

    /**
     * Size is a long, unlike the int counts, so values beyond the int range are stored without
     * truncation.
     */
    void setSize(long value)
    {
        size = value;
    }

    public boolean getHidden()
    {
        return hidden;
    }

    void setHidden(boolean value)
    {
        hidden = value;
    }
}
