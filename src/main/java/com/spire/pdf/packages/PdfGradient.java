/*
 * Holds the GraphicsState5 given at construction, reachable through both the public content field
 * and getContent.
 */
package com.spire.pdf.packages;

public final class PdfGradient{
  public GraphicsState5 content;

  public PdfGradient(GraphicsState5 state){
    content = state;
  }

  public GraphicsState5 getContent() {
    return content;
  }
}
