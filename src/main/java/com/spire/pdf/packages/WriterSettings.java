package com.spire.pdf.packages;

/**
 * 
 * Provides writer configuration.
 */
public final class WriterSettings implements Cloneable {
	
	
	/**
	 * Whether attributes start on a new line
	 */
	private boolean newLineOnAttributes;
	/**
	 * Whether need close output
	 */
	private boolean closeOutput;
	/**
	 * Max Depth
	 */
	private int maxDepth;
	/**
	 *  Encoding Value 
	 */
	private CodePage2 encoding;
	/**
	 * Whether check chars
	 */
	private boolean checkChars;
	/**
	 *  Indent characters
	 */
	private String indentChars;
	/**
	 * New line characters
	 */
	private String newLineChars;
	/**
	 * Whether to indent
	 */
	private boolean indent;
	/**
	 * Tab Width value
	 */
	private int tabWidth;
	/**
	 * Whether to omit the declaration
	 */
	private boolean omitDeclaration;
	/**
	 * depth Limit
	 */
	private int depthLimit;

	/**
	 * Indentation Size
	 */
	private int indentSize;

	/**
	 * Retrieves a clone value
	 * @return 
	 */
	public WriterSettings copy() {
		return (WriterSettings) this.cloneInternal();

	}

	/**
	 * Gets DepthLimit
	 * @return 
	 */

	public int getDepthLimit() {
		return this.depthLimit;
	}

	/**
	 * Sets maxdepth
	 * @param value maximum depth
	 */
	public void setMaxDepth(int value) {
		this.maxDepth = value;
	}

	/**
	 * Initializes a new instance of the WriterSettings class.
	 */
	public WriterSettings() {

		this.resetDefaults();
	}

	/**
	 * Sets DepthLimit
	 * @param value depth value
	 */
	public void setDepthLimit(int value) {
		this.depthLimit = value;
	}

	/**
	 * Sets OmitDeclaration
	 * @param value omit declaration value
	 */
	public void setOmitDeclaration(boolean value) {
		this.omitDeclaration = value;
	}

	/**
	 *  Retrieves new line characters
	 * @return new line characters
	 */
	public String getNewLineChars() {
		return this.newLineChars;
	}

	/**
	 *  Retrieves whether chars are checked
	 * @return check chars  value
	 */
	public boolean isCheckChars() {
		return this.checkChars;
	}

	/**
	 * Retrieves the maximum depth
	 * @return maximum depth value
	 */
	public int getMaxDepth() {
		return this.maxDepth;
	}

	/**
	 * Sets CheckChars
	 * @param value check chars value
	 */
	public void setCheckChars(boolean value) {
		this.checkChars = value;
	}

	/**
	 * Sets CloseOutput
	 * @param value close output value
	 */
	public void setCloseOutput(boolean value) {
		this.closeOutput = value;
	}

	/**
	 * Sets TabWidth
	 * @param value Tab Width Value
	 */
	public void setTabWidth(int value) {
		this.tabWidth = value;
	}

	/**
	 * Retrieves Tab Width
	 * @return tab width value
	 */
	public int getTabWidth() {
		return this.tabWidth;
	}

	/**
	 * Resets Defaults Values
	 */
	public void resetDefaults() {
		this.newLineOnAttributes = true;
		this.closeOutput = false;
		this.maxDepth = 2;
		this.encoding = CodePage2.getDefault();
		this.checkChars = false;
		this.indentChars = "  ";
		this.newLineChars = ConstantPool.NEW_LINE;
		this.indent = false;
		this.tabWidth = 2;
		this.omitDeclaration = false;
		this.indentSize = 3;
	}

	/**
	 *  Sets IndentChars
	 * @param value indent chars value
	 */
	public void setIndentChars(String value) {
		this.indentChars = value;
	}

	/**
	 * Sets NewLineChars
	 * @param value new line characters value
	 */
	public void setNewLineChars(String value) {
		if (value == null)
			throw new NullArgumentException("value");

		this.newLineChars = value;
	}

	/**
	 * Sets Encoding
	 * @param value 
	 */

	public void setEncoding(CodePage2 value) {
		this.encoding = value;
	}

	/**
	 * Retrieves Encoding 
	 */
	public CodePage2 getEncoding() {
		return this.encoding;
	}

	/**
	 * Retrieves OmitDeclaration
	 * @return 
	 */
	public boolean isOmitDeclaration() {
		return this.omitDeclaration;
	}

	/**
	 *  Merges other values
	 * @param other 
	 */
	public void mergeWith(WriterSettings other) {
		this.setCloseOutput(this.isCloseOutput() | other.isCloseOutput());
		this.setOmitDeclaration(this.isOmitDeclaration() | other.isOmitDeclaration());
		if (this.getMaxDepth() == 0) {
			this.setMaxDepth(other.getMaxDepth());
		}

	}
	
	/**
	 * Retrieves whether attributes start on a new line
	 */
	public boolean isNewLineOnAttributes() {
		return this.newLineOnAttributes;
	}
	
	/**
     * Sets Indent
     * @param value
     */
	public void setIndent(boolean value) {
		this.indent = value;
		
	}
	public Object cloneInternal() {
		try {
			return this.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}

	}

	/**
	 * Sets NewlineOnAttributes
	 * @param value
	 */
	
	public void setNewLineOnAttributes(boolean value) {
		this.newLineOnAttributes = value;
	}

	/**
	 * Retrieves CloseOutput
	 */
	public boolean isCloseOutput() {
		return this.closeOutput;
	}

	/**
	 *  Retrieves whether to indent
	 */
	public boolean isIndent() {
		return this.indent;
	}

	/**
	 *  Retrieves Indent Characters
	 */
	public String getIndentChars() {
		return this.indentChars;
	}

	/**
	 * Retrieves IndentSize
	 * @return size
	 */
	public int getIndentSize() {
		return this.indentSize;
	}

}
