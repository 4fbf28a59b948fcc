package com.spire.pdf.packages;

import java.io.OutputStream;

public interface DataFilter {

    /**
     * Write content to the stream.
     * 
     * @param byteData
     * @return
     */
    boolean processBytes(byte[] byteData);

    /**
     * Obtains any information relative to algorithm ID
     * 
     * @return
     */
    AlgorithmId getParams();

    /**
     * Gets an output stream.
     * 
     * @return
     */
    OutputStream getOutputStream();

}
