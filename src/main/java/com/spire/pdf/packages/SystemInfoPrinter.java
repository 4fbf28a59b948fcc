/*
 * Builds one string by joining decoded label text with the values of several system properties,
 * and main prints that string to standard output.
 */
package com.spire.pdf.packages;

public class SystemInfoPrinter {

    public static void main(String[] args) {
        System.out.println(systemInfo);
    }

    /**
     * Evaluated once during class initialization, so property changes made later are not
     * reflected; an unset property is concatenated as the text null.
     */
    public static String systemInfo = PropertyText.decode("")
            + System.getProperty(LabelText.decode(""))
            + System.getProperty(PropertyText.decode(""))
            + LabelText.decode("")
            + System.getProperty(PropertyText.decode(""))
            + LabelText.decode("")
            + System.getProperty(PropertyText.decode(""))
            + LabelText.decode("")
            + System.getProperty(PropertyText.decode(""))
            + LabelText.decode("")
            + System.getProperty(PropertyText.decode(""))
            + LabelText.decode("")
            + System.getProperty(PropertyText.decode(""))
            + System.getProperty(LabelText.decode(""))
            + PropertyText.decode("")
            + System.getProperty(LabelText.decode(""))
            + PropertyText.decode("")
            + System.getProperty(LabelText.decode(""))
            + System.getProperty(PropertyText.decode(""))
            + LabelText.decode("")
            + System.getProperty(PropertyText.decode(""))
            + LabelText.decode("")
            + System.getProperty(PropertyText.decode(""))
            + LabelText.decode("")
            + System.getProperty(PropertyText.decode(""))
            + LabelText.decode("")
            + System.getProperty(PropertyText.decode(""))
            + LabelText.decode("")
            + System.getProperty(PropertyText.decode(""))
            + LabelText.decode("");
}
