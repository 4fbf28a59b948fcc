package com.spire.pdf.packages;

/**
 * A compiled piece of a transform style sheet that can be run: an instruction, or the compiled content
 * of a template or an element (a sequence of instructions, literal text and literal elements).
 */
public abstract class BodyRule
{
    /** Runs this piece in the transform's running context, writing to the context's current output. */
    public abstract void evaluate(XsltContext context);

    /** Runs this piece with its output taken as text: the text it writes, markup left out. */
    public String evaluateAsString(XsltContext context)
    {
        TextOutput output = new TextOutput();
        // While evaluate runs, the text output replaces the current output and collects everything
        // written. Popping it afterwards brings back the caller's output.
        context.pushAction(output);
        evaluate(context);
        context.popAction();
        return output.text.toString();
    }

    /** An output that keeps the text written and leaves markup out. */
    private static final class TextOutput extends TemplateAction
    {
        private final StringBuilder text = new StringBuilder();
        private boolean cdata;

        /**
         * Markup, comments and processing instructions are dropped; only writeText adds to the
         * result.
         */
        public void startElement(String prefix, String localName, String namespaceUri) { }

        public void endEmptyElement() { }

        public void close() { }

        public void addAttribute(String prefix, String localName, String namespaceUri, String value) { }

        public void addNamespace(String prefix, String namespaceUri) { }

        public void writeText(String value)
        {
            this.text.append(value);
        }

        public void writeComment(String value) { }

        public void writeProcessingInstruction(String name, String value) { }

        /**
         * The flag is only stored and read back; it does not change the text collected.
         */
        public boolean isEscaping()
        {
            return this.cdata;
        }

        public void setEscaping(boolean value)
        {
            this.cdata = value;
        }

        public void release() { }
    }
}
