/*
 * Read-only view over a ContentInfo that turns its raw fields into handier types: a Date, a
 * version number, a ResponderRef and a SecurityInfo array. Each getter reads from the wrapped
 * source each time it is called, with no caching.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class PageWrapper
{
    private ContentInfo source;

    public PageWrapper(ContentInfo data) {
        source = data;
    }

    public Date getModificationDate() {
        return SecurityUtils.toDate(source.getParameters());
    }

    public TaggedSet getExtensions() {
        return source.getExtensions();
    }

    /**
     * Returns one more than the stored version, so a stored value of 2 gives 3.
     */
    public int getNextVersion() {
        return source.getVersion().getValue().intValue() + 1;
    }

    public ResponderRef getAlgorithmInfo() {
        return new ResponderRef(source.getAlgorithm());
    }

    public SecurityInfo[] getSecurityInfos() {
        PdfArray7 values = source.getPayload();
        SecurityInfo[] infos = new SecurityInfo[values.size()];

        // Each payload element becomes one SecurityInfo in the same position, so an empty payload
        // gives an empty array.
        for (int i = 0; i != infos.length; i++) {
            infos[i] = new SecurityInfo(SecurityDocument.getInstance(values.get(i)));
        }

        return infos;
    }
}
