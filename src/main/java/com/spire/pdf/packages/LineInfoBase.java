/*
 * Holds a source position (URI, line and column) for an item, plus a context and an ignore flag.
 * It can copy that position onto a SchemaItem or build a DecodeFormatException that carries it.
 */
package com.spire.pdf.packages;

abstract public class LineInfoBase implements LineInfo2
{
  private int lineNumber;
  private int linePosition;
  private String sourceUri;
  private SourceContext context;
  private boolean ignoreLineInfo;

  public DecodeFormatException newPositionedException(String message)
  {
    return new DecodeFormatException(this, getSourceUri(), message);
  }

  public void copyLineInfoTo(SchemaItem other)
  {
    other.setSourceUri(getSourceUri());
    other.setLineNumber(getLineNumber());
    other.setLinePosition(getLinePosition());
  }

  @Override
public boolean hasLineInfo()
  {
    // Line number 0, the field's default, means no position; the column is not checked.
    boolean hasLine = this.lineNumber != 0;

    return hasLine;
  }

  public void setIgnoreLineInfo(boolean value)
  {
    this.ignoreLineInfo = value;
  }

  @Override
public int getLinePosition()
  {
    return this.linePosition;
  }

  public void setLineNumber(int value)
  {
    this.lineNumber = value;
  }

  public void setContext(SourceContext context) {
    this.context = context;
    // The context's URI is used only when no URI is set yet, so an earlier setSourceUri call takes
    // precedence; context is dereferenced only in that case.
    if (this.sourceUri == null)
      setSourceUri(context.getSourceUri());
  }

  @Override
public int getLineNumber()
  {
    return this.lineNumber;
  }

public void setSourceUri(String url)
  {
    this.sourceUri = url;
  }

  public SourceContext getContext()
  {
    return this.context;
  }

public void setLinePosition(int value)
  {
    this.linePosition = value;
  }

public String getSourceUri()
  {
    return this.sourceUri;
  }

public boolean isIgnoreLineInfo()
  {
    return this.ignoreLineInfo;
  }
}
