/*
 * Command that adds only its fixed command name to ImapCommand's behaviour.
 */
package com.aspose.email;

class ImapNoopCommand extends ImapCommand {
    public ImapNoopCommand(CompletableRequest completableRequest) {
        super(StringDecoder.decode(new byte[] {}), completableRequest);
    }
}
