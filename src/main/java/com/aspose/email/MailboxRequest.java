/*
 * Runs an IMAP search or sequence lookup on one mailbox and stores the result on the operation.
 * Each constructor records a kind from 1 to 6 plus the arguments that kind needs. run turns the
 * kind into the matching command, executes it and passes its result to setResult. Each argument
 * set comes in three forms, binding the operation to a connection, a client or an enclosing
 * request.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;

class MailboxRequest extends ImapOperation {
    public MailboxRequest(IConnection connection, String mailbox, String query) {
        super(zbit.a(new byte[]{}), connection);
        // Kind 1 takes a single query string, later passed to ImapSearchCommand together with the
        // mailbox.
        this.kind = 1;
        this.label = mailbox;
        this.text = query;
    }

    public MailboxRequest(EmailClient client, String mailbox, String query) {
        super(zbit.a(new byte[]{}), client);
        this.kind = 1;
        this.label = mailbox;
        this.text = query;
    }

    public MailboxRequest(CompletableRequest request, String mailbox, String query) {
        super(zbit.a(new byte[]{}), request);
        this.kind = 1;
        this.label = mailbox;
        this.text = query;
    }

    public MailboxRequest(IConnection connection, String mailbox, String primaryQuery, String secondaryQuery) {
        super(zbit.a(new byte[]{}), connection);
        // Kind 2 takes two query strings, passed to ImapSearchCommand in primary-then-secondary
        // order.
        this.kind = 2;
        this.label = mailbox;
        this.firstText = primaryQuery;
        this.secondText = secondaryQuery;
    }

    public MailboxRequest(EmailClient client, String mailbox, String primaryQuery, String secondaryQuery) {
        super(zbit.a(new byte[]{}), client);
        this.kind = 2;
        this.label = mailbox;
        this.firstText = primaryQuery;
        this.secondText = secondaryQuery;
    }

    public MailboxRequest(CompletableRequest request, String mailbox, String primaryQuery, String secondaryQuery) {
        super(zbit.a(new byte[]{}), request);
        this.kind = 2;
        this.label = mailbox;
        this.firstText = primaryQuery;
        this.secondText = secondaryQuery;
    }

    public MailboxRequest(IConnection connection, String mailbox, Iterable<String> terms, boolean conjunction) {
        super(zbit.a(new byte[]{}), connection);
        // Kind 3 takes a sequence of query terms, handed to ImapSearchCommand as one iterable.
        this.kind = 3;
        this.label = mailbox;
        this.textItems = terms;
    }

    public MailboxRequest(EmailClient client, String mailbox, Iterable<String> terms, boolean conjunction) {
        super(zbit.a(new byte[]{}), client);
        this.kind = 3;
        this.label = mailbox;
        this.textItems = terms;
    }

    public MailboxRequest(CompletableRequest request, String mailbox, Iterable<String> terms, boolean conjunction) {
        super(zbit.a(new byte[]{}), request);
        this.kind = 3;
        this.label = mailbox;
        this.textItems = terms;
    }

    public MailboxRequest(IConnection connection, String mailbox, int limit) {
        super(zbit.a(new byte[]{}), connection);
        // Kind 4 takes one limit value for ImapSequenceCommand.
        this.kind = 4;
        this.label = mailbox;
        this.number = limit;
    }

    public MailboxRequest(EmailClient client, String mailbox, int limit) {
        super(zbit.a(new byte[]{}), client);
        this.kind = 4;
        this.label = mailbox;
        this.number = limit;
    }

    public MailboxRequest(CompletableRequest request, String mailbox, int limit) {
        super(zbit.a(new byte[]{}), request);
        this.kind = 4;
        this.label = mailbox;
        this.number = limit;
    }

    public MailboxRequest(IConnection connection, String mailbox, int startIndex, int endIndex) {
        super(zbit.a(new byte[]{}), connection);
        // Kind 5 takes a start and an end index, passed to ImapSequenceCommand in that order.
        this.kind = 5;
        this.label = mailbox;
        this.fromIndex = startIndex;
        this.toIndex = endIndex;
    }

    public MailboxRequest(EmailClient client, String mailbox, int startIndex, int endIndex) {
        super(zbit.a(new byte[]{}), client);
        this.kind = 5;
        this.label = mailbox;
        this.fromIndex = startIndex;
        this.toIndex = endIndex;
    }

    public MailboxRequest(CompletableRequest request, String mailbox, int startIndex, int endIndex) {
        super(zbit.a(new byte[]{}), request);
        this.kind = 5;
        this.label = mailbox;
        this.fromIndex = startIndex;
        this.toIndex = endIndex;
    }

    public MailboxRequest(IConnection connection, String mailbox, Iterable<Integer> numbers, int dummy) {
        super(zbit.a(new byte[]{}), connection);
        // Kind 6 takes a sequence of integers for ImapSequenceCommand.
        this.kind = 6;
        this.label = mailbox;
        this.numberItems = numbers;
    }

    public MailboxRequest(EmailClient client, String mailbox, Iterable<Integer> numbers, int dummy) {
        super(zbit.a(new byte[]{}), client);
        this.kind = 6;
        this.label = mailbox;
        this.numberItems = numbers;
    }

    public MailboxRequest(CompletableRequest request, String mailbox, Iterable<Integer> numbers, int dummy) {
        super(zbit.a(new byte[]{}), request);
        this.kind = 6;
        this.label = mailbox;
        this.numberItems = numbers;
    }

    /**
     * label holds the mailbox and is the last argument to every command built in run. Only the
     * fields belonging to kind are set; the rest keep null or 0, and run never reads them for that
     * kind.
     */
    private final String label;
    /**
     * Fixed by the constructor and read only by run to pick the command.
     */
    private final int kind;
    private String text;
    private String firstText;
    private String secondText;
    private Iterable<String> textItems;
    private int number;
    private int fromIndex;
    private int toIndex;
    private Iterable<Integer> numberItems;

    @Override
    void run() {
        // Starts null and is always replaced by a switch branch, unless the switch throws first.
        ImapCommand command = null;
        // Kinds 1 to 3 build an ImapSearchCommand and kinds 4 to 6 build an ImapSequenceCommand.
        // Every constructor sets one of these kinds, so the default branch is reached only if kind
        // holds some other value.
        switch (this.kind) {
            case 1:
                command = new ImapSearchCommand(this, this.text, this.label);
                break;
            case 2:
                command = new ImapSearchCommand(this, this.firstText, this.secondText, this.label);
                break;
            case 3:
                command = new ImapSearchCommand(this, this.textItems, this.label);
                break;
            case 4:
                command = new ImapSequenceCommand(this, this.number, this.label);
                break;
            case 5:
                command = new ImapSequenceCommand(this, this.fromIndex, this.toIndex, this.label);
                break;
            case 6:
                command = new ImapSequenceCommand(this, this.numberItems, this.label);
                break;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.kind);
        }
        // The command must run before its result is read below.
        command.execute();
        // tryCast picks where the result comes from: an ImapSearchCommand supplies its own result,
        // and anything else is cast to ImapSequenceCommand, which holds for kinds 4 to 6.
        ImapSearchCommand searchCommand = ArrayHelper.tryCast(command, ImapSearchCommand.class);
        this.setResult(searchCommand != null ? searchCommand.getResult() : ((ImapSequenceCommand) command).getResult());
    }
}
