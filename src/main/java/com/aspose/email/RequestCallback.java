/*
 * Builds an ImapCommand around a completable request, with a constant first argument.
 */
package com.aspose.email;

class RequestCallback extends ImapCommand {
    public RequestCallback(CompletableRequest completableRequest) {
        super(MessageDecoder.decode(new byte[] {}), completableRequest);
    }
}
