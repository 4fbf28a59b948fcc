package com.spire.pdf.packages;

public interface NodeIterator {

	/**
	 * 元素数量
	 */
	int size();
	
	/**
	 * 起始节点
	 */
	XmlNode2 getStart();
	
	/**
	 * 末尾节点
	 */
	XmlNode2 getEnd();
	
	/**
	 * 判断是否存在下一个
	 */
	boolean hasNext();
	
	/**
	 * 获取下一个
	 */
	Page getNext();
	
	/**
	 * 重置迭代器
	 */
	void reset();
	
	XmlNode2 getBounds();
	
}
