package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class FieldWriter10 extends MailMessageFormatter.FieldWriter {
    final MailMessageFormatter owner;

    FieldWriter10(MailMessageFormatter formatter) {
        this.owner = formatter;
        formatter.super();
    }

    @Override
    public void write(MailMessage outerContext, TextBuilder sb, BooleanFlags mode) {
        owner.writeTo(outerContext, sb, mode.copy());
    }
}
