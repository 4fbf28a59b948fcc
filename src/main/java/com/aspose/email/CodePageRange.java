package com.aspose.email;

import com.aspose.email.system.Struct;

/**
 * A run of characters of a code page map: from first to last; offset is where the run's mask bytes start,
 * or 0xFFFF where no character of the run can be written in the code page; a character is valid where its
 * mask byte has none of the bits of mask.
 */
class CodePageRange extends Struct<CodePageRange>
{
    char first;
    char last;
    /**
     * The short field is signed, so 0xFFFF is stored as -1; compare it with (short) 0xFFFF, not
     * with the int 0xFFFF.
     */
    short offset;
    /**
     * A character is valid when its mask byte ANDed with this value gives zero.
     */
    byte mask;

    public CodePageRange()
    {
    }

    public CodePageRange(char first, char last, short offset, byte mask)
    {
        this.first = first;
        this.last = last;
        this.offset = offset;
        this.mask = mask;
    }
}
