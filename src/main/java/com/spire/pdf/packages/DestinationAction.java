/*
 * Models a link annotation that covers a page rectangle and points either to a place in the same
 * document or to an outside target. The constructor parses local targets into a PageDestination
 * and keeps other targets as a raw string. accept writes the whole annotation as a dictionary
 * through a SequenceWriter, choosing which branch to emit from the local flag fixed at
 * construction.
 */
package com.spire.pdf.packages;

public class DestinationAction
  extends NodeBase
{
  private boolean local;
  private FloatRect pageRef;
  private String target;
  private PageDestination destination;
  
  public DestinationAction(PdfContext2 context, FloatRect pageRef, String target, boolean isLocal)
  {
    super(context);
    this.pageRef = pageRef;
    if (isLocal)
    {
      // A local target is read as underscore-separated page index, left and top, so "3_10.5_20"
      // gives page 3 at point (10.5, 20).
      String[] data = StringHelper.splitByChar(target, '_');
      int pageindex = 0;float left = 0.0F;float top = 0.0F;
      // A short or non-numeric target throws inside the block, and parsing stops at the first bad
      // part, so "3_x" still keeps page 3.
      try
      {
        pageindex = Integer.parseInt(data[0]);
        left = Float.parseFloat(data[1]);
        top = Float.parseFloat(data[2]);
      }
      catch (Exception ignored) {}
      // Values not parsed from a malformed target stay at zero.
      this.destination = new PageDestination(pageindex, new FloatPoint(left, top));
    }
    // The raw target is kept even for local links, but only the non-local branch of accept writes
    // it.
    this.target = target;
    this.local = isLocal;
  }
  
  public String getTarget()
  {
    return this.target;
  }
  
  public boolean isLocal()
  {
    return this.local;
  }
  
  public void setTarget(String value)
  {
    // Changing the target does not re-parse it, so a local link keeps its old destination.
    this.target = value;
  }
  
  public PageDestination getDestination()
  {
    return this.destination;
  }
  
  public void setDestination(PageDestination value)
  {
    // A destination set here is written only when the action was built as local.
    this.destination = value;
  }
  
  @Override
  public void accept(SequenceWriter writer)
  {
    writer.writeItem(this);
    writer.beginDictionary();
    // The link is keyed to this node before it is written, so the written link refers to this
    // annotation.
    if (this.context.getLink() != null)
    {
      this.context.getLink().setObjectKey(this);
      writer.writeLink(this.context.getLink());
    }
    writer.writeToken(ResourceStrings.decode(""));
    writer.writeToken(PdfOperator.named(""));
    writer.writeRect(ResourceStrings.decode(""), this.pageRef);
    
    boolean hasSettings = !this.context.getSettings().isEmpty();
    // This entry is written only when the context has settings.
    if (hasSettings) {
      writer.writeEntry(PdfOperator.named(""), ResourceStrings.decode(""));
    }
    if (this.local)
    {
      // Non-local actions never build a destination, and a local one with a null destination
      // writes nothing for it.
      if (this.destination != null)
      {
        writer.writeToken(PdfOperator.named(""));
        this.destination.writeTo(writer);
      }
    }
    else
    {
      // External targets are wrapped in a nested dictionary that carries the target string.
      writer.writeToken(ResourceStrings.decode(""));
      writer.beginDictionary();
      
      writer.writeToken(PdfOperator.named(""));
      writer.writeToken(ResourceStrings.decode(""));
      writer.writeValue(PdfOperator.named(""), this.target);
      writer.endDictionary();
    }
    
    writer.endDictionary();
    writer.writeNewLine();
  }
}
