package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Collections;
import java.util.Iterator;

public class TableBuilder { 
public CellList collectRows(CharacterRunList papx) throws Exception {
CellList rows = new CellList();
 Iterator<CharacterRun> iterator = papx.getEntries().iterator();
 while (iterator.hasNext()) {
 CharacterRun entry = iterator.next();
 if (entry.getSprm().getGroup() == TableBuilderConstants.CELL_MARK) {
 msArrayList.add(rows.getItems(), entry);
} else if (SprmOperation.fromCode(entry.getSprm().getOperation()) == SprmOperation .ROW_TEXT) {
 document.getController().getFallbackReader().getSource().setPosition(ByteArrayDecoder.readInt(entry.getOperand(), 0));
 rows.readFrom(document.getController().getFallbackReader());
}
}
return rows;
}

public Document2 getDocument() {
return document;
}

public int countCells(CellList prc) throws Exception {
 Iterator<CharacterRun> iterator = prc.getItems().iterator();
 while (iterator.hasNext()) {
 CharacterRun entry = iterator.next();
switch (SprmOperation.fromCode(entry.getSprm().getOperation())){
case CELL_COUNT:
CellCounter count = new CellCounter();
count.readWith(new ByteStreamReader(new ByteBuffer2(entry.getOperand())));
return count.getCellCount();
} 
}
return 0;
}

public void setContext(ConversionContext value) {
this.context = value;
}

public void setDocument(Document2 value) {
this.document = value;
}

public int buildRow(TableRow tr, int initialCp, CellList prc, short[] grid, int[] gridIndex, int cellIndex, long nestingLevel) throws Exception {
int _cp = initialCp; 
TableCellWriter cell = new TableCellWriter(); 
int cellEnd = skipToCellEnd(initialCp, nestingLevel);
if (prc != null){
cell.setStyle(new TableCellFormat());
cell.getStyle().applySprms(document, prc, cellIndex, gridIndex[0], grid);
gridIndex[0] += cell.getStyle().getColumnSpan().getValue();
}
while (_cp < cellEnd){
CharacterRunList papx = this.document.getPlcTable().findPage(_cp); 
if ((new ParagraphFlags(papx).nestingValue & 0xFFFFFFFFL) > (nestingLevel & 0xFFFFFFFFL)){
DocumentPartWriter nestedTable = new DocumentPartWriter();
msArrayList.add(cell.getChildren(), nestedTable);
_cp = buildNestedTable(nestedTable, _cp, (nestingLevel & 0xFFFFFFFFL) + 1);
} else { 
 ParagraphNode paragraph = new ParagraphNode();
msArrayList.add(cell.getChildren(), paragraph); 
_cp = this.context.parseParagraph(paragraph, _cp, cellEnd, true);
}
} 
msArrayList.add(tr.getCells(), cell); 
return _cp;
}

public int buildTable(DocumentPartWriter tbl, int initialCp, short[] grid, long nestLevel) throws Exception {
int _cp = initialCp; 
CharacterRunList papx = this.document.getPlcTable().findPage(_cp); 
ParagraphFlags flags = new ParagraphFlags(papx); 
TableRow tr = new TableRow(); 
int  rowEnd = findEnd(_cp, nestLevel); 
CellList cellList = collectRows(this.document.getPlcTable().findPage(rowEnd));
int numCols = 0; 
int cellIndex = 0; 
int gridIndex = 0; 
CharacterRun[] chpx = this.document.getLayoutState().getRange(rowEnd, rowEnd + 1);
if (cellList != null){
tr.setRowHeight(new SprmList());
tr.getRowHeight().applySprms(this.document, cellList, chpx);
numCols = countCells(cellList);
}
if ((nestLevel & 0xFFFFFFFFL) > 1) {
while (!(this.document.getTextBuffer().text.charAt(_cp) == '\r' && flags.inCell) && flags.nested) {
if (numCols == cellIndex){
msArrayList.add(tbl.getChildren(), tr);
return _cp + 2;
}
int[] gridIndexRef = new int[]{ gridIndex };
_cp = buildRow(tr, _cp, cellList, grid, gridIndexRef, cellIndex, nestLevel);
cellIndex++; 
gridIndex = gridIndexRef[0];
papx = this.document.getPlcTable().findPage(_cp);
flags = new ParagraphFlags(papx);
}
}else {
while (!(this.document.getTextBuffer().text.charAt(_cp) == '\u0007' && flags.inTable) && flags.nested) {
int[] gridIndexRef = new int[]{ gridIndex };
_cp = buildRow(tr, _cp, cellList, grid, gridIndexRef, cellIndex, nestLevel);
cellIndex++; 
gridIndex = gridIndexRef[0];
papx = this.document.getPlcTable().findPage(_cp);
flags = new ParagraphFlags(papx);
}}
msArrayList.add(tbl.getChildren(), tr);
return _cp + 1;
}

public int findCellEnd(int initialCp, int[] rowEndCp, long nestingLevel) {
int _cp = initialCp;
int _cp0 = initialCp; 
CharacterRunList papx = this.document.getPlcTable().findPage(_cp);
ParagraphFlags flags = new ParagraphFlags(papx);
if ((nestingLevel & 0xFFFFFFFFL) > 1) {
while ((!flags.inCell && flags.nested) || (flags.nestingValue & 0xFFFFFFFFL) > (nestingLevel & 0xFFFFFFFFL)) {
while (!(this.document.getTextBuffer().text.charAt(_cp) == '\r')) {
if (this.document.getTextBuffer().text.length() - 1 == _cp){
break;
}
_cp = _cp + 1;
}
_cp0 = _cp;
papx = this.document.getPlcTable().findPage(_cp);
flags = new ParagraphFlags(papx);
if (this.document.getTextBuffer().text.length() - 1 == _cp){
rowEndCp[0] = _cp;
return _cp0;
}
_cp = _cp + 1;
}
} else {
while (!flags.inTable && flags.nested) {
while (!(this.document.getTextBuffer().text.charAt(_cp) == '\u0007')) {
_cp = _cp + 1;
}
_cp0 = _cp;
papx = this.document.getPlcTable().findPage(_cp);
_cp = _cp + 1;
flags = new ParagraphFlags(papx);
}
}
rowEndCp[0] = _cp;
return _cp0;
}

public static String decodeString(String s) {
int nibble = (3 << 3 ^ 1);
int variable = (5 << 4 ^ 3 << 1);
int var = 3 << 3;
char[] buffer = new char[s.length()];
int _i = s.length() - 1;
while ((_i >= 0)){
buffer[_i] = (char)(s.charAt(_i--) ^ var);
if (_i < 0) {
break;
}
buffer[_i] = (char)(s.charAt(_i--) ^ nibble);
}
String result = new String(buffer);
return result;
}

public int findEnd(int initialCp, long nestingLevel) {
return (new Object(){ int apply(int __cp,long __nestingLevel){int _cprowEnd[] = { 0};return findCellEnd(__cp,_cprowEnd,__nestingLevel);}}).apply(initialCp,nestingLevel);
}

public short[] computeColumnWidths(int initialCp, long nestingLevel) throws Exception {
ArrayList array = new ArrayList();
java.util.ArrayList widths = new java.util.ArrayList<>();
int _cp = initialCp;
CharacterRunList papx = this.document.getPlcTable().findPage(_cp);
ParagraphFlags flags = new ParagraphFlags(papx);
int[] rowEndCp = { _cp };
int rowEnd = findCellEnd(_cp, rowEndCp, nestingLevel);
_cp = rowEndCp[0];
while (flags.nested) {
 Iterator<CharacterRun> iterator = papx.getEntries().iterator();
while (iterator.hasNext()) {
 CharacterRun entry = iterator.next();
if (SprmOperation.fromCode(entry.getSprm().getOperation()) == SprmOperation.CELL_COUNT) {
int cellCount = entry.getOperand().length > 2 ? entry.getOperand()[2] : 0;
for (int i = 0; i < (cellCount & 0xff) && 7 + i * 2 <= entry.getOperand().length; i++) {
 short key =(short) ByteArrayDecoder.readShort(entry.getOperand(), 3 + i * 2);
if (!array.contains(key)) {
msArrayList.add(array, (short)key);
}
 short key2 =(short) ByteArrayDecoder.readShort(entry.getOperand(), 5 + i * 2);
if (!array.contains(key2)) {
msArrayList.add(array, (short)key2);
}
}
}
}
papx = this.document.getPlcTable().findPage(rowEnd);
flags = new ParagraphFlags(papx);
rowEndCp[0] = _cp;
rowEnd = findCellEnd(_cp, rowEndCp, nestingLevel);
_cp = rowEndCp[0];
}
Collections.sort(array);
for (int i = 0; i < array.size() - 1; i++) {
int width = ((Short) array.get(i + 1)).shortValue() - ((Short) array.get(i)).shortValue();
msArrayList.add(widths, Short.valueOf((short) width));
}
return msArrayList.toArrayShort(widths);
}

public ConversionContext getContext() {
return context;
}

public int buildNestedTable(DocumentPartWriter tbl, int initialCp, long nestingLevel) throws Exception {
int _cp = initialCp; 
CharacterRunList papx = this.document.getPlcTable().findPage(initialCp); 
ParagraphFlags flags = new ParagraphFlags(papx);
short[] widths = computeColumnWidths(initialCp, nestingLevel);
int rowEnd = findEnd(initialCp, nestingLevel);
CellList cellList = collectRows(this.document.getPlcTable().findPage(rowEnd));
tbl.setDestination(new EntryList2(widths));
tbl.setAction(new TableCellProperties());
tbl.getAction().applyProperties(this.document, cellList.getItems());
if ((nestingLevel & 0xFFFFFFFFL) > 1) { 
while ((flags.nestingValue & 0xFFFFFFFFL) >= (nestingLevel & 0xFFFFFFFFL)) {
 _cp = buildTable(tbl, _cp, widths, nestingLevel);
papx = this.document.getPlcTable().findPage(_cp);
flags = new ParagraphFlags(papx);
}
}else {
while (flags.nested) {
 _cp = buildTable(tbl, _cp, widths, nestingLevel);
papx = this.document.getPlcTable().findPage(_cp);
flags = new ParagraphFlags(papx);
}
} 
return _cp;
}

public int skipToCellEnd(int initialCp, long nestingLevel) {
int _cp = initialCp;
if ((nestingLevel & 0xFFFFFFFFL) > 1){
ParagraphFlags flags;
CharacterRunList papx = this.document.getPlcTable().findPage(initialCp);
 flags = new ParagraphFlags(papx);
while (!flags.inRow) {
   papx = this.document.getPlcTable().findPage(++_cp);
 flags = new ParagraphFlags(papx);
}
return ++_cp;
}
while (!(this.document.getTextBuffer().text.charAt(_cp) == '\u0007')) {
_cp = _cp + 1;
}
return ++_cp;
}

// Table-related flags and the nesting depth read from the sprms of one paragraph.
private static final class ParagraphFlags {
public boolean inTable,inRow,inCell,nested;
public long nestingValue;

ParagraphFlags(CharacterRunList papx) {
 Iterator<CharacterRun> iterator = papx.getEntries().iterator();
 while (iterator.hasNext()) {
 CharacterRun entry = iterator.next();
SprmOperation sprm = SprmOperation.fromCode(entry.getSprm().getOperation());
switch ( sprm){case END: nested = (entry.getOperand()[0] & 0xff) == 1;break;
 case IN_TABLE: inTable = (entry.getOperand()[0] & 0xff) == 1;break;
 case IN_ROW: inRow = (entry.getOperand()[0] & 0xff) == 1;break;
 case IN_CELL: inCell = (entry.getOperand()[0] & 0xff) == 1;break;
 case NESTING: nestingValue = ByteArrayDecoder.readInt(entry.getOperand(), 0);
if ((nestingValue & 0xFFFFFFFFL) > 0){
nested = true;
}
break;} }
}
}

private Document2 document;
private ConversionContext context;
}
