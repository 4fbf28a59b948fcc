/*
 * Packs a box mode, an alignment flag and a Panose class into one byte. readContent unpacks bits
 * 0–1, bit 2 and bits 4–6 through the setters, and writeContent rebuilds the byte from the current
 * fields.
 */
package com.spire.pdf.packages;

public  class FontMetrics3 extends StreamContent {

    private PanoseClass layout;
    private BoxMode mode;
    private boolean aligned;
	
	 public PanoseClass getLayout() {
        return layout;
    }

    public void setAligned(boolean value) {
        this.aligned = value;
    }

	   public void setLayout(PanoseClass value) {
        this.layout = value;

    }

    @Override
    public void readContent(ByteStreamReader stream) {
        int val = 0;
        try {
			// If the read fails, the exception is only printed and val stays 0, so all three
			// fields are decoded from code 0.
			val = AttributeNameTable.readByteAsShort(stream);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
        setMode(BoxMode.fromCode(val & 0x03));
        setAligned(((val >> 2) & 0x01) == 1);
        setLayout(PanoseClass.fromCode((val >> 4) & 0x07));
    }

    public boolean isAligned() {
        return aligned;
    }

    public void setMode(BoxMode value) {
        this.mode = value;
    }

    public BoxMode getMode() {
        return this.mode;
    }

    /** The font family (the ff bits), which a font record's family kind follows. */
    public PanoseClass getFamilyClass() {
        return getLayout();
    }

    /** The pitch (the prq bits), which a font record's matching mode follows. */
    public BoxMode getSubtype() {
        return getMode();
    }
	
    @Override
    public void writeContent(PdfWriter2 stream){
        // Bit 3 is always set on write but is never read back. For example, mode 1, aligned,
        // layout 2 gives 1|4|32|8 = 45. Mode and layout must be set before writing.
        short valueTransform = (short) (getMode().getCode() | (isAligned() ? 0x04 : 0) | getLayout().getCode() << 4 | 1 << 3);
        try {
			AttributeNameTable.writeByte(stream,valueTransform);

		} 
		catch (Exception e) {
		     e.printStackTrace();
		}

    }
}
