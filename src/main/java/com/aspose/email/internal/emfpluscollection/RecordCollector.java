package com.aspose.email.internal.emfpluscollection;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the records of an EMF+ stream in the order they are read.
 */
public class RecordCollector
{
    private final List<EmfPlusRecord> records = new ArrayList<EmfPlusRecord>();

    public void add(EmfPlusRecord record)
    {
        records.add(record);
    }

    public List<EmfPlusRecord> getRecords()
    {
        // Returns the live list in insertion order; changes made by callers show up here.
        return records;
    }
}
