package com.spire.pdf.packages;

/**
 * Holds a single value node.
 */
public class ValueNodeWrapper extends SinkHolder
{
    /** The value of the node */
    private Condition valueNode;
    

	/**
     * Creates a new ValueNode
     * @param value the reference to the value node.
     * @see #getValueNode
     */
    public ValueNodeWrapper(Condition value) {
		super(SinkMode.FIRST_MODE);
		this.valueNode = value;
	}

    /**
     * Returns the value node
     * @return the value node
     */
    public Condition getValueNode() {
		return this.valueNode;
	}
    
    @Override
    public String toString() {
    	StringBuilder result = new StringBuilder();
    	ArgumentBuilder.appendFormatted(result, AltTextDecoder.decryptText(""), this.getValueNode(), this.getSink());
        return result.toString();
    }
}
