/*
 * Contract for a source document that exposes its settings, a font face header, an identifier
 * string and a generic list of items.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public interface DocumentSource   
{	
    SourceSettings getSettings();
	FontFaceHeader getHeader();
	String getIdentifier();
	IGenericList getItems();
}
