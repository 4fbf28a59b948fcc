/*
 * Typed list of BinaryRecord objects that adds no behaviour of its own.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class RecordList extends List<BinaryRecord>
{

	public RecordList() {
		super();
	}
}
