/*
 * Handler factory that refuses every URI by throwing NotSupportedException2 from createHandler.
 */
package com.spire.pdf.packages;

public class UnsupportedHandler implements HandlerFactory {
    @Override
    public Handler createHandler(Uri uri) {
        throw new NotSupportedException2();
    }
}
