package com.aspose.email;

class ResetCommand extends SmtpMultilineCommand
{
    /// <summary>
    /// Initializes a new instance of the <see cref="ResetCommand"/> class.
    /// </summary>
    /// <param name="client">The current session.</param>
    public ResetCommand(CompletableRequest client)
    {
        super(MessageDecoder.decode(new byte[]{}), client);
    }

    /// <inheritdoc />
    @Override
    public void sendCommand()
    {
        writeCommand(true);
    }
}
