/*
 * Collects text in memory: writeText and writeLine each append a fixed prefix and the value to one
 * StringBuilder, and getLog returns everything appended so far. isOpen and isClosed both report
 * true.
 */
package com.spire.pdf.packages;

public class StringBuilderLogger implements StringSink
{

	private StringBuilder buffer;

	@Override
	public void writeText(String value)
	{
		ArgumentBuilder.appendAll(buffer, FormulaSupport.getFatalPrefix(""), value);
	}

        public String getLog() {
            return buffer.toString();
        }

	@Override
	public void writeLine(String value)
	{
		ArgumentBuilder.appendAll(buffer, DebugSupport.getDebugPrefix(""), value);
	}

        @Override
        public boolean isClosed() {
            return true;
        }

        @Override
        public boolean isOpen() {
            return true;
        }

	public StringBuilderLogger()
	{
             buffer = new StringBuilder();
	}
}
