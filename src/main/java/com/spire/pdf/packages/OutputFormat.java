package com.spire.pdf.packages;

/**
 * The formats a page writer writes laid-out pages to: HTML markup, or pictures of the pages.
 */
public enum OutputFormat {
    /**
     * Pages are written as markup.
     */
    HTML,
    /**
     * Pages are written as pictures.
     */
    IMAGE
}
