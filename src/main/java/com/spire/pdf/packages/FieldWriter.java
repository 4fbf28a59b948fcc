// Stand-in: the section writer of the PDF-to-Word converter, not rebuilt; writes a section's content in order, and no section properties of its own.
package com.spire.pdf.packages;

/**
 * Writes a section of the converted document: each item of its content is visited by the
 * processor, which writes it.
 */
public class FieldWriter {
    /**
     * Children are written in list order. Each child must implement Visitable, or the cast throws
     * ClassCastException.
     */
    public void writeField(SectionNode section, ExportFormat format, DocumentProcessor processor) {
        for (Object child : section.getChildren()) {
            ((Visitable) child).accept(processor);
        }
    }
}
