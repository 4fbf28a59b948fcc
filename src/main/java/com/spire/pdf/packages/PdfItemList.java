package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * The element items of a named field group, in order.
 */
public class PdfItemList extends List<FieldState>
{
}
