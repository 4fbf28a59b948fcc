/*
 * Buffers written bytes in memory and hands them to a Digest by passing the internal array with
 * its filled length, so only bytes actually written are hashed.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * 可将已缓冲内容传给摘要对象的字节数组输出流。
 * 
 */
public class ByteStreamSink extends ByteArrayOutputStream {

	/**
	 * 将当前缓冲的全部内容传给 arrayContent.
	 * 
	 * @param arrayContent 接收内容的摘要对象。
	 */
	public void copyContentsTo(Digest arrayContent) {
		arrayContent.update(super.buf, 0, super.count);
	}
}
