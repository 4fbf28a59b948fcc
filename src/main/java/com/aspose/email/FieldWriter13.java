package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class FieldWriter13 extends MailMessageFormatter.FieldWriter {
    final MailMessageFormatter owner;

    FieldWriter13(MailMessageFormatter formatter) {
        this.owner = formatter;
        formatter.super();
    }

    @Override
    public void write(MailMessage outerContext, TextBuilder sb, BooleanFlags mode) {
        owner.writeSubject(outerContext, sb, mode.copy());
    }
}
