/*
 * Holds integer output values for a curve segment, and create picks which concrete subclass to
 * build from the curve's entry count. maxOutput records the output limit given at construction,
 * and formatValues renders the values as text in rows of ten.
 */
package com.spire.pdf.packages;

public abstract class CurveOutputBuffer extends CurveSegment
{
  public static CurveOutputBuffer create(Curve lut, int dwNumInput,
    int dwMaxOutput)
  {
    // A single-entry curve gets Curve1dOutput; every other count, zero included, goes to
    // InterpolatedCurveBuffer.
    if (lut.entryCount == 1)
      return new Curve1dOutput(lut, dwNumInput, dwMaxOutput);

    return new InterpolatedCurveBuffer(lut, dwNumInput, dwMaxOutput);
  }

  public CurveOutputBuffer(Curve lut, int dwNumInput, int dwMaxOutput)
  {
    super(lut, dwNumInput);
    maxOutput = dwMaxOutput;
    // There is one slot per input, so valid indexes for getValue run from 0 to dwNumInput - 1.
    values = new int[dwNumInput];
  }

  public CurveOutputBuffer(int dwNumInput, int dwMaxOutput)
    
  {
    super(null, dwNumInput);
    values = new int[dwNumInput];
    maxOutput = dwMaxOutput;
  }


  public int[] values;

  public int maxOutput;

  public int getValue(int i)
  {
    return values[i];
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder(TextScrambler.decodeString(""));
    TextBuilder.appendString(sb, TextCursor.scramble("") + maxOutput);

    TextBuilder.appendString(sb, new StringBuilder().insert(0, TextScrambler.decodeString("")).
        append(order).
        toString());

    return TextBuilder.appendString(sb, "").toString();
  }

  public String formatValues()
  {
    StringBuilder sb = new StringBuilder(new StringBuilder().insert(0, TextCursor.scramble("")).append(defaultName).toString());

    TextBuilder.appendString(sb, TextScrambler.decodeString("") + 
        maxOutput + defaultName);

    int i = 0; int j = 0; int k = 0;
    // Prints order values in full rows of ten, then the remainder; for example, order 23 gives
    // rows for indexes 0-9 and 10-19, then a last row for 20-22. order must not exceed
    // values.length, or the indexing fails.
    for (i = 0; i < order / 10; i++)
    {
      TextBuilder.appendString(sb, new StringBuilder().insert(0, TextCursor.scramble("")).append(10 * i).append(TextScrambler.decodeString("")).toString());

      for (j = 0; j < 10; j++)
      {
        TextBuilder.appendString(sb, new StringBuilder().append(values[(10 * i + j)]).append(" ").toString());
      }
      TextBuilder.appendString(sb, defaultName);
    }

    // i now equals order / 10, so this last row's label is the first index it shows.
    TextBuilder.appendString(sb, new StringBuilder().insert(0, TextCursor.scramble("")).append(10 * i).append(TextScrambler.decodeString("")).toString());

    for (k = 0; k < order % 10; k++)
    {
      TextBuilder.appendString(sb, new StringBuilder().append(values[(10 * i + k)]).append(" ").toString());
    }

    TextBuilder.appendString(sb, new StringBuilder().insert(0, defaultName).append(defaultName).toString());

    return sb.toString();
  }
}
