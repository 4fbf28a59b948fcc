/*
 * Callback interface that receives a three-dimensional byte array through one visit method.
 */
package com.spire.pdf.packages;

public interface ByteVisitor 
{
    void visit(byte[][][] v);
}
