/*
 * An AbstractWriter whose getKind always reports the fixed kind 28.
 */
package com.spire.pdf.packages;

public final class IntConstantProvider extends AbstractWriter
{


    @Override
    public int getKind()
    {
        return 28;
    }



}
