/*
 * Callback pair that receives a TokenReader3 together with either a DocumentHandler or a
 * SceneNode.
 */
package com.spire.pdf.packages;

public abstract interface Visitor2
{

    public abstract void visitHandler(TokenReader3 tokenreader, DocumentHandler documenthandler);

    public abstract void visitNode(TokenReader3 tokenreader, SceneNode scenenode);
}
