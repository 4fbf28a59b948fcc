/*
 * An immutable record of one response line: a kind code, its text and a marker character. toString
 * formats the kind twice, once converted through IntMath.convert and once as is, then the marker
 * and the text.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.Boxing;

/**
 * Represents a response token line
 */
class SmtpResponseLine {
    private final String text;
    private final int kind;
    private final char marker;

    /**
     * No argument is validated; the text may be null and is returned as given.
     */
    SmtpResponseLine(int kind, String text, char marker) {
        this.kind = kind;
        this.text = text;
        this.marker = marker;
    }

    final String getText() {
        return this.text;
    }

    final int getKind() {
        return this.kind;
    }

    final char getMarker() {
        return this.marker;
    }

    @Override
    public String toString() {
        return StringHelper.format(StringDecoder.decode(new byte[]{}),
                new Object[]{Boxing.box(IntMath.convert(this.getKind())), Boxing.box(this.getKind()),
                        Boxing.box(this.getMarker()), this.getText()});
    }
}
