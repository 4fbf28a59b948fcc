package com.spire.pdf.packages;

/** The DOM configuration of a document; the document makes it on first use. */
public class DomConfiguration {
}
