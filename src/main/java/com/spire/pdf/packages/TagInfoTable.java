/*
 * Holds two fixed lookup tables keyed by integer tag id, and a check that uses one of them to
 * accept or reject a TiffEntry. The static initializer first fills tagInfo with a TiffTagSpec per
 * id, then fills tagCategory with a group number 0, 1 or 2 per id; both are complete once the
 * class is initialized. isSupportedEntry reads only tagInfo, together with the TagRegistry2 enum
 * through EnumBase and VariantConverter. It returns true only when the entry's tag, value, type
 * and count all pass. tagCategory is public for other code to read and is not consulted by the
 * check here.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class TagInfoTable
{
    // Maps a tag id to its expected type and count.
    public static final Dictionary<Integer, TiffTagSpec> tagInfo;
    /**
     * Group number per tag id, set to 0, 1 or 2 by the static initializer; isSupportedEntry never
     * reads it.
     */
    public static Dictionary<Integer, Integer> tagCategory;

    static
    {
        // Built inside the static initializer, so the table is complete before isSupportedEntry or
        // any outside reader can reach it.
        tagInfo = new  Dictionary<Integer, TiffTagSpec>();

        // Ids are added in no sorted order; lookups go by key, so the order of these lines does
        // not change the result of isSupportedEntry.
        tagInfo.addItem(42240, new TiffTagSpec( 5, 1));
        tagInfo.addItem(41996, new TiffTagSpec( 3, 1));
        tagInfo.addItem(256, new TiffTagSpec( 4, 1));
        tagInfo.addItem(257, new TiffTagSpec( 4, 1));
        tagInfo.addItem(258, new TiffTagSpec( 3, 3));
        tagInfo.addItem(259, new TiffTagSpec( 3, 1));
        tagInfo.addItem(262, new TiffTagSpec( 3, 1));
        tagInfo.addItem(274, new TiffTagSpec( 3, 1));
        tagInfo.addItem(277, new TiffTagSpec( 3, 1));
        tagInfo.addItem(284, new TiffTagSpec( 3, 1));
        tagInfo.addItem(530, new TiffTagSpec( 3, 2));
        tagInfo.addItem(531, new TiffTagSpec( 3, 1));
        tagInfo.addItem(282, new TiffTagSpec( 5, 1));
        tagInfo.addItem(283, new TiffTagSpec( 5, 1));
        tagInfo.addItem(296, new TiffTagSpec( 3, 1));
        tagInfo.addItem(301, new TiffTagSpec( 3, 768));
        tagInfo.addItem(318, new TiffTagSpec( 5, 2));
        tagInfo.addItem(319, new TiffTagSpec( 5, 6));
        tagInfo.addItem(529, new TiffTagSpec( 5, 3));
        tagInfo.addItem(532, new TiffTagSpec( 5, 6));
        tagInfo.addItem(306, new TiffTagSpec( 2, 20));
        // Counts of Integer.MAX_VALUE, here and below, act as wildcards in isSupportedEntry, so
        // only the type is compared for these ids. Every wildcard in this table is written as
        // Integer.MAX_VALUE; none uses 0.
        tagInfo.addItem(270, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(271, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(272, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(305, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(315, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(33432, new TiffTagSpec( 2, Integer.MAX_VALUE));

        // Apart from 41483, each id added from here through 42016 is placed in group 1 of
        // tagCategory.
        tagInfo.addItem(36864, new TiffTagSpec( 7, 4));
        tagInfo.addItem(40960, new TiffTagSpec( 7, Integer.MAX_VALUE));
        tagInfo.addItem(40961, new TiffTagSpec( 3, 1));
        tagInfo.addItem(37121, new TiffTagSpec( 7, 4));
        tagInfo.addItem(37122, new TiffTagSpec( 5, 1));
        tagInfo.addItem(37500, new TiffTagSpec( 7, Integer.MAX_VALUE));
        tagInfo.addItem(37510, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(40964, new TiffTagSpec( 2, 13));
        tagInfo.addItem(36867, new TiffTagSpec( 2, 20));
        tagInfo.addItem(36868, new TiffTagSpec( 2, 20));
        tagInfo.addItem(37520, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(37521, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(37522, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(37377, new TiffTagSpec( 10, 1));
        tagInfo.addItem(37378, new TiffTagSpec( 5, 1));
        tagInfo.addItem(37379, new TiffTagSpec( 10, 1));
        tagInfo.addItem(37380, new TiffTagSpec( 10, 1));
        tagInfo.addItem(37381, new TiffTagSpec( 5, 1));
        tagInfo.addItem(33434, new TiffTagSpec( 5, 1));
        tagInfo.addItem(33437, new TiffTagSpec( 5, 1));
        tagInfo.addItem(34850, new TiffTagSpec( 3, 1));
        tagInfo.addItem(34852, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(34855, new TiffTagSpec( 4, 1));
        tagInfo.addItem(34856, new TiffTagSpec(7, Integer.MAX_VALUE));
        tagInfo.addItem(37382, new TiffTagSpec( 5, 1));
        tagInfo.addItem(37383, new TiffTagSpec( 3, 1));
        tagInfo.addItem(37384, new TiffTagSpec( 3, 1));
        tagInfo.addItem(37385, new TiffTagSpec( 3, 1));
        tagInfo.addItem(37386, new TiffTagSpec( 5, 1));
        tagInfo.addItem(37396, new TiffTagSpec( 3, 4));
        tagInfo.addItem(41483, new TiffTagSpec( 5, 1));
        tagInfo.addItem(41484, new TiffTagSpec( 7, Integer.MAX_VALUE));
        tagInfo.addItem(41486, new TiffTagSpec(5, 1));
        tagInfo.addItem(41487, new TiffTagSpec(5, 1));
        tagInfo.addItem(41488, new TiffTagSpec(3, 1));
        tagInfo.addItem(41492, new TiffTagSpec(3, 2));
        tagInfo.addItem(41493, new TiffTagSpec(5, 1));
        tagInfo.addItem(41495, new TiffTagSpec(3, 1));
        tagInfo.addItem(41728, new TiffTagSpec(7, 1));
        tagInfo.addItem(41729, new TiffTagSpec(7, 1));
        tagInfo.addItem(41730, new TiffTagSpec(7, Integer.MAX_VALUE));
        tagInfo.addItem(41985, new TiffTagSpec(3, 1));
        tagInfo.addItem(41986, new TiffTagSpec(3, 1));
        tagInfo.addItem(41987, new TiffTagSpec(3, 1));
        tagInfo.addItem(41988, new TiffTagSpec(5, 1));
        tagInfo.addItem(41989, new TiffTagSpec(3, 1));
        tagInfo.addItem(41990, new TiffTagSpec(3, 1));
        tagInfo.addItem(41991, new TiffTagSpec(3, 1));
        tagInfo.addItem(41992, new TiffTagSpec(3, 1));
        tagInfo.addItem(41993, new TiffTagSpec(3, 1));
        tagInfo.addItem(41994, new TiffTagSpec( 3, 1));
        tagInfo.addItem(42016, new TiffTagSpec( 2, 33));
        // Every id from 0 to 30 is added in this block; 23, 25 and 29 come after their neighbours,
        // which is harmless because only the keys matter.
        tagInfo.addItem(0, new TiffTagSpec( 1, 4));
        tagInfo.addItem(1, new TiffTagSpec( 2, 2));
        tagInfo.addItem(2, new TiffTagSpec( 5, 3));
        tagInfo.addItem(3, new TiffTagSpec( 2, 2));
        tagInfo.addItem(4, new TiffTagSpec( 5, 3));
        tagInfo.addItem(5, new TiffTagSpec( 1, 1));
        tagInfo.addItem(6, new TiffTagSpec( 5, 1));
        tagInfo.addItem(7, new TiffTagSpec( 5, 3));
        tagInfo.addItem(8, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(9, new TiffTagSpec( 2, 2));
        tagInfo.addItem(10, new TiffTagSpec( 2, 2));
        tagInfo.addItem(11, new TiffTagSpec( 5, 1));
        tagInfo.addItem(12, new TiffTagSpec( 2, 2));
        tagInfo.addItem(13, new TiffTagSpec( 5, 1));
        tagInfo.addItem(14, new TiffTagSpec( 2, 2));
        tagInfo.addItem(15, new TiffTagSpec( 2, 1));
        tagInfo.addItem(16, new TiffTagSpec( 2, 2));
        tagInfo.addItem(17, new TiffTagSpec( 5, 1));
        tagInfo.addItem(18, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(19, new TiffTagSpec( 2, 2));
        tagInfo.addItem(20, new TiffTagSpec( 5, 3));
        tagInfo.addItem(21, new TiffTagSpec( 2, 2));
        tagInfo.addItem(22, new TiffTagSpec( 5, 3));
        tagInfo.addItem(24, new TiffTagSpec( 5, 1));
        tagInfo.addItem(23, new TiffTagSpec( 2, 2));
        tagInfo.addItem(26, new TiffTagSpec( 5, 1));
        tagInfo.addItem(25, new TiffTagSpec( 2, 2));
        tagInfo.addItem(27, new TiffTagSpec( 7, Integer.MAX_VALUE));
        tagInfo.addItem(28, new TiffTagSpec( 7, Integer.MAX_VALUE));
        tagInfo.addItem(30, new TiffTagSpec( 3, 1));
        tagInfo.addItem(29, new TiffTagSpec( 2, 11));
        // 273 and 279 accept any count, while 513, 514, 34665, 34853 and 278 need a count of 1.
        // These ids, along with 41483, get no group in tagCategory, so looking them up there finds
        // no key.
        tagInfo.addItem(273, new TiffTagSpec( 4, Integer.MAX_VALUE));
        tagInfo.addItem(513, new TiffTagSpec( 4, 1));
        tagInfo.addItem(514, new TiffTagSpec( 4, 1));
        tagInfo.addItem(34665, new TiffTagSpec( 4, 1));
        tagInfo.addItem(34853, new TiffTagSpec( 4, 1));
        tagInfo.addItem(278, new TiffTagSpec( 4, 1));
        tagInfo.addItem(279, new TiffTagSpec( 4, Integer.MAX_VALUE));
        tagInfo.addItem(40962, new TiffTagSpec( 4, 1));
        tagInfo.addItem(40963, new TiffTagSpec( 4, 1));
        tagInfo.addItem(34864, new TiffTagSpec( 3, 1));
        tagInfo.addItem(34865, new TiffTagSpec( 4, 1));
        tagInfo.addItem(34866, new TiffTagSpec( 4, 1));
        tagInfo.addItem(34867, new TiffTagSpec( 4, 1));
        tagInfo.addItem(34868, new TiffTagSpec( 4, 1));
        tagInfo.addItem(34869, new TiffTagSpec( 4, 1));
        tagInfo.addItem(41995, new TiffTagSpec(7, Integer.MAX_VALUE));
        tagInfo.addItem(42032, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(42033, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(42035, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(42036, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(42037, new TiffTagSpec( 2, Integer.MAX_VALUE));
        tagInfo.addItem(42034, new TiffTagSpec( 5, 4));

        // Assigns a group to ids that also have a spec in tagInfo, but not to every id in tagInfo.
        tagCategory = new Dictionary<Integer, Integer>();
        // Group 0 is exactly the ids from 256 through 33432 that tagInfo adds right after its
        // first two entries.
        tagCategory.addItem(256, 0);
        tagCategory.addItem(257, 0);
        tagCategory.addItem(258, 0);
        tagCategory.addItem(259, 0);
        tagCategory.addItem(262, 0);
        tagCategory.addItem(274, 0);
        tagCategory.addItem(277, 0);
        tagCategory.addItem(284, 0);
        tagCategory.addItem(530, 0);
        tagCategory.addItem(531, 0);
        tagCategory.addItem(282, 0);
        tagCategory.addItem(283, 0);
        tagCategory.addItem(296, 0);
        tagCategory.addItem(301, 0);
        tagCategory.addItem(318, 0);
        tagCategory.addItem(319, 0);
        tagCategory.addItem(529, 0);
        tagCategory.addItem(532, 0);
        tagCategory.addItem(306, 0);
        tagCategory.addItem(270, 0);
        tagCategory.addItem(271, 0);
        tagCategory.addItem(272, 0);
        tagCategory.addItem(305, 0);
        tagCategory.addItem(315, 0);
        tagCategory.addItem(33432, 0);
        // Group 1 takes the ids 34864 to 34869 and 42032 to 42037, the two ids 42240 and 41996
        // that open tagInfo, and the block starting at 36864.
        tagCategory.addItem(34864, 1);
        tagCategory.addItem(34865, 1);
        tagCategory.addItem(42240, 1);
        tagCategory.addItem(34866, 1);
        tagCategory.addItem(34867, 1);
        tagCategory.addItem(34868, 1);
        tagCategory.addItem(34869, 1);
        tagCategory.addItem(42032, 1);
        tagCategory.addItem(42033, 1);
        tagCategory.addItem(42035, 1);
        tagCategory.addItem(42036, 1);
        tagCategory.addItem(42037, 1);
        tagCategory.addItem(42034, 1);
        tagCategory.addItem(36864, 1);
        tagCategory.addItem(40960, 1);
        tagCategory.addItem(40961, 1);
        tagCategory.addItem(40962, 1);
        tagCategory.addItem(40963, 1);
        tagCategory.addItem(37121, 1);
        tagCategory.addItem(37122, 1);
        tagCategory.addItem(37500, 1);
        tagCategory.addItem(37510, 1);
        tagCategory.addItem(40964, 1);
        tagCategory.addItem(36867, 1);
        tagCategory.addItem(36868, 1);
        tagCategory.addItem(37520, 1);
        tagCategory.addItem(37521, 1);
        tagCategory.addItem(37522, 1);
        tagCategory.addItem(33434, 1);
        tagCategory.addItem(33437, 1);
        tagCategory.addItem(34850, 1);
        tagCategory.addItem(34852, 1);
        tagCategory.addItem(34855, 1);
        tagCategory.addItem(34856, 1);
        tagCategory.addItem(37377, 1);
        tagCategory.addItem(37378, 1);
        tagCategory.addItem(37379, 1);
        tagCategory.addItem(37380, 1);
        tagCategory.addItem(37381, 1);
        tagCategory.addItem(37382, 1);
        tagCategory.addItem(37383, 1);
        tagCategory.addItem(37384, 1);
        tagCategory.addItem(37385, 1);
        tagCategory.addItem(37386, 1);
        tagCategory.addItem(37396, 1);
        tagCategory.addItem(41484, 1);
        tagCategory.addItem(41486, 1);
        tagCategory.addItem(41487, 1);
        tagCategory.addItem(41488, 1);
        tagCategory.addItem(41492, 1);
        tagCategory.addItem(41493, 1);
        tagCategory.addItem(41495, 1);
        tagCategory.addItem(41728, 1);
        tagCategory.addItem(41729, 1);
        tagCategory.addItem(41730, 1);
        tagCategory.addItem(41985, 1);
        tagCategory.addItem(41986, 1);
        tagCategory.addItem(41987, 1);
        tagCategory.addItem(41988, 1);
        tagCategory.addItem(41989, 1);
        tagCategory.addItem(41990, 1);
        tagCategory.addItem(41991, 1);
        tagCategory.addItem(41992, 1);
        tagCategory.addItem(41993, 1);
        tagCategory.addItem(41994, 1);
        tagCategory.addItem(41995, 1);
        tagCategory.addItem(41996, 1);
        tagCategory.addItem(42016, 1);
        // Group 2 holds every id from 0 to 30, matching the block in tagInfo that starts at id 0.
        tagCategory.addItem(6, 2);
        tagCategory.addItem(5, 2);
        tagCategory.addItem(28, 2);
        tagCategory.addItem(11, 2);
        tagCategory.addItem(29, 2);
        tagCategory.addItem(24, 2);
        tagCategory.addItem(23, 2);
        tagCategory.addItem(26, 2);
        tagCategory.addItem(25, 2);
        tagCategory.addItem(20, 2);
        tagCategory.addItem(19, 2);
        tagCategory.addItem(22, 2);
        tagCategory.addItem(21, 2);
        tagCategory.addItem(30, 2);
        tagCategory.addItem(17, 2);
        tagCategory.addItem(16, 2);
        tagCategory.addItem(2, 2);
        tagCategory.addItem(1, 2);
        tagCategory.addItem(4, 2);
        tagCategory.addItem(3, 2);
        tagCategory.addItem(18, 2);
        tagCategory.addItem(10, 2);
        tagCategory.addItem(27, 2);
        tagCategory.addItem(8, 2);
        tagCategory.addItem(13, 2);
        tagCategory.addItem(12, 2);
        tagCategory.addItem(9, 2);
        tagCategory.addItem(7, 2);
        tagCategory.addItem(15, 2);
        tagCategory.addItem(14, 2);
        tagCategory.addItem(0, 2);
    }

    // A table count of 0 or Integer.MAX_VALUE accepts any count.
    public static boolean isSupportedEntry(TiffEntry entry) {

        // First gate: the tag must be a value defined in the TagRegistry2 enum. An id that has a
        // spec in tagInfo but is missing from that enum is still rejected.
        if (!EnumBase.isDefined(VariantConverter.describeType(TagRegistry2.class), entry.getTag()))
            return false;

        // An entry with no value is rejected even if its tag, type and count would otherwise
        // match.
        if (entry.getValue() == null)
            return false;
        // The entry fails if its tag has no spec, or if the spec type differs from the entry type
        // after VariantConverter.toUnsignedShortAsInt. It also fails if the converted count
        // differs from a fixed spec count. Example: tag 258 maps to type 3 with count 3, so a type
        // 3 entry with count 3 passes and one with count 1 fails. Tag 270 maps to type 2 with
        // Integer.MAX_VALUE, so a type 2 entry with count 57 passes, while a type 3 entry fails on
        // type.
        if (!tagInfo.containsKey(entry.getTag()) || tagInfo.get_Item(entry.getTag()).type != VariantConverter.toUnsignedShortAsInt(Integer.valueOf(entry.getType()), 8) ||
        (VariantConverter.toUnsignedLong(Long.valueOf(entry.getCount()) ,10)!= tagInfo.get_Item(entry.getTag()).count && tagInfo.get_Item(entry.getTag()).count != 0 && tagInfo.get_Item(entry.getTag()).count != Integer.MAX_VALUE))
            return false;
        // Reached only when the tag is in both TagRegistry2 and tagInfo, the value is non-null,
        // and type and count agree with the spec.
        return true;
    }

}
