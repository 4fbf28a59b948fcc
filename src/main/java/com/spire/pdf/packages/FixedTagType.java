/*
 * Tag type whose getTagNo always reports tag number 93.
 */
package com.spire.pdf.packages;

public final class FixedTagType extends TagTypeBase
{

    public @Override
    int getTagNo()
    {
        return 93;
    }
}
