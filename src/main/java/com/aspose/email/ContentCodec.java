/*
 * Declares reading and writing a header against a PstFile, encoding content under a parent NodeId
 * with a BlockPointer list, and state access.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;

interface ContentCodec {
    int getLength2();

	void writeHeader(PstFile f);
	
	void encodeContent(NodeId parent, PstFile f, IGenericList<BlockPointer> pointers);
	
	BlockDescriptor getState();
	
	void setState(BlockDescriptor state);
	
	byte[] readHeader(PstFile f);

	int getFlags();

	int getOffset();
}
