/*
 * Abstract selector node with a left and a right child selector, both public and mutable; its own
 * token is created empty.
 */
package com.spire.pdf.packages;

public abstract class BinaryNode extends Selector2 {
	
	public Selector2 left;
	public Selector2 right;
	
	public BinaryNode(Selector2 left, Selector2 right) {
        super(Token.createEmpty());
        this.left = left;
        this.right = right;
    }
	
	public Selector2 getLeft() {
        return left;
    }
	
	public Selector2 getRight() {
        return right;
    }

}
