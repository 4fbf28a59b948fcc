/*
 * A record whose payload type is chosen by a numeric kind. setKind creates a fresh, empty record
 * of the matching type, and reading and writing are delegated to it, so setKind must be called
 * before readContent or nothing is read.
 */
package com.spire.pdf.packages;

public class ChoiceObject extends BaseRecord {

    /// <summary>
    /// Object type;bythis type to determine next struction
    /// </summary>
    private int kind;

    /**
     * Values 1 to 4 select a record type. Any other value leaves content null, so later reads and
     * writes do nothing. Each call discards the previous content.
     */
    public void setKind(int value) {
        kind = value;
        content = null;
        switch (kind) {
            case 1: {
                content = new SectionedRecord();
                break;
            }
            case 2: {
                content = new CharacterStd();
                break;
            }
            case 3: {
                content = new CompositeRecord();
                break;
            }
            case 4: {
                content = new ListStd();
                break;
            }
        }
    }

    public int getKind() { return kind; }

    /**
     * Details
     */
    private BaseRecord content = null;

    public BaseRecord getContent() { return content; }

    @Override
    public void writeContent(PdfWriter2 writer) {
        if (getContent() != null) {
            getContent().writeWith(writer);
        }
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        if (getContent() != null) {
            getContent().readWith(reader);
        }
    }
}
