/*
 * IMAP command that stays pending after it starts until completion is marked, and pauses the
 * collecting thread before handing back its result.
 */
package com.aspose.email;

import com.aspose.email.system.IAsyncResult;

// Adds a delay to an asynchronous operation.
class DelayedAsyncOperation extends ImapCommand {
    private final int delayMillis;
    public DelayedAsyncOperation(CompletableRequest request, int delayMillis) {
        super(StringDecoder.decode(new byte[] {}), request);
        this.delayMillis = delayMillis;
    }
    @Override
    public void begin() {
        super.begin();
        // Runs after the base start so that isPending reports true until completion is set again.
        setCompleted(false);
    }
    @Override
    public boolean isPending() {
        return !isCompleted();
    }
    @Override
    public Object endOperation(IAsyncResult result) {
        super.endOperation(result);
        // A delay of zero or below skips the sleep; otherwise the wait comes after the base end
        // logic and before the result is returned.
        if (delayMillis > 0 )
            ThreadUtils.sleep(delayMillis);
        return getResult();
    }
}
