/*
 * Runs a multi-round authentication exchange for one CredentialProvider. The first send names the
 * mechanism, and each later send answers the server's last reply with data from
 * mechanism.createSession; loadResult then decides from that reply whether another round follows.
 * The sending loop in Pop3RequestQueue calls checkTimeout before every send, so responseEvent
 * paces the rounds: sendCommand resets it, and loadResult, run by the reply loop, sets it again.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.NetworkCredential;

class AuthCommand extends SingleResultCommand {
    /**
     * Starts signaled, so the first checkTimeout returns at once; after that it is set only when a
     * reply has been loaded.
     */
    private final com.aspose.email.internal.threading.ResetEvent responseEvent = new com.aspose.email.internal.threading.ResetEvent(true);
    private final CredentialProvider mechanism;
    private final NetworkCredential credential;

    public AuthCommand(CompletableRequest request, CredentialProvider mechanism) {
        super(MessageDecoder.decode(new byte[]{}), request);
        this.mechanism = mechanism;
        // Looked up once here, keyed by host, port and mechanism name; stays null when the pool
        // has no event sink.
        this.credential = request.getConnection().getPool().getEventSink() == null ? null : request.getConnection().getPool().getEventSink().getCredential(request.getConnection().getPool().getHost(), request.getConnection().getPool().getPort(), mechanism.getName());
    }

    @Override
    public void checkTimeout() {
        if (!this.responseEvent.waitOne(this.getTimeout()))
            this.fail(new TimeoutException(
                    "The operation '{0}' terminated. Timeout '{1}' has been reached.", this
                            .getCommandName(), this.getTimeoutText()));
    }

    @Override
    public void sendCommand() {
        ByteWriter byteWriter = new ByteWriter();
        if (this.result == null)
        {
            // first round: command name followed by the mechanism name
            byteWriter.writeString(this.getCommandName());
            byteWriter.writeChar(' ');
            byteWriter.writeString(this.mechanism.getName());
            byteWriter.writeString(this.commandSuffix);
            this.responseEvent.reset();
            this.getConnection().write(byteWriter.toByteArray());
        }
        else
        {
            // later rounds: answer the server's challenge
            NamedValue begin = this.mechanism.createSession(this.result.getText(), this.credential, this);
            byteWriter.writeString(begin.getName());
            byteWriter.writeString(this.commandSuffix);
            this.responseEvent.reset();
            this.getConnection().writeTaggedBuffer(byteWriter.toByteArray(), StringHelper.concat(new String[] { begin.getExtra(), MessageDecoder.decode(new byte[] {}) }));
        }
    }

    @Override
    public void loadResult() {
        // Only the last reply of the batch is kept; its text becomes the challenge passed to
        // createSession on the next sendCommand.
        this.result = this.getResponses()[this.getResponses().length - 1];
        // the exchange goes on while the server answers with a "+" continuation
        this.setRunning(!StringHelper.startsWith(this.result.getText(), "+ ") && !"+".equals(StringHelper.trim(this.result.getText())));
        this.responseEvent.set();
    }

    @Override
    public void dispose() {
        super.dispose();
        this.responseEvent.close();
    }
}
