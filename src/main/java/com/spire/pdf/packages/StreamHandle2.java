/*
 * Holds references, names, a label, a count and an integer state for a stream, together with the
 * PoolRequest that handles it. The state may change freely until it becomes 4. After that,
 * setState accepts only 4 and otherwise throws PdfErrorException with code 6.
 */
package com.spire.pdf.packages;

public class StreamHandle2 {

	public PdfVersion2 primaryRef;
	public PdfVersion2 secondaryRef;
	public LayoutInfo resources;
	public PdfStreamHandler content;
	public String[] names;
	private PoolRequest handler;
	private int state;
	public String label;
	public int count;

	public PoolRequest getHandler() {
		return handler;
	}

	public void setHandler(PoolRequest handler) {
		this.handler = handler;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		// 状态 4 为终止状态，进入后只能再设为 4。
		synchronized (this) {
			if (this.state == 4 && state != 4) {
				throw new PdfErrorException(ErrorMessages2.decodeText(""), 6);
			}
			this.state = state;
		}
	}

	/**
	 * 使用指定的请求处理对象初始化实例。
	 * 
	 * @param handler 请求处理对象。
	 */
	public StreamHandle2(PoolRequest handler) {
		this.handler = handler;
	}

	public StreamHandle2() {
		this.state = 0;
	}

}
