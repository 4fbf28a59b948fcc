package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class FieldWriter7 extends MailMessageFormatter.FieldWriter {
    final MailMessageFormatter owner;

    FieldWriter7(MailMessageFormatter formatter) {
        this.owner = formatter;
        formatter.super();
    }

    @Override
    public void write(MailMessage outerContext, TextBuilder sb, BooleanFlags mode) {
        owner.writeAttachments(outerContext, sb, mode.copy());
    }
}
