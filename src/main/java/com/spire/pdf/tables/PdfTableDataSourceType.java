package com.spire.pdf.tables;

/**
 * Where a table takes its data from: rows and columns set on the table itself (Table_Direct), or a
 * data source such as a data table (Table_Source).
 */
public enum PdfTableDataSourceType
{
	Table_Source,
	Table_Direct
}
