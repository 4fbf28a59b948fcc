/*
 * Named flag values for a journal entry's document status; they are bits that combine with OR and
 * match what MapiJournal reads and writes.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

///** 
/// Specifies the document status of a diary entry in Microsoft Outlook.
///*/
public final class MapiJournalDocumentStatus extends Enum
{
    ///** 
    /// None
    ///*/
    public static final int None = 0;
    /**
     * Printed | Posted gives 9, which MapiJournal writes as two true and two false boolean
     * properties.
     */
    public static final int Printed = 1;
    public static final int Saved = 2;
    public static final int Routed = 4;
    public static final int Posted = 8;

    static {
        // Registers each name with its value as a flagged enum so combined values can be handled.
        Enum.register(new Enum.FlaggedEnum(MapiJournalDocumentStatus.class, Integer.class) {{
            addConstant(MessageDecoder.decode(new byte[]{}), 0L);
            addConstant(MessageDecoder.decode(new byte[]{}), 1L);
            addConstant(MessageDecoder.decode(new byte[]{}), 2L);
            addConstant(MessageDecoder.decode(new byte[]{}), 4L);
            addConstant(MessageDecoder.decode(new byte[]{}), 8L);
        }});
    }

    private MapiJournalDocumentStatus()
    {
        
    }
}
