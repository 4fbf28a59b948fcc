/*
 * A FieldWriter whose write passes the message, the builder and mode.copy() to owner.writeTo.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class FieldWriter3 extends MhtBodyFormatter.FieldWriter {
    final MhtBodyFormatter owner;

    FieldWriter3(MhtBodyFormatter formatter) {
        // Makes formatter the enclosing instance of the inherited inner FieldWriter.
        formatter.super();
        this.owner = formatter;
    }

    @Override
    public void write(MailMessage outerContext, TextBuilder sb, BooleanFlags mode) {
        owner.writeTo(outerContext, sb, mode.copy());
    }
}
