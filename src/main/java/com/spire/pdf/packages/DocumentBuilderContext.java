/*
 * Holds the writer and options shared while a document is built, plus three helpers created from
 * them. MessageResources and ResourceWriter receive this context itself, and FontFinder receives
 * the options' cache.
 */
package com.spire.pdf.packages;

public class DocumentBuilderContext
{
  private PdfWriter writer;
  private MessageResources firstBuilder;
  private BuilderOptions builderOptions;
  private FontFinder settingsHolder;
  private ResourceWriter secondBuilder;
  
  public MessageResources getFirstBuilder()
  {
    return this.firstBuilder;
  }
  
  public BuilderOptions getBuilderOptions()
  {
    return this.builderOptions;
  }
  
  public ResourceWriter getSecondBuilder()
  {
    return this.secondBuilder;
  }
  
  public DocumentBuilderContext(PdfWriter writer, BuilderOptions builderOptions)
  {
    this.writer = writer;
    this.builderOptions = builderOptions;
    // This context is handed out before settingsHolder and secondBuilder are assigned, so
    // MessageResources sees both as null if it reads them while it is being constructed.
    this.firstBuilder = new MessageResources(this);
    this.settingsHolder = new FontFinder(builderOptions.getCache());
    this.secondBuilder = new ResourceWriter(this);
  }
  
  public PdfWriter getWriter()
  {
    return this.writer;
  }
  
  public FontFinder getSettingsHolder()
  {
    return this.settingsHolder;
  }
  
  public void onWarning(int warningType, String description) {}
}
