package com.spire.pdf.packages;

public final class PdfGradient{
  public ClipState content;

  public PdfGradient(ClipState state){
    content = state;
  }

  public ClipState getContent() {
    return content;
  }
}
