/*
 * Binds a target object to two handler methods looked up by name on its runtime type, and fails
 * fast with MissingHandlerException when either one is missing. Later calls invoke those handlers
 * with copies of XPath navigator positions.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public class GlobalParameters
{
	public Object target;
	public MethodInfo onNavigate;
	public MethodInfo onEvent;
	
	
	public GlobalParameters(Object target)
	{
		this.target = target;
		// Both lookups run once, here, so the target's type must already expose both handlers when
		// this object is built.
		this.onNavigate = VariantConverter.getType(target).getMethod(Strings4.decodeString(""),52);
		if (this.onNavigate==null)
		{
			throw new MissingHandlerException(PacketCipher.unscrambleString(""));
		}
		this.onEvent = VariantConverter.getType(target).getMethod(Strings4.decodeString(""),52);
		if (this.onEvent==null)
		{
			throw new MissingHandlerException(PacketCipher.unscrambleString(""));
		}
	}
	
	public void dispatchNavigation(XPathNavigator node)
	{
		
			// The handler gets a deepClone copy, not the caller's navigator object.
			this.onNavigate.invoke(this.target, new Object[]{node.deepClone()});
	}
	
	public void trace(XsltContext state, XPathNavigator node)
	{
			// Passes clones of the context's current iterator and of the node, plus the context's
			// walker as it is.
			this.onEvent.invoke(this.target, new Object[]{state.currentIterator().deepClone(), node.deepClone(), state.walker});
	}
}
