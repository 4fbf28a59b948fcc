/*
 * Registers string entries in a PdfDocumentContext through setDefault, building every key by
 * joining a decoded prefix to a name or to a composed key. writeEntries stores the value once and
 * points five more keys at the composed primary key. writeEntryWithHandler also attaches a
 * KeyHandler for the algorithm id.
 */
package com.spire.pdf.packages;

public abstract class AbstractEntryWriter extends PdfVisitor {

    public void writeEntry(PdfDocumentContext info, AlgorithmId name, String v) {
        info.setDefault( LayoutMetrics.decryptText("")+name, v);
        info.setDefault(
            StringScrambler2.decode("")+name, v);
    }

    /**
     * Only the key built from primaryKey receives v; the alternate, pdfName, joined and both
     * algorithm-id keys receive primaryKey itself as their value.
     */
    public void writeEntries(PdfDocumentContext info, String prefix, String suffix, String v, AlgorithmId algorithmId) {
        String primaryKey =   prefix + LayoutMetrics.decryptText("") + suffix;

        String alternateKey =   prefix + StringScrambler2.decode("") + suffix;

        String pdfName =   prefix + LayoutMetrics.decryptText("") + suffix;

        String joinedKey =   prefix + "" + suffix;

        info.setDefault( StringScrambler2.decode("")+primaryKey, v);


        info.setDefault( LayoutMetrics.decryptText("")+alternateKey,  primaryKey);
        info.setDefault( StringScrambler2.decode("")+pdfName,  primaryKey);
        info.setDefault( LayoutMetrics.decryptText("")+joinedKey,  primaryKey);
        info.setDefault( StringScrambler2.decode("")+algorithmId,  primaryKey);
        info.setDefault( LayoutMetrics.decryptText("")+algorithmId,  primaryKey);
    }

    public void writeEntryWithHandler(PdfDocumentContext info, AlgorithmId algorithmId, String algorithmValue, KeyHandler parameterHandler) {
        info.setDefault(StringScrambler2.decode("")+algorithmId, algorithmValue);
        info.setDefault(LayoutMetrics.decryptText("")+algorithmId, algorithmValue);
        info.setDefaultParameter(algorithmId, parameterHandler);
    }
}
