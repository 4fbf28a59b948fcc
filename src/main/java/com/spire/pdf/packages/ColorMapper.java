/*
 * Declares code mapping and lookup, and plain and checked transforms of an x, y, z point from a
 * ColorInput to a ColorOutput.
 */
package com.spire.pdf.packages;

public interface ColorMapper extends MapperBase
{
    public int mapCode(int code);

    public ColorOutput transformPoint(int x, int y, int z, ColorInput input, ColorOutput output);

    public ColorOutput transformChecked(int x, int y, int z, ColorInput input, ColorOutput output);

    public int lookupCode(int mode);
}
