package com.aspose.email;

/** 
 This class allows to obtain the information on available mailboxes
 
*/
class ImapMailboxListCommand extends ImapCommandBase
{
    private final int mode;
    private String mailbox;
    private String userName;
    private String password;
    private Iterable<String> mailboxNames;
    private int limit;
    
    /** 
     list available folders
     
     @param completableRequest Request
    */
    public ImapMailboxListCommand(CompletableRequest completableRequest) 
    {
        this(completableRequest, 0);
    }
    
    /** 
     list available folders
     
     @param connection Connection instance
     @param limit Limit passed to the list operation
    */
    public ImapMailboxListCommand(IConnection connection, int limit) 
    {
        super(zbit.a(new byte[]{}), connection);
        mode = 0;
        this.limit = limit;
        
    }
    
    /** 
     list available folders
     
     @param client Client instance
     @param limit Limit passed to the list operation
    */
    public ImapMailboxListCommand(EmailClient client, int limit) 
    {
        super(zbit.a(new byte[]{}), client);
        mode = 0;
        this.limit = limit;
    }
    
    /** 
     list available folders
     
     @param completableRequest Request
     @param limit Limit passed to the list operation
    */
    public ImapMailboxListCommand(CompletableRequest completableRequest, int limit) 
    {
        super(zbit.a(new byte[]{}), completableRequest);
        
        mode = 0;
        this.limit = limit;
    }
    
    /** 
     list command for a mailbox
     
     @param connection Connection instance
     @param mailbox Mailbox
    */
    public ImapMailboxListCommand(IConnection connection, String mailbox) 
    {
        super(zbit.a(new byte[]{}), connection);
        
        mode = 1;
        this.mailbox = mailbox;
    }
    
    /** 
     list command for a mailbox
     
     @param client Client instance
     @param mailbox Mailbox
    */
    public ImapMailboxListCommand(EmailClient client, String mailbox) 
    {
        super(zbit.a(new byte[]{}), client);
        
        mode = 1;
        this.mailbox = mailbox;
    }
    
    /** 
     list command for a mailbox
     
     @param completableRequest Request
     @param mailbox Mailbox
    */
    public ImapMailboxListCommand(CompletableRequest completableRequest, String mailbox) 
    {
        super(zbit.a(new byte[]{}), completableRequest);
        
        mode = 1;
        this.mailbox = mailbox;
    }
    
    /** 
     list command with two arguments
     
     @param connection Connection instance
     @param mailbox Mailbox location
     @param referenceName Reference name
    */
    public ImapMailboxListCommand(IConnection connection, String mailbox, String referenceName)
    {
        super(zbit.a(new byte[]{}), connection);
        
        mode = 2;
        this.userName = mailbox;
        this.password = referenceName;
    }
    
    /** 
     list command with two arguments
     
     @param client Client instance
     @param mailbox Mailbox location
     @param referenceName Reference name
    */
    public ImapMailboxListCommand(EmailClient client, String mailbox, String referenceName)
    {
        super(zbit.a(new byte[]{}), client);
        
        mode = 2;
        this.userName = mailbox;
        this.password = referenceName;
    }
    
    /** 
     list command with two arguments
     
     @param request Request
     @param mailbox Mailbox location
     @param referenceName Reference name
    */
    public ImapMailboxListCommand(CompletableRequest request, String mailbox, String referenceName)
    {
        super(zbit.a(new byte[]{}), request);
        
        mode = 2;
        this.userName = mailbox;
        this.password = referenceName;
    }
    
    /** 
     list command for all specified mailboxes
     
     @param connection Connection instance
     @param mailboxes Mailboxes
    */    
    public ImapMailboxListCommand(IConnection connection, Iterable<String> mailboxes)
    {
        super(zbit.a(new byte[]{}), connection);
        
        mode = 3;
        this.mailboxNames = mailboxes;
    }
    
    /** 
     list command for all specified mailboxes
     
     @param client Client instance
     @param mailboxes Mailboxes
    */    
    public ImapMailboxListCommand(EmailClient client, Iterable<String> mailboxes)
    {
        super(zbit.a(new byte[]{}), client);
        
        mode = 3;
        this.mailboxNames = mailboxes;
    }
    
    /** 
     list command for all specified mailboxes
     
     @param request Request
     @param mailboxes Mailboxes
    */    
    public ImapMailboxListCommand(CompletableRequest request, Iterable<String> mailboxes)
    {
        super(zbit.a(new byte[]{}), request);
        
        mode = 3;
        this.mailboxNames = mailboxes;
    }
    
    /**
     Allows to carry out command
    */
    @Override
    void execute() {
        if (getContext().getSelectedFolder() == null)
        {
            throw new AsposeInvalidOperationException(zbit.a(new byte[]{}));
        }
        
        boolean isIdle = false;
        
        switch (mode)
        {
            case 1:
                if (getClient().getUseIdle() == null || !getClient().getUseIdle()) 
                {
                    runListCommand();
                }
                else 
                {
                    isIdle = true;                        
                }
                break;
            case 2:
                if (getClient().getUseIdle() == null || !getClient().getUseIdle()) 
                {
                    runListCommand();
                }
                else 
                {
                    isIdle = true;                        
                }
                break;
            case 3:
                if (getClient().getUseIdle() == null || !getClient().getUseIdle()) 
                {
                    runListCommand();
                }
                else 
                {
                    isIdle = true;                       
                }
                break;
            default:
                runListCommand();
                break;
        }
        if (isIdle) 
        {
            switch (mode)
            {
                case 1:
                    new ImapIdleCommand(this, mailbox).run();
                    break;
                case 2:
                    new ImapIdleCommand(this, userName, password).run();
                    break;
                case 3:
                    new ImapIdleCommand(this, mailboxNames).run();
                    break;
            }
        }
    }
    
    /** 
     run list command
    */
    public final void runListCommand(){
        new DelayedAsyncOperation(this, limit).run();
    }
}
