package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;

class DeleteOperation extends CompletableRequest
{
    /**
     * Initializes a new instance of the {@link DeleteOperation} class.
     * 
     * @param connection
     *            The connection.
     */
    public DeleteOperation(IConnection connection)
    {
        super(MessageDecoder.decode(new byte[] {}), connection);
    }
    
    public DeleteOperation(EmailClient client)
    {
    	super(MessageDecoder.decode(new byte[] {}), client);
    }
    
    /**
     * Initializes a new instance of the {@link DeleteOperation} class.
     * 
     * @param connection
     *            The connection.
     * @param messageId
     *            The message identifier.
     */
    public DeleteOperation(IConnection connection, int messageId)
    {
        super(MessageDecoder.decode(new byte[] {}), connection);            
        _messageIndex = messageId;
    }
    
    public DeleteOperation(EmailClient client, int messageId)
    {
    	super(MessageDecoder.decode(new byte[] {}), client);            
    	_messageIndex = messageId;
    }


    private int _messageIndex = -1;
    
    /**
     * Initializes a new instance of the {@link DeleteOperation} class.
     * 
     * @param connection
     *            The connection.
     * @param uniqueId
     *            The unique identifier.
     */
    public DeleteOperation(IConnection connection, String uniqueId)
    {
        super(MessageDecoder.decode(new byte[] {}), connection);
        _uniqueId = uniqueId;
    }
    
    public DeleteOperation(EmailClient client, String uniqueId)
    {
    	super(MessageDecoder.decode(new byte[] {}), client);
    	_uniqueId = uniqueId;
    }

    private String _uniqueId;

    /**
     * Runs this operation.
     */
    @Override
    void run()
    {
        // if messageIndex is unknown, need to find it by unique identifier
        String targetUniqueId = _uniqueId != null ? _uniqueId : "";
        if (!"".equals(StringHelper.trim(targetUniqueId)))
        {
            if (StringHelper.isNullOrEmpty(_uniqueId))
            {
                throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
            }
            // look up the message index by the unique identifier
            CommandRunner headersRunner = new CommandRunner(this, _uniqueId);
            headersRunner.execute();
            
            _messageIndex = com.aspose.email.internal.conversion.ObjectConverter.castTo(headersRunner.getResult(), int.class).intValue();
            // throw exception if there is no message with specified unique identifier
            if (_messageIndex < 0)
            {
                throw new AsposeArgumentException("Wrong unique identifier");
            }
        }

        if (_messageIndex != -1)
        {
            // if messageIndex is specified use it to mark message for Delete
            new ListItemCommand(this, _messageIndex).execute();
                
        }
        else
        {
            // get mailbox info.
            MailboxInfoOperation mailboxInfo = new MailboxInfoOperation(this, false);
            mailboxInfo.execute();
            
            int messagesNumber = ((Pop3MailboxInfo) mailboxInfo.getResult()).getMessageCount() + 1;

            // Delete all messages
            List<ListItemCommand> commands = new List<ListItemCommand>();
            for (int messageIndex = 1; messageIndex < messagesNumber; messageIndex++)
            {
                ListItemCommand command = new ListItemCommand(this, messageIndex);
                command.beginExecute(null, null);    // only send command without waiting for an answer
                
                commands.addItem(command);
            }

            // finish each sent command
            for (ListItemCommand currentCommand: commands)
            {
        currentCommand.endExecute();
            }
        }            
    }
}
