/*
 * Base for IMAP commands that carry a range type code between the command name and their
 * arguments. Subclasses pass the code to the constructor (ImapSearchCommand uses 0,
 * ImapStoreCommand2 uses 2) and supply buildArgs. send joins the tag, command name, upper-cased
 * ImapMessageRangeType name for the code and the arguments with single spaces, ends them with
 * lineTerminator, and writes them in one call.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.EnumExtensions;

abstract class ImapTypedCommand extends ImapCommand {
    private final int typeCode;

    protected ImapTypedCommand(CompletableRequest request, int typeCode) {
        super(StringDecoder.decode(new byte[]{}), request);
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return this.typeCode;
    }

    @Override
    public void send() {
        ByteWriter writer = new ByteWriter();
        writer.writeString(this.getTag());
        writer.writeChar(' ');
        writer.writeString(this.getCommandName());
        writer.writeChar(' ');
        // The name comes from the constants registered in ImapMessageRangeType for codes 0 to 4.
        writer.writeString(StringHelper.toUpperCase(EnumExtensions.toString(ImapMessageRangeType.class, this.getTypeCode())));
        writer.writeChar(' ');
        writer.writeString(this.buildArgs());
        writer.writeString(lineTerminator);
        // The whole line goes out in one write, and setSent runs only after it returns, so a write
        // that throws leaves the command unmarked.
        this.getConnection().write(writer.toByteArray());
        this.setSent(true);
    }
}
