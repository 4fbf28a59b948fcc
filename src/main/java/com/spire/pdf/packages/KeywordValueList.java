/*
 * Keyword with one group of four accepted values, from "auto" to "inherit". It defaults to "auto",
 * is enabled and allows an empty value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class 
KeywordValueList extends KeywordBase
{

  public KeywordValueList()
  {
    entries = new ArrayList();
    
    entries.add( new String [] { "auto",
                                StringHelper.decode(""), //$NON-NLS-1$
                                PrintTicketWriter.decode(""), //$NON-NLS-1$
                                "inherit" } ); //$NON-NLS-1$
    
    defaultValue = "auto"; //$NON-NLS-1$
    enabled = true;
    allowEmpty = true;
  }
}
