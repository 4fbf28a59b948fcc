/*
 * Interface that exposes four parts of a resource: its header, body, footer and metadata
 * providers.
 */
package com.spire.pdf.packages;

public interface ResourceProvider3
{
    RecordSink getHeader();
    
    PdfElement getBody();
    
    FontProvider getFooter();
    
    ThemeProvider getMetadata();
}
