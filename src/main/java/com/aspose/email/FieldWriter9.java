package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class FieldWriter9 extends MailMessageFormatter.FieldWriter {
    final MailMessageFormatter owner;

    FieldWriter9(MailMessageFormatter formatter) {
        this.owner = formatter;
        formatter.super();
    }

    @Override
    public void write(MailMessage outerContext, TextBuilder sb, BooleanFlags mode) {
        owner.writeSent(outerContext, sb, mode.copy());
    }
}
