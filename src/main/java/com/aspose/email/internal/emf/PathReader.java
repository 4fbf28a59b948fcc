/*
 * Reads a path: object id, point count, 16-bit flags and a reserved short, then the points in a
 * width chosen by the flags, one type byte per point, and padding up to a 4-byte stream boundary.
 * A further flag bit selects whether the type bytes become run or plain point types.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.diagnostics.Trace;
import com.aspose.email.internal.emfdata.ObjectId;
import com.aspose.email.internal.emfdata.Path;
import com.aspose.email.internal.emfdata.PathPointType;
import com.aspose.email.internal.emfdata.PlainPointType;
import com.aspose.email.internal.emfdata.RunPointType;
import com.aspose.email.internal.emftypes.PathFlags;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.lang.StringUtil;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.Array;
import com.aspose.email.system.Enum;

public class PathReader {

    public static Path readPath(MapiStreamReader reader) {
        Path path = new Path();
        ObjectId objectId = new ObjectId();
        // The object id is read inline in the same 4-byte form ObjectIdReader uses.
        objectId.setValue(Integer.valueOf(reader.readInt32()));
        path.setObjectId(objectId);
        path.setPointCount(reader.readInt32());
        short value = reader.readInt16();
        path.setFlags(value);
        path.setReserved(reader.readInt16());

        // unexpected flag bits are only reported, reading goes on
        if ((value & ~0x1a) > 0) {
            Trace.warn(StringUtil.concat(new String[]{"Damage EmfPlusPath flags = ",
                    Enum.getName(PathFlags.class, value)}));
        }

        Array points;
        
        // Bit 0x800 gives int32 pairs, else bit 0x4000 gives int16 pairs, else float pairs; 0x800
        // wins if both are set.
        if ((value & 0x800) > 0) {
            points = Array.boxing(IntPointArrayReader.readIntPointArray(path.getPointCount(), reader));
        } else if ((value & 0x4000) > 0) {
            points = Array.boxing(ShortPointArrayReader.readShortPointArray(path.getPointCount(), reader));
        } else {
            points = Array.boxing(PointReader.readPointArray(path.getPointCount(), reader));
        }

        path.setPoints(points);
        PathPointType[] types;

        // Bit 0x1000 chooses run point types; each type still takes exactly one byte.
        if ((value & 0x1000) > 0) {
            types = new RunPointType[path.getPointCount()];

            for (int i = 0; i < types.length; i++) {
                RunPointType type = new RunPointType();
                type.setValue(Operators.castTo(Byte.valueOf(reader.readByte()), 6));
                types[i] = type;
            }
        } else {
            types = new PlainPointType[path.getPointCount()];

            for (int i = 0; i < types.length; i++) {
                PlainPointType type = new PlainPointType();
                type.setValue(Operators.castTo(Byte.valueOf(reader.readByte()), 6));
                types[i] = type;
            }
        }

        path.setPointTypes(types);
        // padding up to the next 4-byte boundary
        int endPos = 4 - (int)reader.getBaseStream().getPosition() & 3;

        if (endPos > 0) {
            path.setPadding(reader.readBytes(endPos));
        }

        return path;
    }
}
