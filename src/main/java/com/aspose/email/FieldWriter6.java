package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class FieldWriter6 extends MailMessageFormatter.FieldWriter {
    final MailMessageFormatter owner;

    FieldWriter6(MailMessageFormatter formatter) {
        this.owner = formatter;
        formatter.super();
    }

    @Override
    public void write(MailMessage outerContext, TextBuilder sb, BooleanFlags mode) {
        owner.writeSubject(outerContext, sb, mode.copy());
    }
}
