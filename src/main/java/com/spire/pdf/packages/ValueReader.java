/*
 * Maps the record type codes 0xF003 and 0xF004 to array and dictionary values. applyType installs
 * a delegate of the matching kind. readObject peeks at the next record's header without consuming
 * the record, then returns a default-built matcher of the matching kind, or an unset one at end of
 * stream or for any other code.
 */
package com.spire.pdf.packages;

public class ValueReader extends TypedReaderBase {

    @Override
    public void applyType(int value) {
        switch (value) {
            case 0xF003:
                setDelegate(new ArrayValue());
                break;
            case 0xF004:
                setDelegate(new DictionaryValue());
                break;
            default:
                // The exception is caught at once and only printed, so an unknown code reaches no
                // caller and leaves the delegate unchanged.
                try {
                    throw (new Exception(ErrorMessages14.decodeText("")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    public static AttributeMatcher readObject(RecordReader reader) throws Exception {
        if (reader.getStream().getPosition() == reader.getStream().getLength()) {
            return AttributeMatcher.createUnset();
        }
        RecordHeader header = new RecordHeader();
        header.read(reader);
        // step back to the start of the record header
        reader.getStream().setPosition(reader.getStream().getPosition() - 8);
        AttributeMatcher result = null;
        switch (header.getIndex()) {
            case 0xF003:
                result = ArrayValue.createDefault();
                break;
            case 0xF004:
                result = DictionaryValue.createDefault();
                break;
            default:
                result = AttributeMatcher.createUnset();
                break;
        }
        return result;
    }
}
