/*
 * Wraps a PDF value with a small integer type code (null, dictionary, array or stream) and turns
 * it into an ASN.1 primitive carrying that code. Instances come from the public constructors or
 * from getInstance. getInstance converts a PdfValueBase by reading its size() as the type code and
 * parsing the value to match.
 */
package com.spire.pdf.packages;

public class ObjectSpec extends ASN1Object implements Convertible {
    public static final int TYPE_DICTIONARY = 1;
    public static final int TYPE_NULL = 0;
    private PropertyHolder2 value;
    private int type;

    public static final int TYPE_ARRAY = 2;

    public static final int TYPE_STREAM = 3;

    private ObjectSpec(PdfValueBase object) {
        // The type code is taken from size(). Code 0 yields the shared NullObject, 1 a
        // Parser-parsed value, and 2 or 3 a ValueTree-parsed value; any other code throws with the
        // code appended. Every branch returns or throws, so the loop body runs once.
        this.type = object.size();
        while (true) {
            switch (this.type) {
            case TYPE_NULL:
                value = NullObject.INSTANCE;
                if (1 != 0) {
                    return;
                    }
            case TYPE_DICTIONARY:
                this.value = Parser.parse(object,
                    false);

                return;

            case TYPE_ARRAY:

            case TYPE_STREAM:
                value = ValueTree.parse(object, true);

                return;

            default:
                throw new IllegalArgumentException(ErrorDecoder.decode("") + (type));
            }
        }
    }

    public ObjectSpec(int type, ValueTree value) {
        super();
        this.type = type;
        this.value = value;
    }

    public ObjectSpec(Parser parser) {
        super();
        this.type = TYPE_DICTIONARY;
        this.value = parser;
    }

    public PropertyHolder2 getValue() {
        return this.value;
    }

    public int getType() {
        return this.type;
    }

    public ObjectSpec() {
        super();
        this.type = TYPE_NULL;
        this.value = NullObject.INSTANCE;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return new PdfPrimitive(false, this.type, this.value);
    }

    public static ObjectSpec getInstance(Object obj) {
        // null is returned as null and an existing ObjectSpec as itself; a PdfValueBase is
        // converted, and anything else throws naming its class.
        if ((obj == null) || (obj instanceof ObjectSpec)) {
            return (ObjectSpec) obj;
        }

        if (obj instanceof PdfValueBase) {
            ObjectSpec dest3 = new ObjectSpec((PdfValueBase)
                        obj);

            return dest3;
        }

        throw new IllegalArgumentException(ErrorMessages7.decode("") +
            obj.getClass()
               .getName());
    }

}
