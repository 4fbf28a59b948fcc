/*
 * Receives a ParseEvent when parsing starts and another when it ends.
 */
package com.spire.pdf.packages;

public interface ParseListener
{
	void onBegin(ParseEvent e);
	void onEnd(ParseEvent e);
}
