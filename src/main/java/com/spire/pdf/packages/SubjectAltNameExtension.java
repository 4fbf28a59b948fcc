/*
 * Represents the subject alternative name certificate extension, backed by a GeneralNames list.
 * The list is either built from arrays of names, which also fills the encoded value, or parsed
 * from an existing value by decodeValue. The getters and toString all read generalNames.
 */
package com.spire.pdf.packages;

public class SubjectAltNameExtension extends Extension {
    private GeneralNames generalNames;

    public SubjectAltNameExtension(Extension ext) {
        super(ext);
    }

    public SubjectAltNameExtension(String[] emailAddrs, String[] dnsNames, String[] uriNames, String[] dirNames) {
        this.generalNames = new GeneralNames(emailAddrs, dnsNames, uriNames, dirNames);
        // The encoded names are wrapped in a ConstantTable with tag byte 4 to form the extension
        // value.
        this.value = new ConstantTable((byte) 4, this.generalNames.encodeValue());
        this.oid = "";
    }

    public SubjectAltNameExtension(ConstantTable val) {
        super(val);
    }

    public String[] getNames() {
        return this.generalNames.getNames();
    }

    @Override
    public void decodeValue() {
        ConstantTable str = new ConstantTable(this.value.getContent());
        // The inner element's tag, converted to an int, must be 48; any other tag throws before
        // GeneralNames parses the element.
        if (VariantConverter.toInt(Byte.valueOf(str.getTag()), 6) != 48) {
            throw new ArgumentException2(MessageCatalog.getMessage(""));
        }
        this.generalNames = new GeneralNames(str);
    }

    public String[] getEmailAddresses() {
        return this.generalNames.getEmailAddresses();
    }

    public String[] getDnsNames() {
        return this.generalNames.getDnsNames();
    }

    public String[] getUriNames() {
        return this.generalNames.getUriNames();
    }

    public SubjectAltNameExtension() {
        this.oid = "";
        // Starts with an empty name list, so the getters work before any names are added.
        this.generalNames = new GeneralNames();
    }

    @Override
    public String getTypeName() {
        return "Subject Alternative Name";
    }

    @Override
    public String toString() {
        return this.generalNames.toString();
    }
}
