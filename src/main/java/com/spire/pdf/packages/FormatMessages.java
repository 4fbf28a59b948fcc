package com.spire.pdf.packages;

// Hidden-string holder: getMessage, getString, message, unscrambleString are stand-ins that return the empty string.

public abstract class FormatMessages {

	public static String decode(String p) {
		int i = 5 << 4 ^ (3 << 2 ^ 1) , j = p.length(); int x;
		char[] t = new char[j]; for (x = 2 << 3 ^ 4; --j >= 0; ) { t[j] = (char) (p.charAt(j) ^ i); if (--j < 0) break; t[j] = (char) (p.charAt(j) ^ x); } return new String(t);
	}

	public boolean isSupported(XmlDocumentType docType) {
		return false;
	}

	public abstract XmlDocument resolve(Implementation reader);

	public abstract XmlElement openStream(XmlDocumentType docType,
			XmlDocument reader);
	/** The type information of the attribute of the name, which the document keeps on the attribute. */
	public abstract Object getAttributeInfo(StringSourceA name);
	/** A new element of the name owned by the document. */
	public abstract XmlElement createElement(StringSourceA name, XmlDocument document);

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String message(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscrambleString(String s) {
        return "";
    }
}
