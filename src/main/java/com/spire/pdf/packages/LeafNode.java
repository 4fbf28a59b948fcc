package com.spire.pdf.packages;

// A laid-out node that holds no other node: the only kind a ContainerNode takes as a child, and which
// it writes, in order, to the writer it is given (LayoutElement2.write).
public abstract class LeafNode extends LayoutElement2 {
}
