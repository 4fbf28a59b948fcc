/*
 * Scans Type1 data with two child scanners, a definition filter and an ASCII-hex decoder, and
 * collects what they produce. A finished definition filter adds its definitions to this one's
 * collection, and a finished hex decoder sets the content. The start always matches at the given
 * position with an empty marker, and the end matches only at the last data byte.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.type1.internals.parsing.objects.DefinitionCollection;

public class Type1DefinitionFilter extends StreamFilter2
{
  private DefinitionCollection definitions;
  private byte[] content;

  public void setDefinitions(DefinitionCollection definitions)
  {
    this.definitions = definitions;
  }

  public void setContent(byte[] content)
  {
    this.content = content;
  }

  public DefinitionCollection getDefinitions()
  {
    return this.definitions;
  }

  public byte[] getContent()
  {
    return this.content;
  }

  public Type1DefinitionFilter(FilterContext context)
  {
    super(context, null);
    super.setScanners(new StreamFilter2[] { new DefinitionFilter(context, this, true, true), new AsciiHexDecoder(context, this) });

    this.startMarkers = new byte[0][];
    this.endMarkers = new byte[0][];
  }

  @Override
  public byte[] matchEnd(int position, int[] bufferLenOut)
  {
    // Before the last index this reports -1 and returns null; at index data.length - 1 it reports
    // that position and an empty end marker.
    bufferLenOut[0] = -1;
    if (position == this.data.length - 1)
    {
      bufferLenOut[0] = position;
      return new byte[0];
    }

    return null;
  }

  /**
   * matchStart always succeeds at 0 with length 0, so scanning always begins at the start of the
   * data.
   */
  public void parseDefinition()
  {
    byte[][] bufferHolder = { null };
    int[] lengthHolder = { 0 };
    int[] positionHolder = { 0 };
    boolean matched = matchStart(0, bufferHolder, lengthHolder);

    byte[] bytes = bufferHolder[0];
    int bufferLen = lengthHolder[0];

    int position = positionHolder[0];

    if (matched)
    {
      super.scan(bufferLen, positionHolder);
      position = positionHolder[0];
    }
  }

  @Override
  public boolean matchStart(int position, byte[][] bufferOut, int[] bufferLenOut)
  {
    bufferLenOut[0] = position;
    bufferOut[0] = new byte[0];

    return true;
  }

  @Override
  public void advance(int offset)
  {
    super.advance(offset);
  }

  @Override
  public void reset()
  {
    // A fresh collection replaces the old one before the base reset, so definitions from an
    // earlier pass aren't merged into the next.
    setDefinitions(new DefinitionCollection());
    setContent(null);

    super.reset();
  }

  @Override
  public void onChildCompleted(Object o)
  {
    // The completed child is tested against both types, and each match updates its own field
    // before the base handler runs.
    DefinitionFilter filter = VariantConverter.castTo(o, DefinitionFilter.class);
    if (filter != null)
    {
      getDefinitions().addAll(filter.getDefinitions());
    }

    AsciiHexDecoder hexDecoder = VariantConverter.castTo(o, AsciiHexDecoder.class);
    if (hexDecoder != null)
    {
      setContent(hexDecoder.getDecodedData());
    }

    super.onChildCompleted(o);
  }
}
