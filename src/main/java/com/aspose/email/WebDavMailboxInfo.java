/*
 * Keeps the URIs of a mailbox's well-known folders inside an array of twelve folder properties, so
 * the same objects both name what is asked of the server and, once their values are filled, answer
 * the folder getters. The constructor creates all twelve properties before any getter or setter
 * can run, and each folder's getter and setter reads or writes the value of the property at its
 * index constant. The root URI is kept in a separate field, written by both setMailboxUri and
 * setRootUri.
 */
package com.aspose.email;

/**
 * The folder URIs of a mailbox as the WebDAV server gives them: one folder property
 * (name and namespace, hidden strings) per well-known folder, whose value is the folder's URI.
 */
class WebDavMailboxInfo extends ExchangeMailboxInfo {
    /**
     * Indexes into folderProperties; they run 0 to 11 with no gaps, so together they cover each
     * slot of the twelve-element array, and their order fixes which property answers which getter.
     */
    private static final int CALENDAR = 0;
    private static final int CONTACTS = 1;
    private static final int DELETED_ITEMS = 2;
    private static final int DRAFTS = 3;
    private static final int INBOX = 4;
    private static final int JOURNAL = 5;
    private static final int JUNK_MAILS = 6;
    private static final int NOTES = 7;
    private static final int OUTBOX = 8;
    private static final int SENT_ITEMS = 9;
    private static final int SUBMISSION = 10;
    private static final int TASKS = 11;

    /**
     * The length must stay one more than the largest index constant; adding a folder means adding
     * a constant and growing this size.
     */
    private final NamedValue3[] folderProperties = new NamedValue3[12];
    private String rootUri;

    WebDavMailboxInfo() {
        // Fills every slot so that get and set never meet a null element.
        for (int i = 0; i < folderProperties.length; i++) {
            folderProperties[i] = new NamedValue3(zbit.a(new byte[]{}), null);
            folderProperties[i].setNamespace(zbit.a(new byte[]{}));
        }
    }

    /** The properties asked of the mailbox, one per folder; their values are the folder URIs. */
    final NamedValue3[] getFolderProperties() {
        return folderProperties;
    }

    /** The mailbox URI, which is also the root folder's URI. */
    final void setMailboxUri(String value) {
        rootUri = value;
    }

    /**
     * Shared by all folder getters; an index outside 0 to 11 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String get(int index) {
        return folderProperties[index].getValue();
    }

    private void set(int index, String value) {
        folderProperties[index].setValue(value);
    }

    @Override
    public String getCalendarUri() {
        return get(CALENDAR);
    }
    @Override
    public void setCalendarUri(String value) {
        set(CALENDAR, value);
    }
    @Override
    public String getContactsUri() {
        return get(CONTACTS);
    }
    @Override
    public void setContactsUri(String value) {
        set(CONTACTS, value);
    }
    @Override
    public String getDeletedItemsUri() {
        return get(DELETED_ITEMS);
    }
    @Override
    public void setDeletedItemsUri(String value) {
        set(DELETED_ITEMS, value);
    }
    @Override
    public String getDraftsUri() {
        return get(DRAFTS);
    }
    @Override
    public void setDraftsUri(String value) {
        set(DRAFTS, value);
    }
    @Override
    public String getInboxUri() {
        return get(INBOX);
    }
    @Override
    public void setInboxUri(String value) {
        set(INBOX, value);
    }
    @Override
    public String getJournalUri() {
        return get(JOURNAL);
    }
    @Override
    public void setJournalUri(String value) {
        set(JOURNAL, value);
    }
    @Override
    public String getJunkeMailsUri() {
        return get(JUNK_MAILS);
    }
    @Override
    public void setJunkeMailsUri(String value) {
        set(JUNK_MAILS, value);
    }
    @Override
    public String getNotesUri() {
        return get(NOTES);
    }
    @Override
    public void setNotesUri(String value) {
        set(NOTES, value);
    }
    @Override
    public String getOutboxUri() {
        return get(OUTBOX);
    }
    @Override
    public void setOutboxUri(String value) {
        set(OUTBOX, value);
    }
    /**
     * Unlike the folder URIs, the root URI lives outside folderProperties, so it is not among the
     * properties getFolderProperties hands out.
     */
    @Override
    public String getRootUri() {
        return rootUri;
    }
    @Override
    public void setRootUri(String value) {
        rootUri = value;
    }
    @Override
    public String getSentItemsUri() {
        return get(SENT_ITEMS);
    }
    @Override
    public void setSentItemsUri(String value) {
        set(SENT_ITEMS, value);
    }
    @Override
    public String getSubmissionUri() {
        return get(SUBMISSION);
    }
    @Override
    public void setSubmissionUri(String value) {
        set(SUBMISSION, value);
    }
    @Override
    public String getTasksUri() {
        return get(TASKS);
    }
    @Override
    public void setTasksUri(String value) {
        set(TASKS, value);
    }
}
