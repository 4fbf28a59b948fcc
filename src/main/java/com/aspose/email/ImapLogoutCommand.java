/*
 * Command built with a null name whose execute sends nothing and only marks the request completed.
 */
package com.aspose.email;

class ImapLogoutCommand extends ImapCommand {
    public ImapLogoutCommand(CompletableRequest r) {
        super(null, r);
    }

    @Override
    public void execute() {
        setCompleted(true);
    }
}
