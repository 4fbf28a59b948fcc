package com.spire.pdf.packages;

import java.io.IOException;

/**
 * holds a dictionary and an indirect object read from a data source
 */
public class ObjectStreamHolder {
    public AlgorithmId getDictionary() {
        return dictionary;
    }

    private AlgorithmId dictionary;
    private IndirectObject stream;

    /**
     * reads the dictionary and the indirect object from the source
     *
     * @param source reader
     * @throws IOException
     */
    public ObjectStreamHolder(DataSource source) throws IOException {
        dictionary = (AlgorithmId) source.open();
        stream = (IndirectObject) source.open();
    }

    /**
     * extracts object
     *
     * @param item index of item
     * @return object
     * @throws IOException
     */
    public PropertyHolder2 getObject(int item) throws IOException {
        if (stream != null)
            return stream.resolve(item, true);
        return null;
    }
}
