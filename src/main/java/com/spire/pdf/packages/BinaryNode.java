package com.spire.pdf.packages;

public abstract class BinaryNode extends SprmBase {
	
	public SprmBase left;
	public SprmBase right;
	
	public BinaryNode(SprmBase left, SprmBase right) {
        super(Token.createEmpty());
        this.left = left;
        this.right = right;
    }
	
	public SprmBase getLeft() {
        return left;
    }
	
	public SprmBase getRight() {
        return right;
    }

}
