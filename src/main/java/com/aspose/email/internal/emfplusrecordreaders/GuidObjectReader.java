/*
 * Reads a serializable-object record: a 16-byte GUID, a 32-bit buffer size, and that many buffer
 * bytes. The GUID is then matched against a fixed table to pick the effect reader that decodes the
 * buffer. That reader works on its own memory stream over the buffer, so it cannot move the record
 * stream. An unrecognised GUID raises EmfPlusException rather than returning false.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emfplusexceptions.EmfPlusException;
import com.aspose.email.internal.emfplusobjectreaders.BlurEffectReader;
import com.aspose.email.internal.emfplusobjectreaders.BrightnessContrastEffectReader;
import com.aspose.email.internal.emfplusobjectreaders.ColorBalanceEffectReader;
import com.aspose.email.internal.emfplusobjectreaders.ColorCurveEffectReader;
import com.aspose.email.internal.emfplusobjectreaders.ColorLookupTableEffectReader;
import com.aspose.email.internal.emfplusobjectreaders.ColorMatrixEffectReader;
import com.aspose.email.internal.emfplusobjectreaders.HueSaturationLightnessEffectReader;
import com.aspose.email.internal.emfplusobjectreaders.LevelsEffectReader;
import com.aspose.email.internal.emfplusobjectreaders.RedEyeCorrectionEffectReader;
import com.aspose.email.internal.emfplusobjectreaders.SharpenEffectReader;
import com.aspose.email.internal.emfplusobjectreaders.TintEffectReader;
import com.aspose.email.internal.emfplusobjects.ImageEffect;
import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.SerializableObjectRecord;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

public class GuidObjectReader extends EntryReader
{
    /**
     * The position of each entry selects the switch case in read: entry 0 maps to case 0, and so
     * on through entry 10. Inserting or reordering entries without changing the cases sends
     * buffers to the wrong effect reader. Entries are upper-case and wrapped in braces to match
     * the lookup key built in read.
     */
    private static final NameTable knownGuids = new NameTable("{633C80A4-1843-482B-9EF2-BE2834C5FDD4}","{D3A1DBE1-8EC4-4C17-9F4C-EA97AD1C343D}",
                                                                     "{537E597D-251E-48DA-9664-29CA496B70F8}",
                                                                     "{DD6A0022-58E4-4A67-9D9B-D48EB881A53D}",
                                                                     "{A7CE72A9-0F7F-40D7-B3CC-D0C02D5C3212}",
                                                                     "{718F2615-7933-40E3-A511-5F68FE14DD74}",
                                                                     "{8B2DD6C3-EB07-4D87-A5F0-7108E26A9C5F}",
                                                                     "{99C354EC-2A31-4F3A-8C34-17A803B33A25}",
                                                                     "{74D29D05-69A4-4266-9549-3CC52836B632}",
                                                                     "{63CBF3EE-C526-402C-8F71-62C540BF5142}",
                                                                     "{1077AF00-2848-4441-9489-44AD4C2D7A2C}");
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        // helper objects for reading, memory data
        final SerializableObjectRecord guid = new SerializableObjectRecord(entry[0]);
        final MapiStreamReader reader = new MapiStreamReader(stream);
        // read guid
        guid.setObjectGuid(new Guid(reader.readInt32(), reader.readInt16(), reader.readInt16(), reader.readBytes(8)));
        // size of the object
        guid.setBufferSize(reader.readInt32());
        // read object data
        guid.setBuffer(reader.readBytes(guid.getBufferSize()));

        ImageEffect macExpObj = null;
        // A separate reader over the buffer means an effect reader that stops short of the
        // buffer's end leaves nothing unread in the record stream.
        final MapiStreamReader mapiReader = new MapiStreamReader(new MemoryStream(guid.getBuffer()));
        try
        {
            // The key is the GUID formatted with "B" and upper-cased under Locale.ROOT, so
            // matching does not depend on the default locale's case rules.
            switch (knownGuids.indexOf(guid.getObjectGuid().toString("B").toUpperCase(java.util.Locale.ROOT)))
            {
                case 0:
                    macExpObj = BlurEffectReader.read(mapiReader);
                    break;
                case 1:
                    macExpObj = BrightnessContrastEffectReader.read(mapiReader);
                    break;
                case 2:
                    macExpObj = ColorBalanceEffectReader.read(mapiReader);
                    break;
                case 3:
                    macExpObj = ColorCurveEffectReader.read(mapiReader);
                    break;
                case 4:
                    macExpObj = ColorLookupTableEffectReader.read(mapiReader);
                    break;
                case 5:
                    macExpObj = ColorMatrixEffectReader.read(mapiReader);
                    break;
                case 6:
                    macExpObj = HueSaturationLightnessEffectReader.read(mapiReader);
                    break;
                case 7:
                    macExpObj = LevelsEffectReader.read(mapiReader);
                    break;
                case 8:
                    macExpObj = RedEyeCorrectionEffectReader.read(mapiReader);
                    break;
                case 9:
                    macExpObj = SharpenEffectReader.read(mapiReader);
                    break;
                case 10:
                    macExpObj = TintEffectReader.read(mapiReader);
                    break;
                default:
                    // Any lookup result outside 0 to 10 lands here. The exception propagates after
                    // the finally block disposes the buffer reader, and the record is not placed
                    // in slot 0.
                    throw new EmfPlusException(StringHelper.concat(new Object[]{"Unknown ObjectGuid: ", guid.getObjectGuid()}));
            }
        }
        finally
        {
            if (mapiReader != null)
            {
                // Disposal runs whether the chosen effect reader returns normally or throws.
                mapiReader.dispose();
            }
        }
        // set readed object
        guid.setEffect(macExpObj);
        entry[0] = guid;
        return true;
    }
}
