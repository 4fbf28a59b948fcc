/*
 * Holds one URI string per mailbox folder (root, inbox, outbox, drafts, sent items, deleted items,
 * junk mail, calendar, contacts, tasks, journal, notes, submission) by overriding the accessor
 * pairs of ExchangeMailboxInfo with plain field reads and writes. Nothing validates or derives the
 * values; each getter returns exactly what its setter last stored.
 */
package com.aspose.email;

/**
 * Every URI starts as null and stays null until its setter is called, since the no-argument
 * constructor assigns nothing.
 */
class MailboxFolderUris extends ExchangeMailboxInfo {
    @Override
    public String getCalendarUri() {
        return calendarUri;
    }
    @Override
    public void setCalendarUri(String value) {
        calendarUri = value;
    }
    /**
     * Unlike the other URI fields this one is package-visible, so code in the same package can
     * assign it directly without setCalendarUri; the override pair reads and writes this same
     * field either way.
     */
    String calendarUri;
    /**
     * Declared apart from its accessors, getTasksUri and setTasksUri, which appear further down.
     */
    private String tasksUri;
    @Override
    public String getContactsUri() {
        return contactsUri;
    }
    @Override
    public void setContactsUri(String value) {
        contactsUri = value;
    }
    private String contactsUri;
    @Override
    public String getDeletedItemsUri() {
        return deletedItemsUri;
    }
    @Override
    public void setDeletedItemsUri(String value) {
        deletedItemsUri = value;
    }
    private String deletedItemsUri;
    @Override
    public String getDraftsUri() {
        return draftsUri;
    }
    @Override
    public void setDraftsUri(String value) {
        draftsUri = value;
    }
    private String draftsUri;
    @Override
    public String getInboxUri() {
        return inboxUri;
    }
    @Override
    public void setInboxUri(String value) {
        inboxUri = value;
    }
    private String inboxUri;
    @Override
    public String getJournalUri() {
        return journalUri;
    }
    @Override
    public void setJournalUri(String value) {
        journalUri = value;
    }
    private String journalUri;
    @Override
    public String getSubmissionUri() {
        return submissionUri;
    }
    @Override
    public void setSubmissionUri(String value) {
        submissionUri = value;
    }
    private String submissionUri;
    @Override
    public String getNotesUri() {
        return notesUri;
    }
    @Override
    public void setNotesUri(String value) {
        notesUri = value;
    }
    private String notesUri;
    @Override
    public String getOutboxUri() {
        return outboxUri;
    }
    @Override
    public void setOutboxUri(String value) {
        outboxUri = value;
    }
    private String outboxUri;
    @Override
    public String getRootUri() {
        return rootUri;
    }
    @Override
    public void setRootUri(String value) {
        rootUri = value;
    }
    private String rootUri;
    @Override
    public String getSentItemsUri() {
        return sentItemsUri;
    }
    @Override
    public void setSentItemsUri(String value) {
        sentItemsUri = value;
    }
    private String sentItemsUri;
    @Override
    public String getTasksUri() {
        return tasksUri;
    }
    @Override
    public void setTasksUri(String value) {
        tasksUri = value;
    }
    /**
     * Backed by junkMailsUri, declared after this pair.
     */
    @Override
    public String getJunkeMailsUri() {
        return junkMailsUri;
    }
    @Override
    public void setJunkeMailsUri(String value) {
        junkMailsUri = value;
    }
    private String junkMailsUri;
    public MailboxFolderUris() {
    }
}
