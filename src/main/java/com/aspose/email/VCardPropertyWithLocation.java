/*
 * Turns a vCard property back into one text line, as the base class does, but also writes its
 * value location as a parameter. Instances come from copyAsWithLocation in VCardProperty, which
 * copies the source's fields.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.AsciiEncoding;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.EnumExtensions;

class VCardPropertyWithLocation extends VCardProperty
    {

        /**
         Creates a string representing the property, including its value location.
        
         @return The text of the property.
        */
        @Override
        public String toString() {
            TextBuilder sb = new TextBuilder(this.getName());
            if (!StringHelper.isNullOrEmpty(getCategories())) {
                // Categories go out as stored, commas kept, whereas the base class turns them into
                // semicolons.
                sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { getCategories() });

            }
            // A location of 0 is never written.
            if (com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(VCardValueLocation.class), getValueLocation()) && getValueLocation() != 0) {
                sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { EnumExtensions.toString(VCardValueLocation.class, getValueLocation()) });

            }
            if (getValues() != null) {
                for (String item : getValues()) {
                    if (!StringHelper.isNullOrEmpty(item)) {
                        sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { item });
                    }

                }
            }
            // Only encoding types 0 and 1 get a marker here; type 3, which the base class writes,
            // adds nothing.
            switch (getEncodingType()) {
                case 0:
                    sb.append(StringDecoder.decode(new byte[] {}));
                    break;
                case 1:
                    sb.append(StringDecoder.decode(new byte[] {}));
                    break;
                default:
                    break;
            }
            // getEncoding falls back to UTF-8 when none is set, so a property with no encoding
            // still gets its charset written.
            if (getEncoding() != null && (!ArrayHelper.isInstance(getEncoding(), AsciiEncoding.class))) {
                sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { getEncoding().getName() });
            }
            sb.append(":");

            sb.append(getValue());

            String name = getName();
            // A null name is compared as empty.
            if (name == null) {
                name = "";
            }
            if (!(StringHelper.areEqual(name, StringDecoder.decode(new byte[] {}), (short) 5))) {
                sb.append(StringDecoder.decode(new byte[] {}));
            }

            return sb.toString();
        }
    }
