/*
 * Runs an IMAP authentication exchange as a command whose challenge and response rounds are paced
 * by a signal. The constructor picks a credential for the configured host, port and mechanism
 * name. sendRequest writes the first tagged line, with an initial response if one is wanted, and
 * on later rounds writes each answer computed from the last server reply. handleResponse stores
 * the last reply line, keeps the command running while that line has type 2, and sets the signal
 * that waitForResponse blocks on. A status code of 0 on the last line moves the session to state
 * 1.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.threading.SignalHandle;
import com.aspose.email.system.NetworkCredential;

class ImapAuthenticationCommand extends ImapCommand {

    /**
     * Signaling exchange object.
     */
    private final SignalHandle signal = new SignalHandle(true);
    /**
     * Last received response.
     */
    private volatile ImapResponseLine response;
    /**
     * Credential negotiation object.
     */
    private final CredentialProvider request;
    /**
     * Credential that can be used for negotiation.
     */
    private final NetworkCredential credential;
    /**
     * Flag that indicates whether credential must be used for negotiation.
     */
    private final boolean useCredentials;

    public ImapAuthenticationCommand(CompletableRequest parent, CredentialProvider request, boolean useCredentials) {
        super(StringDecoder.decode(new byte[]{}), parent); 

        this.request = request;
        // With no credential store in the network settings the credential is null; otherwise the
        // store chooses one by host, port and the provider's mechanism name.
        this.credential = getContext().getNetworkSettings().getCredentials() == null ? null
                : getContext().getNetworkSettings().getCredentials().getCredential(
                        getContext().getNetworkSettings().getHost(),
                        getContext().getNetworkSettings().getPort(),
                        request.getName());
        this.useCredentials = useCredentials;
    }

    /**
     * Returns last received response.
     */
    public final ImapResponseLine getResponse() {
        return response;
    }

    /**
     * Waits for a response and fails the command when the timeout is reached.
     */
    @Override
    public void waitForResponse() {
        // waitOne returns false when the signal was not set within getTimeout(), so the command
        // fails with a TimeoutException instead of blocking for good.
        if (!signal.waitOne(getTimeout())) {
            fail(new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getCommandName(), getTimeoutText()));
        }
    }

    /**
     * Sends a command content to a server.
     */
    @Override
    public void sendRequest() {
        ByteWriter writer = new ByteWriter();

        // A null response means no server reply has arrived yet, so this is the first round and
        // the tagged command line is built.
        if (response == null) {
            writer.writeString(getTag());
            writer.writeChar(' ');

            writer.writeString(getCommandName());
            writer.writeChar(' ');
            writer.writeString(request.getName());

            // Captured before any initial response is appended, so the logged text never holds
            // session data.
            String logLine = writer.toString();

            // The initial response goes on the command line only when credentials were requested
            // and the provider reports it is available; "+" is passed as the challenge for this
            // first step.
            if (useCredentials && request.isAvailable()) {
                writer.writeChar(' ');

                NamedValue data = request.createSession("+", credential, this);
                writer.writeString(data.getName());

                logLine = StringHelper.concat(new String[]{logLine, " ", Formatter.MASK}); // Log a mask instead of real data
            }

            logLine = StringHelper.append(logLine, StringDecoder.decode(new byte[]{}));
            writer.writeString(lineEnding);

            // Clearing the signal before sending makes waitForResponse wait for the reply to this
            // line rather than return on a set left from an earlier round.
            signal.reset();

            getConnection().sendLine(writer.toByteArray(), logLine);
        } else {
            try {
                // Later rounds feed the data of the last server reply to the provider to compute
                // the next answer, and the provider's extra text is logged in place of the answer.
                NamedValue data = request.createSession(response.getData(), credential, this);
                writer.writeString(data.getName());
                writer.writeString(lineEnding);

                signal.reset();

                getConnection().sendLine(writer.toByteArray(), StringHelper.concat(new String[]{data.getExtra(), StringDecoder.decode(new byte[]{})}));
            } catch (RuntimeException ex) {
                writer.writeString(lineEnding);
                signal.reset();

                getConnection().sendLine(writer.toByteArray(), StringHelper.concat(new String[]{ex.getMessage(), StringDecoder.decode(new byte[]{})}));
            }
        }
    }

    /**
     * Handles a server response.
     */
    @Override
    public void handleResponse() {
        try {
            super.handleResponse();

            // A status code of 0 on the final line marks the authentication as done.
            if (getLastLine() != null && getLastLine().getStatusCode() == 0) {
                getSession().setState(1);
            }
        } finally {
            // Done in finally so the waiting thread is released even when base handling throws; a
            // last line of type 2 keeps the command running for another round.
            response = getResponses()[getResponses().length - 1];
            setRunning(response.getType() == 2);
            signal.set();
        }
    }

    /**
     * Disposes all used resources.
     */
    @Override
    public void dispose() {
        super.dispose();
        // The signal is closed only after the base disposal has run.
        signal.close();
    }

}
