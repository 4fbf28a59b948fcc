package com.aspose.email;

// 
//          An instance of this class is intended to provide Microsoft Excel Worksheet file format specific methods
//         
class ExcelWorksheetFormat extends OleDocumentReader
{
    /**
     * 
     * Returns this OleDocumentFormat which is a definition of the Microsoft Excel Worksheet file format
     *         
     * @return OleDocumentFormat
     *             
     */
    @Override
    public OleDocumentFormat getFormat()
    {
        return OleDocumentFormat.getMicrosoftOfficeExcelWorksheet();
    }
}
