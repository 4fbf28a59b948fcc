/*
 * Base for compiled nodes that record where they came from: the constructor takes the line and
 * column from the context's navigator and, only when a debugger is attached, a deep copy of that
 * navigator. Subclasses supply compile.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public abstract class DebugLocatedNode extends BodyRule
{

	private int lineNumber;
	public int getLineNumber()
	{
		return lineNumber;
	}

	private XPathNavigator debugInput;
	public XPathNavigator getDebugInput()
	{
		return debugInput;
	}

	private int linePosition;
	public int getLinePosition()
	{
		return linePosition;
	}

	public DebugLocatedNode(CompileContext context)
	{
		super();
		XPathNavigator navigator = context.getNavigator();

		// A navigator that does not implement LineInfo2 leaves both position fields at 0.
		LineInfo2 lineInfo = navigator instanceof LineInfo2 ? (LineInfo2)navigator : null;
		if (lineInfo != null)
		{
			lineNumber = lineInfo.getLineNumber();
			linePosition = lineInfo.getLinePosition();
		}

		if (context.getDebugger() != null)
		{
			this.debugInput = navigator.deepClone();
		}
	}

	public abstract void compile(CompileContext context);
}
