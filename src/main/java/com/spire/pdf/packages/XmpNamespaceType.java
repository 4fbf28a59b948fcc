package com.spire.pdf.packages;

/**
 * The schemas of XMP metadata, each a namespace of properties under rdf:Description: Dublin Core,
 * XMP Basic, XMP Rights Management, XMP Basic Job Ticket, XMP Paged-Text, Adobe PDF, and a
 * custom schema of the caller's own namespace.
 */
public enum XmpNamespaceType {
    /**
     * Declaration order sets the ordinals; add new schemas at the end to keep the existing ones.
     */
    DUBLIN_CORE,
    BASIC,
    RIGHTS_MANAGEMENT,
    BASIC_JOB_TICKET,
    PAGED_TEXT,
    PDF,
    CUSTOM
}
