/*
 * Holds named page sizes as whole-number width-by-height pairs in points, at 72 points to the
 * inch, so Letter's 612 x 792 is 8.5 x 11 inches. The fields are public, static and not final, so
 * reassigning one changes it for every later reader, such as the default size of PdfPageSettings.
 */
package com.spire.pdf;

import java.awt.Dimension;
import java.awt.geom.Dimension2D;

public final class PdfPageSize
{
	/**
	 *  Letter (8.5in. x 11in.)
	 */
	public static Dimension2D Letter = new Dimension(612, 792);
	public static Dimension2D Note = new Dimension(540, 720);
	public static Dimension2D Legal = new Dimension(612, 1008);
	public static Dimension2D A0 = new Dimension(2380, 3368);
	public static Dimension2D A1 = new Dimension(1684, 2380);
	public static Dimension2D A2 = new Dimension(1190, 1684);
	public static Dimension2D A3 = new Dimension(842, 1190);
	/**
	 * PdfPageSettings reads this value for its default size when it is constructed.
	 */
	public static Dimension2D A4 = new Dimension(595, 842);
	public static Dimension2D A5 = new Dimension(421, 595);
	public static Dimension2D A6 = new Dimension(297, 421);
	public static Dimension2D A7 = new Dimension(210, 297);
	public static Dimension2D A8 = new Dimension(148, 210);
	public static Dimension2D A9 = new Dimension(105, 148);
	public static Dimension2D A1_0 = new Dimension(74, 105);
	public static Dimension2D B0 = new Dimension(2836, 4008);
	public static Dimension2D B1 = new Dimension(2004, 2836);
	public static Dimension2D B2 = new Dimension(1418, 2004);
	public static Dimension2D B3 = new Dimension(1002, 1418);
	public static Dimension2D B4 = new Dimension(709, 1002);
	public static Dimension2D B5 = new Dimension(501, 709);
	public static Dimension2D Arch_E = new Dimension(2592, 3456);
	public static Dimension2D Arch_D = new Dimension(1728, 2592);
	public static Dimension2D Arch_C = new Dimension(1296, 1728);
	public static Dimension2D Arch_B = new Dimension(864, 1296);
	public static Dimension2D Arch_A = new Dimension(648, 864);
	public static Dimension2D Flsa = new Dimension(612, 936);
	public static Dimension2D Half_Letter = new Dimension(396, 612);
	public static Dimension2D Letter_11_x_17 = new Dimension(792, 1224);
	/**
	 * Width is larger than height here, the reverse of Letter_11_x_17's 792 x 1224.
	 */
	public static Dimension2D Ledger = new Dimension(1224, 792);
	private PdfPageSize()
	{
		// Throwing here stops the class from being instantiated, even through reflection.
		throw new UnsupportedOperationException();
	}
}
