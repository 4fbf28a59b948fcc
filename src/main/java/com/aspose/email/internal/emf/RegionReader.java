/*
 * Reads a region as flags, a count and then count int32 entries; e.g. count 3 consumes 20 bytes.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.Region;
import com.aspose.email.internal.io.MapiStreamReader;

public class RegionReader {

    public static Region readRegion(MapiStreamReader reader) {
	Region region = new Region();
	region.setFlags(reader.readInt32());
	region.setCount(reader.readInt32());
	region.setEntries(PrimitiveReader.readIntArray(region.getCount(), reader));
	return region;
    }
}
