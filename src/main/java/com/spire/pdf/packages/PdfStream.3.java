package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;

public interface  PdfStream  {
    public void setScale(float value);

    public void setTitle(String value);

    public void setCompression(PdfObject2 value);

    public void setLength( long value);

    public long getLength();

    public void  setDocument(PdfDocumentBase pdfDocument );

   public void setTextChars(char[] value);

    public  void setData (byte[] data);

    public void setPosition (long value);

    public PdfDocumentBase getDocument();

    public long getPosition() ;
}
