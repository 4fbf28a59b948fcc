package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class FieldWriter1 extends MailMessageFormatter.FieldWriter {
    final MailMessageFormatter owner;

    FieldWriter1(MailMessageFormatter formatter) {
        this.owner = formatter;
        formatter.super();
    }

    @Override
    public void write(MailMessage outerContext, TextBuilder sb, BooleanFlags mode) {
        owner.writeFrom(outerContext, sb, mode.copy());
    }
}
