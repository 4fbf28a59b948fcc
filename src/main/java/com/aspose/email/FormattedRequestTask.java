package com.aspose.email;

/**
 * Represents a task performed locally, without requesting a server.
 * 
 * 
 */
class FormattedRequestTask extends ClientTask
{
    private final String name;

    private final String detail;

    private final int code;

    /**
     * Initializes a new instance of the FormattedRequestTask class.
     * 
     * @param connection The connection.
     * @param left The tag of a client or server response.
     * @param right The detail of the response.
     * @param code The code of the response.
     * 
     */
    public FormattedRequestTask(IConnection connection, String left, String right, int code)
    {
        super(StringDecoder.decode(new byte[]{ }), connection);
        this.name = left;
        this.detail = right;
        this.code = code;
    }

    /**
     * Initializes a new instance of the FormattedRequestTask class.
     * 
     * @param client The email client.
     * @param left The tag of a client or server response.
     * @param right The detail of the response.
     * @param code The code of the response.
     * 
     */
    public FormattedRequestTask(EmailClient client, String left, String right, int code)
    {
        super(StringDecoder.decode(new byte[]{ }), client);
        this.name = left;
        this.detail = right;
        this.code = code;
    }

    /**
     * Acts as an implementation of the task, performed by an email client.
     */
    @Override
    void perform()
    {
        ResponseMessage message = new ResponseMessage(this, name, detail, code);
        message.execute();
        setResult(message.getResult());
    }
}
