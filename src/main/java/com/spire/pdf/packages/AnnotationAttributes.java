/*
 * Collects annotation attributes from a series of CharacterRun records and exposes them as named
 * pairs. readRecord looks up each record's code through Keys.fromCode and acts on it. Size and
 * block codes store a value read from the operand, and the content-kinds code decodes bit fields
 * from the operand's first byte. It returns false for any code it does not know. getSegments later
 * reports every field, whether or not its record was seen, as a list of Attribute2 pairs in a
 * fixed order. getLabels and linkTo contribute nothing.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class AnnotationAttributes implements ItemSource2 {
    /**
     * rowCount and pageCount keep only the low 16 bits of their operand. These and the integer
     * blocks stay null until their record is read, and getSegments passes them on as they are.
     */
    private PdfValue5 rowCount;
    private PdfIntegerObject dataBlock;
    /**
     * headerBlock and pageSize always keep these defaults, since readRecord never assigns them.
     */
    private HeaderMode headerBlock = HeaderMode.DEFAULT;
    private PdfIntegerObject flagsBlock;
    private PdfIntegerObject thirdBlock;
    private ContentKind primaryKind = ContentKind.Default;
    private PdfIntegerObject secondBlock;
    private PageSizeMode pageSize = PageSizeMode.DEFAULT;
    private ContentKind secondaryKind = ContentKind.Default;
    private PdfValue5 pageCount;

    public boolean readRecord(CharacterRun run) {
        // Stays true for every recognised code; only the default branch clears it, so the caller
        // learns whether this record was consumed.
        boolean handled = true;

        // The label lets the nested switches leave the outer switch directly.
        parsed:
        {
            switch (Keys.fromCode(run.getSprm().getCode())) {
                case ROW_COUNT:
                    // Masking with 0xFFFF keeps the low 16 bits: an operand read as 70000
                    // (0x11170) is stored as 4464 (0x1170).
                    this.rowCount = new PdfValue5(ByteConverter2.readInt(run.getOperand(), 0) & '\uffff');
                    break;
                case PAGE_COUNT:
                    this.pageCount = new PdfValue5(ByteConverter2.readInt(run.getOperand(), 0) & '\uffff');
                    break;
                case THIRD_BLOCK:
                    this.thirdBlock = new PdfIntegerObject(ByteConverter2.readInt(run.getOperand(), 0));
                    break;
                case CONTENT_KINDS:
                    // the kinds are packed into the top four bits of the first byte
                    byte flags = run.getOperand()[0];
                    // Bits 7–6 pick secondaryKind: 0 gives Text, 1 Alternate, 2 Page, and 3 leaves
                    // the current value. For flags 0x90 the field is 2, so Page.
                    switch((flags & 255 & 192) >> 6) {
                        case 0:
                            this.secondaryKind = ContentKind.Text;
                            break;
                        case 1:
                            this.secondaryKind = ContentKind.Alternate;
                            break;
                        case 2:
                            this.secondaryKind = ContentKind.Page;
                    }

                    // Bits 5–4 are read next. Every outcome, including 3 through default, exits
                    // with break parsed, so control never falls into the SECOND_BLOCK case below.
                    switch((flags & 255 & 48) >> 4) {
                        case 0:
                            this.primaryKind = ContentKind.Alternate;
                            break parsed;
                        case 1:
                            this.secondaryKind = ContentKind.Page;
                            break parsed;
                        case 2:
                            this.secondaryKind = ContentKind.Text;
                        default:
                            break parsed;
                    }
                case SECOND_BLOCK:
                    this.secondBlock = new PdfIntegerObject(ByteConverter2.readInt(run.getOperand(), 0));
                    break;
                case FLAGS_BLOCK:
                    this.flagsBlock = new PdfIntegerObject(ByteConverter2.readInt(run.getOperand(), 0));
                    break;
                case DATA_BLOCK:
                    this.dataBlock = new PdfIntegerObject(ByteConverter2.readInt(run.getOperand(), 0));
                    break;
                default:
                    handled = false;
            }
        }

        return handled;
    }

    @Override
    public Attribute2[] getSegments() {
        ArrayList segments = new ArrayList();
        // Ten pairs are appended in a fixed order, one per field, with defaults and nulls
        // included.
        msArrayList.add(segments, new Attribute2(NameDecoder.decode(""), this.flagsBlock));
        msArrayList.add(segments, new Attribute2(NameDecoder2.decode(""), this.dataBlock));
        msArrayList.add(segments, new Attribute2(NameDecoder.decode(""), this.secondBlock));
        msArrayList.add(segments, new Attribute2(NameDecoder2.decode(""), this.thirdBlock));
        msArrayList.add(segments, new Attribute2(NameDecoder.decode(""), this.primaryKind));
        msArrayList.add(segments, new Attribute2(NameDecoder2.decode(""), this.secondaryKind));
        msArrayList.add(segments, new Attribute2(NameDecoder.decode(""), this.headerBlock));
        msArrayList.add(segments, new Attribute2(NameDecoder2.decode(""), this.pageCount));
        msArrayList.add(segments, new Attribute2(NameDecoder.decode(""), this.pageSize));
        msArrayList.add(segments, new Attribute2(NameDecoder2.decode(""), this.rowCount));
        return (Attribute2[])((Attribute2[])msArrayList.toArray(segments, Attribute2.class));
    }

    @Override
    public NamedProperty[] getLabels() {
        // No labels; a new empty array is returned on each call.
        return new NamedProperty[0];
    }

    /**
     * Empty body: the parent and common attributes are ignored.
     */
    public void linkTo(ElementNode parent, CommonAttributes common) {
    }

    /**
     * The two content kinds packed into the content-kinds record (the package's ContentKind is
     * another thing, with int members).
     */
    enum ContentKind {
        Default,
        Text,
        Alternate,
        Page
    }
}
