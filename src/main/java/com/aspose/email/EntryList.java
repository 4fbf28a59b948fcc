/*
 * An ordered list of named property entries, used as a container node's entry table.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class EntryList extends List<NamedEntry> {
	public EntryList() {
	}
}
