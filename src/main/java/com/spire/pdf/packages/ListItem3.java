/*
 * Holds the settings for one list item before it is drawn: its index, label, owning list, indent
 * and the font, brush, pen and string format. Only the list, index and label are set by the
 * constructors. The font, brush, pen and format stay null until their setters are called, and
 * indent stays 0 until it is set.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.lists.PdfListBase;

public class ListItem3{
    
    private int index;
    private PdfFontBase font;
    private PdfBrush brush;
    private PdfPen pen;
    private PdfStringFormat format;
    private String label;
    public float indent;
    private PdfListBase list;
  
    public void setIndex(int _index){
       index=_index;
    }
    /**
     * Delegates with an empty label, so getLabel never returns null for items made this way.
     */
    public ListItem3(PdfListBase list, int index){
        this(list, index,"");
    }
    public PdfFontBase getFont(){
        return font;
    }
    public PdfPen getPen(){
        return pen;
    }
    public void setList(PdfListBase _list){
        this.list=_list;  
    }
    public PdfStringFormat getFormat(){
        return format;
    }
    public void setLabel(String _label){
        label=_label;
    }
    public void setFormat(PdfStringFormat _format){
        format=_format;
    }
    public ListItem3(PdfListBase list, int index,String label){
        this.list=list;
        this.index=index; 
        this.label=label;
    }
    public void setBrush(PdfBrush _brush){
        brush=_brush;
    }
    public String getLabel(){
        return this.label;
    }
    public PdfListBase getList(){
        return list;
    }
    public void setPen(PdfPen _pen){
        pen=_pen;
    }
    public int getIndex(){
        return index;
    }
    public PdfBrush getBrush(){
        return brush;
    }
    public void setFont(PdfFontBase _font){
         
        font=_font;
    }
}
