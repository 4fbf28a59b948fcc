package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlEnumAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;

/**
 * Class:       XmlFormType
 * <p>
 * Description:
 * <p>
 * Specifies whether elements must always or never be namespace qualified.
 */
public final class XmlFormType extends EnumBase {

    /**
     * Element form types are not specified on element declarations.
     */
    @XmlIgnoreAttribute
    public static final int NOT_SET = 0;

    /**
     * Each element declaration must be namespace qualified.
     */
    @XmlEnumAttribute(name = "qualified")
    public static final int QUALIFIED = 1;

    /**
     * No element declarations are namespace qualified.
     */
    @XmlEnumAttribute(name = "unqualified")
    public static final int UNQUALIFIED = 2;

    private XmlFormType() {
    }

    static {
        register(new EnumRegistration(XmlFormType.class, Integer.class) {
            {
                addValue(NameDecoder.decodeString(""), 0L);
                addValue(ValueDecoder.decodeString(""), 1L);
                addValue(NameDecoder.decodeString(""), 2L);
            }
        });
    }
}
