package com.spire.pdf.packages;

/* interface of state holder */
public interface StateHolder2
{
	void setContext(TreeNode value);
	
	TreeNode getContext();
}
