package com.aspose.email;

class EhloCommand extends SmtpMultilineCommand
{
    /// <summary>
    /// Initializes a new instance of the <see cref="EhloCommand"/> class.
    /// </summary>
    /// <param name="client">The current session.</param>
    public EhloCommand(CompletableRequest client)
    {
        super(MessageDecoder.decode(new byte[]{}), client);
    }

    @Override
    public void parseResponse()
    {
        super.parseResponse();
        if (getStatusCode() != 250)
        {
            throw new SmtpException(getStatusCode(), getResponseText());
        }
    }
}
