/*
 * Registers two named integer codes, 0 and 1, with the EnumBase registry and exposes them as
 * constants; the class cannot be instantiated.
 */
package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfListWidgetItem;

public final class ListKinds extends EnumBase {
    static {
        register(new EnumRegistration(ListKinds.class, Integer.class) {{
            put(Messages.decode(""), 0L);
            put(PdfListWidgetItem.xorDecode(""), 1L);
        }});
    }

    public static final int VALUE_ONE = 1;
    public static final int VALUE_ZERO = 0;

    private ListKinds() {
    }
}
