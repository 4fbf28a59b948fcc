package com.spire.pdf.lists;

import com.spire.ms.lang.Event;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutWidget;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.ItemEndEventArgs;
import com.spire.pdf.packages.ItemStartEventArgs;
import com.spire.pdf.packages.LayoutElementResult;
import com.spire.pdf.packages.LayoutParameters;
import com.spire.pdf.packages.ListLayouter;
import com.spire.pdf.packages.ListPageLayoutEventArgs;

/**
 * The base of the lists: its items, how they are drawn (font, pen, brush, string format), how far the
 * list is indented from its parent and its items' text from their markers, and the events raised as
 * its items and pages are laid out. The list layouter does the layout.
 */
public abstract class PdfListBase extends PdfLayoutWidget {
    /** The handler of a list item's layout events. */
    public interface ItemEventHandler<T> {
        /**
         * Every raise method passes the list itself as the sender. Handlers run in the order of
         * the event's invocation list.
         */
        void invoke(Object sender, T args);
    }

    private PdfListItemCollection items;
    private PdfFontBase font;
    private PdfPen pen;
    private PdfBrush brush;
    private PdfStringFormat stringFormat;
    /**
     * By default the list sits 10 units in from its parent, and its text sits 5 units past the
     * markers.
     */
    private float indent = 10f;
    private float textIndent = 5f;

    public final Event<ItemEventHandler<ItemStartEventArgs>> beginItemLayout = new Event<ItemEventHandler<ItemStartEventArgs>>();
    public final Event<ItemEventHandler<ItemEndEventArgs>> endItemLayout = new Event<ItemEventHandler<ItemEndEventArgs>>();
    public final Event<ItemEventHandler<LayoutElementResult>> layoutElement = new Event<ItemEventHandler<LayoutElementResult>>();

    protected PdfListBase() {
        this(new PdfListItemCollection());
    }

    protected PdfListBase(PdfListItemCollection items) {
        // Null is rejected. The collection is kept as given, not copied, so later changes to it
        // show in the list.
        if (items == null) {
            throw new NullPointerException("items");
        }
        this.items = items;
    }

    /**
     * The font may be null, and the items start as an empty collection.
     */
    protected PdfListBase(PdfFontBase font) {
        this();
        this.font = font;
    }

    /** The items of text, one an item for each line. */
    protected static PdfListItemCollection createItems(String text) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        // \r\n is tried first, so a CRLF makes one break rather than two. split drops trailing
        // empty strings: "a\nb\n" gives two items, "a\n\nb" gives three, and "" gives one empty
        // item.
        return new PdfListItemCollection(text.split("\r\n|\r|\n"));
    }

    public PdfListItemCollection getItems() {
        return items;
    }

    public PdfFontBase getFont() {
        return font;
    }

    public void setFont(PdfFontBase value) {
        font = value;
    }

    public PdfPen getPen() {
        return pen;
    }

    public void setPen(PdfPen value) {
        pen = value;
    }

    public PdfBrush getBrush() {
        return brush;
    }

    public void setBrush(PdfBrush value) {
        brush = value;
    }

    public PdfStringFormat getStringFormat() {
        return stringFormat;
    }

    public void setStringFormat(PdfStringFormat value) {
        stringFormat = value;
    }

    /** How far the list is indented from its parent list. */
    public float getIndent() {
        return indent;
    }

    public void setIndent(float value) {
        indent = value;
    }

    /** How far the items' text is indented from their markers. */
    public float getTextIndent() {
        return textIndent;
    }

    public void setTextIndent(float value) {
        textIndent = value;
    }

    public boolean hasBeginLayoutListeners() {
        // The begin-layout listeners are the base widget's page layout handlers, not an event of
        // this list.
        return hasBeginPageLayoutHandlers();
    }

    public void raiseBeginLayout(ListPageLayoutEventArgs args) {
        onBeginPageLayout(args);
    }

    public boolean hasLayoutElementListeners() {
        return !layoutElement.isEmpty();
    }

    public void raiseLayoutElement(LayoutElementResult args) {
        // A handler that throws stops the handlers after it from running.
        for (ItemEventHandler<LayoutElementResult> handler : layoutElement.getInvocationList()) {
            handler.invoke(this, args);
        }
    }

    public void raiseItemStart(ItemStartEventArgs args) {
        for (ItemEventHandler<ItemStartEventArgs> handler : beginItemLayout.getInvocationList()) {
            handler.invoke(this, args);
        }
    }

    public void raiseItemEnd(ItemEndEventArgs args) {
        for (ItemEventHandler<ItemEndEventArgs> handler : endItemLayout.getInvocationList()) {
            handler.invoke(this, args);
        }
    }

    @Override
    public void drawContent(PdfCanvas canvas) {
        // A new layouter is made on each call, so no layout state is kept between draws. Drawing
        // starts at the canvas origin.
        new ListLayouter(this).drawAt(canvas, new FloatPoint(0f, 0f));
    }

    @Override
    public PdfLayoutResult layoutCore(LayoutParameters params) {
        return new ListLayouter(this).layoutElement(params);
    }
}
