/*
 * Pairs a PDF list item with the page it belongs to; both are set once in the constructor and have
 * no setters. It also offers a static string decoder that is independent of the pair.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.lists.PdfListItem;

public class ListItemInfo {
	private PdfPageBase page;

	public PdfPageBase getPage() {
		return page;
	}

	private PdfListItem listItem;

	public ListItemInfo(PdfListItem item, PdfPageBase page) {
		listItem = item;
		this.page = page;
	}

	public PdfListItem getListItem() {
		return listItem;
	}

	// XORs characters from the end, alternating between two keys
	public static String decodeString(String encode) {
		int key = 0x05 * 0x04 * 0x04 ^ 0x03 * 0x05;
		int size = encode.length();
		char[] array = new char[size];
		int n2 = 0x05 * 0x04 * 0x04 ^ 0x02 * 0x07;
		int n3 = 0x04 * 0x04 * 0x04 ^ 0x02 * 0x04;
		int i = size - 1;
		int n4 = size - 1;
		// Each pass fills two positions from the end. The higher index is XORed with n3 and the
		// next lower one with n2. For a length of 3, index 2 uses n3, index 1 uses n2, and index 0
		// uses n3 before the break.
		while (i >= 0) {
			int n5 = n4;
			n4 = n5 - 1;
			array[n5] = (char) (encode.charAt(n5) ^ n3);
			if (n4 < 0) {
				break;
			}
			array[n4] = (char) (encode.charAt(n4--) ^ n2);
			i = n4;
		}
		return new String(array);
	}
}
