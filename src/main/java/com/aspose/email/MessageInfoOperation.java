/*
 * Builds a Pop3MessageInfo for one POP3 message. When needed, run turns a unique id into a message
 * number through CommandRunner and then asks Pop3MessageInfoCommand for the entry. It fills the
 * entry's unique id from the connection's transport, running UidlCommand first if the transport is
 * absent. When any of the low four option bits is set, it loads header data from a TOP reply. An
 * empty entry list gives a null result.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

class MessageInfoOperation extends CompletableRequest {

    private String uniqueId;
    /**
     * -1 means no number was given; the unique-id constructors leave it at that value.
     */
    private int messageNumber = -1;
    private int options = 15;

    /**
     * The line count sent to TOP with the message number, fixed at 1.
     */
    private final int mode = 1;

    public MessageInfoOperation(IConnection connection, int messageNumber, int retrieveOptions) {
        super(MessageDecoder.decode(new byte[]{}), connection);
        this.messageNumber = messageNumber;
        this.options = retrieveOptions;
    }

    public MessageInfoOperation(EmailClient client, int messageNumber, int retrieveOptions) {

        super(MessageDecoder.decode(new byte[]{}), client);
        this.messageNumber = messageNumber;
        this.options = retrieveOptions;
    }

    public MessageInfoOperation(CompletableRequest parent, int messageNumber, int retrieveOptions) {

        super(MessageDecoder.decode(new byte[]{}), parent);
        this.messageNumber = messageNumber;
        this.options = retrieveOptions;
    }

    public MessageInfoOperation(IConnection connection, String uniqueId, int retrieveOptions) {

        super(MessageDecoder.decode(new byte[]{}), connection);
        this.uniqueId = uniqueId;
        this.options = retrieveOptions;
    }

    public MessageInfoOperation(EmailClient client, String uniqueId, int retrieveOptions) {

        super(MessageDecoder.decode(new byte[]{}), client);
        this.uniqueId = uniqueId;
        this.options = retrieveOptions;
    }

    @Override
    void run() {

        Pop3Connection connection = ((Pop3Connection) (getConnection()));

        // The lookup runs only for a non-blank id while no number is set. Both unique-id
        // constructors leave the number at -1, so they take this path whenever the id has text.
        if (!"".equals(StringHelper.trim(uniqueId != null ? uniqueId : "")) && messageNumber == -1) {
            CommandRunner command = new CommandRunner(this, uniqueId);
            command.execute();
            messageNumber = ArrayHelper.unbox(command.getResult(), int.class).intValue();

            // CommandRunner returns -1 when pipelining is off, so in that case every unique id is
            // rejected here.
            if (messageNumber < 0)
                throw new AsposeArgumentException("Wrong unique identifier");
        }

        Pop3MessageInfoCommand command1 = new Pop3MessageInfoCommand(this, messageNumber);
        command1.execute();

        // With no entry for the number, the run ends with a null result before any UIDL or TOP
        // command is sent.
        if (command1.getEntries().size() == 0) {
            setResult((Object) null);
            return;
        }

        Pop3MessageInfo info = command1.getEntries().get_Item(0);

        // The transport holds the id table that UidlCommand fills when it is missing.
        if (connection.getTransport() == null)
            new UidlCommand(this).execute();

        info.setUniqueId(connection.getTransport().getUid(messageNumber));

        // 0x0F keeps the low four bits of options. For example, 16 alone skips TOP, while 15 or 1
        // loads the headers.
        if ((options & 0x0F) != 0) {
            TopCommand headCommand1 = new TopCommand(this,
                    StringHelper.format(MessageDecoder.decode(new byte[]{}),
                            new Object[]{Integer.valueOf(messageNumber), Integer.valueOf(mode)}));
            headCommand1.execute();
            info.loadFromMailMessage(headCommand1.getMessage());
        }

        setResult(info);
    }

}
