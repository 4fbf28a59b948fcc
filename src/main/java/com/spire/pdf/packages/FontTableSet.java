/*
 * Holds the tables of one TrueType font, one field per table, plus a font name and a list of table
 * tags. Each table setter stores its value and then appends a tag to tableTags, so the list
 * records which tables were set and in what order. setGaspTable and setFontName add no tag. The
 * constructor is private, so instances come only from create or copyOf, and copyOf reuses most of
 * the source's tables.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class FontTableSet {
	private CmapTable4 cmapTable;
	private PostTable3 postTable;
	private HheaTable hheaTable;
	private OS2Table hmtxTable;
	private HeadTable2 headTable;
	private String fontName;
	private MaxpTable maxpTable;
	private NameTable nameTable;
	private LocaTable locaTable;
	private FpgmTable fpgmTable;
	private OS2Table osTable;
	private KernTable kernTable;
	private GlyfTable glyphTable;
	private TrueTypeReader.Header gaspTable;
	private GlyfTable glyfTable;
	private CvtTable cvtTable;
	private PrepTable prepTable;
	/**
	 * Grows by one entry on every setter call, including repeated calls for the same table, so it
	 * can hold duplicates; copyOf makes the copy share this same list.
	 */
	public ArrayList tableTags = new ArrayList();

	public void setGlyphTable(GlyfTable value) {
		this.glyphTable = value;
		msArrayList.add(tableTags, "");
	}

	private FontTableSet() {
	}

	public void setCvtTable(CvtTable value) {
		this.cvtTable = value;
		msArrayList.add(tableTags, "");
	}

	public MaxpTable getMaxpTable() {
		return maxpTable;
	}

	public HeadTable2 getHeadTable() {
		return headTable;
	}

	public void setMaxpTable(MaxpTable value) {
		this.maxpTable = value;
		msArrayList.add(tableTags, "maxp");
	}

	public void setPostTable(PostTable3 value) {
		this.postTable = value;
		msArrayList.add(tableTags, "post");
	}

	public OS2Table getOsTable() {
		return osTable;
	}

	public void setGaspTable(TrueTypeReader.Header value) {
		this.gaspTable = value;
	}

	public HheaTable getHheaTable() {
		return hheaTable;
	}

	public CmapTable4 getCmapTable() {
		return cmapTable;
	}

	public GlyfTable getGlyphTable() {
		return glyphTable;
	}

	public KernTable getKernTable() {
		return kernTable;
	}

	public GlyfTable getGlyfTable() {
		return glyfTable;
	}

	public static FontTableSet create() {
		return new FontTableSet();
	}

	public void setLocaTable(LocaTable value) {
		this.locaTable = value;
		msArrayList.add(tableTags, "loca");
	}

	public void setHeadTable(HeadTable2 value) {
		this.headTable = value;
		msArrayList.add(tableTags, "head");
	}

	public LocaTable getLocaTable() {
		return locaTable;
	}

	public String getFontName() {
		return fontName;
	}

	public CvtTable getCvtTable() {
		return cvtTable;
	}

	public void setGlyfTable(GlyfTable value) {
		this.glyfTable = value;
		msArrayList.add(tableTags, "");
	}

	public PrepTable getPrepTable() {
		return prepTable;
	}

	public void setKernTable(KernTable value) {
		this.kernTable = value;
		msArrayList.add(tableTags, "kern");
	}

	public OS2Table getHmtxTable() {
		return hmtxTable;
	}

	public void setFpgmTable(FpgmTable value) {
		this.fpgmTable = value;
		msArrayList.add(tableTags, "");
	}

	/**
	 * Walks from the last character backwards, XORing each char with mask1 and mask2 in turn; for
	 * length 3, index 2 uses mask1, index 1 uses mask2 and index 0 uses mask1 again. XOR undoes
	 * itself, so applying this twice gives back the input.
	 */
	public static String decode(String s) {
		int len = s.length();
		char[] buf = new char[len];

		// Shift binds tighter than XOR, so this is 8 ^ 3 = 11, and the next line is 80 ^ 10 = 90.
		int mask2 = 1 << 3 ^ 3;
		int mask1 = 5 << 4 ^ 5 << 1;

		// walks backwards, alternating the two masks starting with mask1 on the last character
		for (int i = len - 1; i >= 0; ) {
			buf[i] = (char) (s.charAt(i) ^ mask1);
			i--;
			if (i < 0) {
				break;
			}
			buf[i] = (char) (s.charAt(i) ^ mask2);
			i--;
		}

		return new String(buf);
	}

	public NameTable getNameTable() {
		return nameTable;
	}

	public void setNameTable(NameTable value) {
		this.nameTable = value;
		msArrayList.add(tableTags, "name");
	}

	public PostTable3 getPostTable() {
		return postTable;
	}

	public void setHheaTable(HheaTable value) {
		this.hheaTable = value;
		msArrayList.add(tableTags, "hhea");
	}

	public FpgmTable getFpgmTable() {
		return fpgmTable;
	}

	public void setFontName(String value) {
		this.fontName = value;
	}

	/**
	 * Head, name, maxp and most other tables are shared by reference, so a change to a table
	 * object shows in both sets; fontName and gaspTable are not copied and stay null.
	 */
	public static FontTableSet copyOf(FontTableSet originalRepository) {
		FontTableSet repository = new FontTableSet();
		repository.headTable = originalRepository.headTable;
		repository.nameTable = originalRepository.nameTable;
		repository.maxpTable = originalRepository.maxpTable;
		// Only fpgm and loca are wrapped in copy objects; using the setters appends their tags to
		// the new list, but that list is replaced at the end.
		repository.setFpgmTable(new FpgmTableCopy(originalRepository
				.getFpgmTable()));
		repository.setLocaTable(new LocaTableCopy(originalRepository
				.getLocaTable()));
		repository.cmapTable = originalRepository.cmapTable;
		repository.hheaTable = originalRepository.hheaTable;
		repository.osTable = originalRepository.osTable;
		repository.postTable = originalRepository.postTable;
		repository.kernTable = originalRepository.kernTable;
		repository.glyphTable = originalRepository.glyphTable;
		repository.glyfTable = originalRepository.glyfTable;
		repository.cvtTable = originalRepository.cvtTable;
		repository.prepTable = originalRepository.prepTable;
		repository.hmtxTable = originalRepository.hmtxTable;
		// From here on the copy and the original share one tag list, so a setter call on either
		// appends to both.
		repository.tableTags=originalRepository.tableTags;
		return repository;
	}

	public void setHmtxTable(OS2Table value) {
		this.hmtxTable = value;
		msArrayList.add(tableTags, "");
	}

	public void setCmapTable(CmapTable4 value) {
		this.cmapTable = value;
		msArrayList.add(tableTags, "cmap");
	}

	public TrueTypeReader.Header getGaspTable() {
		return gaspTable;
	}

	public void setOsTable(OS2Table value) {
		this.osTable = value;
		msArrayList.add(tableTags, "");
	}

	public void setPrepTable(PrepTable value) {
		this.prepTable = value;
		msArrayList.add(tableTags, "prep");
	}

	// hidden-string stand-in: returns the empty string
	public static String xorDecodeC(String value) {
		return "";
	}
}
