/*
 * A CLIP operator token carrying a ClipMode, built from a token with operands or from a mode
 * alone; emptyArray defaults to BORDER_BOX.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ClipOperator extends OperatorBase2<ClipMode>
{
public ClipOperator(Token token, IGenericList<Token> operands)
	{
	super(TokenType2.CLIP, token, operands);
	}
public static ClipOperator emptyArray()
	{
	return new ClipOperator(ClipMode.BORDER_BOX);
	}
@Override public TokenListBase newInstance()
	{
	return new ClipOperator();
	}
private ClipOperator()
	{
	}
public ClipOperator(ClipMode mode)
	{
	super(TokenType2.CLIP, mode);
	}
}
