/*
 * Flag values for a journal entry's behavior, registered as a flagged enum so they can be
 * combined.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

///** 
/// Represents behavioral flags applicable to Message Store - Journal.
///*/
public final class MapiJournalFlags extends Enum
{
    ///** 
    /// No flags
    ///*/
    public static final int None = 0;
    /**
     * Single high bit, 0x40000000; None is zero.
     */
    public static final int HasAttachment = 0x40000000;

    static {
        Enum.register(new Enum.FlaggedEnum(MapiJournalFlags.class, Integer.class) {{
            addConstant(MessageDecoder.decode(new byte[]{}), 0L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x40000000L);
        }});
    }

    private MapiJournalFlags()
    {
        
    }
}
