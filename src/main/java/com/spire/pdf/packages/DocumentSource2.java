/*
 * Supplies a document's font set, image set, catalog and source information.
 */
package com.spire.pdf.packages;

public abstract interface DocumentSource2 {

    Color3 getFontSet() ;

    Color3 getImageSet() ;

    DocumentCatalog getCatalog() ;

    SourceInfo getSourceInfo();

}
