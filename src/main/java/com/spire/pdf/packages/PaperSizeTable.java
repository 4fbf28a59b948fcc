/*
 * Holds a fixed table from names to page dimensions and answers the reverse question: which name
 * fits a given size and orientation flag. The static initializer fills the table once, when the
 * class loads, and sets the shared matching tolerance. Both fields are private and only that
 * initializer assigns them, so every lookup sees the same entries. getPaperSizeName walks the
 * table's keys and hands each stored size, the caller's size, the flag and the tolerance to
 * StringUtils2.sizesMatch. The first key that matches wins; if none does, a fixed decoded message
 * is returned.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

// Maps paper size names to their dimensions in points.
public class PaperSizeTable {
	/**
	 * Slack passed unchanged to every sizesMatch call. It comes from
	 * PageMetrics.computeTolerance(2.0), and its unit and meaning are settled by that method and
	 * by sizesMatch, not here.
	 */
	private static double tolerance;
	/**
	 * Maps each name string to a FloatSize. Every value added below is a FloatSize, which is what
	 * lets the lookup cast values back without checking.
	 */
	private static Hashtable paperSizes;
	static {
		// The table must exist before the first addItem call, and static initializer statements
		// run in the order written.
		PaperSizeTable.paperSizes = new Hashtable();
		// Nothing in the initializer reads the tolerance, so its place among these steps does not
		// affect the entries. Class initialization finishes before any static method runs, so the
		// value is set before the first lookup.
		PaperSizeTable.tolerance = PageMetrics.computeTolerance(2.0);
		// Each entry pairs a decoded key with a FloatSize built from two dimensions, and most
		// entries give the smaller value first. Keys come alternately from
		// StringDecoder.decodeXorString and MessageDecoder.decodeMessage. If two calls yield the
		// same key, addItem's handling of repeated keys decides which size that name keeps.
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(841.85f, 1190.55f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(595.25f, 841.85f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(419.5f, 595.25f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(708.65f, 1000.6f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(498.85f, 708.65f));
		// These dimensions are 0.01 and 0.02 away from the entry at 29, so an input that matches
		// one of them is likely to match both. Which name comes back then depends on the order of
		// the key scan.
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(311.8f, 623.6f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(522.0f, 756.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(576.0f, 936.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(792.0f, 1224.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(612.0f, 1008.0f));
		// An input equal to this size may also match the entry at 114, which differs by 0.28 and
		// 6.8. That happens only if the tolerance covers those gaps.
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(612.0f, 792.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(720.0f, 1008.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(576.0f, 720.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(396.0f, 612.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(311.81f, 623.62f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(493.23f, 666.14f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(87.87f, 124.72f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(124.72f, 175.75f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(175.75f, 249.45f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(73.7f, 104.88f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(104.88f, 147.4f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(249.45f, 354.33f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(2004.09f, 2834.65f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(2834.65f, 4008.19f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(1000.63f, 1417.32f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(1417.32f, 2004.09f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(297.64f, 419.53f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(1683.78f, 2383.94f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(2383.94f, 3370.39f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(1190.55f, 1683.78f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(667.56f, 913.61f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(229.61f, 323.15f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(323.15f, 459.21f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(147.4f, 209.76f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(209.76f, 297.64f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(569.76f, 782.36f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(708.66f, 1000.63f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(912.76f, 1261.42f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(323.15f, 649.13f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(907.09f, 1275.59f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(79.37f, 113.39f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(113.39f, 161.57f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(161.57f, 229.61f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(459.21f, 649.13f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(649.13f, 918.43f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(1836.85f, 2599.37f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(2599.37f, 3676.54f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(918.43f, 1298.27f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(1298.27f, 1836.85f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(360.0f, 828.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(864.57f, 1380.47f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(684.0f, 864.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(1584.0f, 2448.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(342.0f, 792.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(288.0f, 432.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(288.0f, 576.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(279.0f, 504.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(720.0f, 792.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(261.0f, 468.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(609.45f, 779.53f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(297.0f, 684.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(324.0f, 747.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(1224.0f, 1584.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(648.0f, 792.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(720.0f, 864.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(612.0f, 864.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(1728.0f, 2592.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(643.46f, 1009.13f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(648.0f, 864.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(279.0f, 639.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(841.68f, 1296.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(612.0f, 913.68f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(1008.0f, 1224.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(360.0f, 504.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(864.0f, 1296.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(1296.0f, 1728.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(612.0f, 936.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(2592.0f, 3456.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(2448.0f, 3168.0f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(289.13f, 498.9f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(453.54f, 651.97f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(340.16f, 875.91f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(340.16f, 651.97f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(311.81f, 589.61f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(289.13f, 467.72f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(413.86f, 609.45f));
		// This entry and the next have identical dimensions, 274.96 by 428.03, under different
		// keys. Any size that matches one matches the other, so the name returned depends on the
		// key iteration order, not on the order of these lines.
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(274.96f, 428.03f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(274.96f, 428.03f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(354.33f, 498.9f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(252.28f, 360.0f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(277.8f, 419.53f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(283.46f, 419.53f));
		// Unlike its neighbours, this entry gives the larger value first, 566.93 then 419.53.
		// Whether it matches portrait or landscape input depends on how sizesMatch applies the
		// isLandscape flag.
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(566.93f, 419.53f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(340.16f, 498.9f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(566.93f, 839.06f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(360.0f, 504.57f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(297.64f, 666.14f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(680.31f, 941.1f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(255.12f, 581.1f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(612.28f, 785.2f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(340.16f, 666.14f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(277.8f, 538.58f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(90.71f, 127.56f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(181.42f, 257.95f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(127.56f, 181.42f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(1459.84f, 2063.62f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(1031.81f, 1459.84f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(2919.69f, 4127.24f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(2063.62f, 2919.69f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(362.83f, 515.91f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(257.95f, 362.83f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(728.5f, 1031.81f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(515.91f, 728.5f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(155.91f, 257.95f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(595.28f, 935.43f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(153.07f, 243.78f));
		// Both dimensions are 623.62. Any comparison that swaps the two sides sees the same pair,
		// so orientation handling cannot separate a match from a miss for this entry.
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(623.62f, 623.62f));
		PaperSizeTable.paperSizes.addItem(MessageDecoder.decodeMessage(""), new FloatSize(932.6f, 1369.13f));
		PaperSizeTable.paperSizes.addItem(StringDecoder.decodeXorString(""), new FloatSize(311.81f, 651.97f));
	}

	/**
	 * Returns the key of the first entry whose stored size matches paperSize under the shared
	 * tolerance, with isLandscape passed through to the comparison. If no entry matches, it
	 * returns the decoded fallback message instead.
	 */
	public static String getPaperSizeName(final FloatSize paperSize, final boolean isLandscape) {
		// The scan follows whatever order keySet's iterator yields, which need not be the order of
		// the additions above. This order is what decides between entries that match the same
		// input.
		final Iterator iterator = PaperSizeTable.paperSizes.keySet().iterator();
		while (iterator.hasNext()) {
			final String name = (String) iterator.next();
			// The stored size is the first argument and the caller's size the second. All
			// orientation and tolerance handling happens inside sizesMatch, and this loop adds no
			// checks of its own.
			if (StringUtils2.sizesMatch((FloatSize) PaperSizeTable.paperSizes.get(name), paperSize, isLandscape, PaperSizeTable.tolerance)) {
				// Returns on the first match, without looking for a closer entry later in the
				// scan. An input within tolerance of several sizes therefore gets whichever is
				// reached first, not the nearest.
				return name;
			}
		}
		// Reached only after every key has been tried without a match. Callers get this decoded
		// fallback message in place of a name, so they must recognise it to tell a failed lookup
		// from a found one.
		return MessageDecoder.decodeMessage("");
	}
}
