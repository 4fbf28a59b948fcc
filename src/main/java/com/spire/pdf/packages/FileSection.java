/*
 * Holds three records, a prefix, file data and a trailer, read and written in that fixed order.
 * Reading must finish the prefix first, because its attributes set the trailer's kind and version
 * before the trailer is read; writing leaves the trailer's settings as they are.
 */
package com.spire.pdf.packages;

public class FileSection extends RecordContent {

    /*
     * Record read and written first; its attributes configure the trailer.
     */
    private AttributedTarget prefix = new AttributedTarget();

    /*
     * The file data record.
     */
    private FileData data;

    /*
     * The trailer record.
     */
    private ChoiceObject trailer;

    public FileSection() {
        this.data = new FileData();
        this.trailer = new ChoiceObject();
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
    	this.prefix.writeContent(writer);
        this.getData().writeWith(writer);
        getTrailer().writeWith(writer);
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        this.prefix.readContent(reader);
        getData().readWith(reader);
        
        // the trailer takes its kind and size from the prefix attributes
        getTrailer().setKind(this.prefix.getAttributes().getKind());
        // Only the low 16 bits of the size are kept, so a size of 0x12345 becomes version 0x2345.
        VariantConverter.castTo(getTrailer().getContent(),EntryKind.class).setVersion((short) (this.prefix.getAttributes().getSize() & 0xffff));
        getTrailer().readWith(reader);
    }

	public void setTrailer(ChoiceObject trailer) {
		this.trailer = trailer;
	}

	public AttributedTarget getPrefix() {
		return prefix;
	}

	public ChoiceObject getTrailer() {
		return trailer;
	}

	public void setPrefix(AttributedTarget value) {
		this.prefix = value;
	}

	public FileData getData() {
		return data;
	}

	public void setData(FileData value) {
		this.data = value;
	}    
}
