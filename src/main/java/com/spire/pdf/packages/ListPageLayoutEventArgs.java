package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.BeginPageLayoutEventArgs;
import com.spire.pdf.lists.PdfListBase;

/** Provides context for the beginning of a list's page layout.*/
public class ListPageLayoutEventArgs extends BeginPageLayoutEventArgs
{

  /** Initializes a new instance of the ListPageLayoutEventArgs class.*/
  public ListPageLayoutEventArgs(FloatRect bounds, PdfPageBase page, PdfListBase list)
  {
    super(bounds,page);
    m_list = list;
  }

  /** Gets the list being laid out.*/
  public PdfListBase getList()
  {
    return m_list;
  }

  private PdfListBase m_list;
}
