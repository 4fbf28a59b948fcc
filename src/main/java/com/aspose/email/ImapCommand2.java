/*
 * ImapCommand that only fixes its superclass's first argument to a decoded constant.
 */
package com.aspose.email;

class ImapCommand2 extends ImapCommand
{
    public ImapCommand2(CompletableRequest task)
    {
        super(StringDecoder.decode(new byte[]{}), task);
    }
}
