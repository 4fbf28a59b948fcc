/*
 * Opens the zone-data resource as a stream through ResourceLoader, relative to this class, and
 * lists the archive entries read from that stream. DefaultTimeZone.loadData calls both with
 * resourceName, opening first and reading entries second.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.io.Stream;

class ZoneResources {
	static final String resourceName = StringHelper.concat(new String[]{
		"",
		MessageDecoder.decode(new byte[]{
		})
	});

	static Stream openStream(String path) {
		com.aspose.email.internal.resources.ResourceLoader loader = com.aspose.email.internal.resources.ResourceLoader.getInstance();
		return loader.openStream(ArrayHelper.typeOf(ZoneResources.class), path);
	}

	static IGenericEnumerable<ArchiveReader.ArchiveEntry> readEntries(Stream stream) {
		ArchiveReader.Archive reader = ArchiveReader.readArchive(stream, "");
		return reader.getEntries();
	}
}
