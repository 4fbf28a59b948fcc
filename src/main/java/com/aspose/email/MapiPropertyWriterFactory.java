/*
 * Chooses the writer for a property type. Each writer is one static instance created when the
 * class loads and returned on every call, so one object serves all properties of its type; none of
 * the writer classes shown declares fields. Scalar types share the base writer, and types whose
 * data goes into streams get a dedicated subclass. Numeric, date and Guid list types get
 * MultiValuePropertyWriter instances, which all go through writeMultiValue.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class MapiPropertyWriterFactory {
    /**
     * Serves every type whose value fits inside the 16-byte header itself.
     */
    private static final MapiPropertyWriter scalarWriter = new MapiPropertyWriter();
    private static final MapiPropertyWriter shortListWriter = new MultiValuePropertyWriter<Short>();
    private static final MapiPropertyWriter intListWriter = new MultiValuePropertyWriter<Integer>();
    private static final MapiPropertyWriter floatListWriter = new MultiValuePropertyWriter<Float>();
    private static final MapiPropertyWriter doubleListWriter = new MultiValuePropertyWriter<Double>();
    private static final MapiPropertyWriter longListWriter = new MultiValuePropertyWriter<Long>();
    private static final MapiPropertyWriter timeListWriter = new MultiValuePropertyWriter<DateTime>();
    private static final MapiPropertyWriter guidListWriter = new MultiValuePropertyWriter<Guid>();

    private static final StringPropertyWriter stringWriter = new StringPropertyWriter();
    private static final ContextStringPropertyWriter contextStringWriter = new ContextStringPropertyWriter();
    private static final BinaryPropertyWriter binaryWriter = new BinaryPropertyWriter();
    private static final StreamPropertyWriter streamWriter = new StreamPropertyWriter();
    private static final StringListPropertyWriter stringListWriter = new StringListPropertyWriter();
    private static final ContextStringListPropertyWriter contextStringListWriter = new ContextStringListPropertyWriter();
    private static final BinaryListPropertyWriter binaryListWriter = new BinaryListPropertyWriter();

    /**
     * Returns the writer for propertyType, or throws ArgumentOutOfRangeException for any type
     * outside the listed ones; the accepted set matches the types writeHeader handles.
     */
    public static MapiPropertyWriter forType(int propertyType) {
        switch (propertyType) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
            case 13:
            case 20:
            case 64:
                return scalarWriter;
            case 30:
                return contextStringWriter;
            case 31:
                return stringWriter;
            case 72:
                // Type 72 goes to the stream writer, which stores the Guid's 16 bytes in a stream.
                return streamWriter;
            case 258:
                return binaryWriter;
            case 4098:
                return shortListWriter;
            case 4099:
                return intListWriter;
            case 4100:
                return floatListWriter;
            case 4101:
                return doubleListWriter;
            case 4102:
                return longListWriter;
            case 4103:
                return timeListWriter;
            case 4116:
                // Type 4116 shares the long list writer with 4102; both write 8-byte elements.
                return longListWriter;
            case 4126:
                return contextStringListWriter;
            case 4127:
                return stringListWriter;
            case 4160:
                // Type 4160 shares the time list writer with 4103, and writeValue picks the date
                // encoding from the element type, 64 or 7.
                return timeListWriter;
            case 4168:
                return guidListWriter;
            case 4354:
                return binaryListWriter;
            default:
                throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }
    }
}
