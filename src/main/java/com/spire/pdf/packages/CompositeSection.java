package com.spire.pdf.packages;

public class CompositeSection extends BaseRecord {

    private CompositeRecord3 firstSection;
    private CountedRecord countRecord = new CountedRecord();
    private IndirectObject2 indirectObject;

    public CompositeSection() {
        this.firstSection = new CompositeRecord3();
        this.indirectObject = new IndirectObject2();
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Write the count record to the writer.
        this.countRecord.writeWith(writer);

        //Write the First section to the writer.
        this.firstSection.writeWith(writer);

        // Write the reference  to the writer.
        this.indirectObject.writeWith(writer);
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // Read the count record from stream.
        this.countRecord.readWith(reader);

        //Read the First section from stream.
        this.firstSection.readWith(reader);

        // Read the reference from stream.
        this.indirectObject.readWith(reader);
    }
}
