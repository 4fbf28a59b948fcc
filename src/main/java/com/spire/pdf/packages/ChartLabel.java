/*
 * Security-state subclass built with code 14 whose SSL 3 and TLS 1 processing hooks do nothing.
 */
package com.spire.pdf.packages;

public class ChartLabel extends CipherStateBase
{
    @Override
    public void processAsSsl3()
    {
    }

    @Override
    public void processAsTls1()
    {
    }

    public ChartLabel(PdfSecurityContext paramPdfSecurityContext)
    {
        super(paramPdfSecurityContext, (byte) 14);
    }
}
