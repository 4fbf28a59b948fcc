/*
 * After the base class parses the multiline reply, status 220 is accepted; any other code below
 * 400 throws a protocol-violation SmtpException, and 400 or above throws one carrying the code and
 * the text.
 */
package com.aspose.email;

/**
 * Checks the server's service ready (220) reply
 */
class SmtpServiceReadyResponse extends SmtpMultilineCommand {
    public SmtpServiceReadyResponse(CompletableRequest request) {
        super(StringDecoder.decode(new byte[]{}), request);
    }

    @Override
    public void parseResponse() {
        // Called first, so the status code and the response text are available to the checks
        // below.
        super.parseResponse();
        switch (this.getStatusCode()) {
        case 220:
            return;
        default:
            // For example, 250 gives the protocol-violation message, and 421 gives the exception
            // carrying the code.
            if (this.getStatusCode() < 400) {
                throw new SmtpException("The server committed a protocol violation.", this.getResponseText());
            } else {
                throw new SmtpException(this.getStatusCode(), this.getResponseText(), true);
            }
        }
    }
}
