package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class FieldWriter5 extends MailMessageFormatter.FieldWriter {
    final MailMessageFormatter owner;

    FieldWriter5(MailMessageFormatter formatter) {
        this.owner = formatter;
        formatter.super();
    }

    @Override
    public void write(MailMessage outerContext, TextBuilder sb, BooleanFlags mode) {
        owner.writeBcc(outerContext, sb, mode.copy());
    }
}
