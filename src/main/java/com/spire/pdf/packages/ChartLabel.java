package com.spire.pdf.packages;

public class ChartLabel extends CipherStateBase
{
    @Override
    public void reset()
    {
    }

    @Override
    public void release()
    {
    }

    public ChartLabel(PdfSecurityContext paramPdfSecurityContext)
    {
        super(paramPdfSecurityContext, (byte) 14);
    }
}
