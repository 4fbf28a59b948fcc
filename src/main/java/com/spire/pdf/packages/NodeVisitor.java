/*
 * Callback interface with a single visit method for LayoutPolicy nodes.
 */
package com.spire.pdf.packages;

public interface NodeVisitor {
    void visit(LayoutPolicy node);
}
