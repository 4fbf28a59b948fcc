/*
 * Lays out and draws a text widget's text across one or more pages. layoutElement runs a loop with
 * one pass for each page. beginPageLayout lets handlers cancel or move the bounds. layoutText
 * draws what fits and keeps the text that is left. publishResult lets end-page handlers stop the
 * loop or choose the next page. The loop ends when a pass is finished or cancelled, and the result
 * is built from that pass's LayoutState. The stringFormat field is a fresh copy for each
 * layoutElement call, and applyLineIndent changes it between pages.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.BeginPageLayoutEventArgs;
import com.spire.pdf.graphics.LineInfo;
import com.spire.pdf.graphics.LineType;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfLayoutBreakType;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfStringLayoutResult;
import com.spire.pdf.graphics.PdfStringLayouter;
import com.spire.pdf.graphics.PdfTextLayoutResult;
import com.spire.pdf.graphics.PdfTextWidget;

public class PdfTextWidgetLayouter extends GridLayoutBase
{
    /**
     * Outcome of one page pass: the text not yet drawn, the bounds of the drawn text, whether
     * layout is done, the page used and the bounds of the last drawn line.
     */
    private static class LayoutState
    {
        public String remainder;

        public FloatRect bounds;

        public boolean finished;

        public PdfPageBase page;

        public FloatRect lastLineBounds;
    }

    private PdfStringFormat stringFormat;

    public PdfTextWidgetLayouter(PdfTextWidget widget)
    {
        super(widget);
    }

    @Override
    public PdfTextWidget getWidget()
    {
        return VariantConverter.castTo(super.getWidget(), PdfTextWidget.class);
    }

    @Override
    public PdfLayoutResult layoutElement(LayoutParameters param)
    {
        if(param == null)
        {
            throw new NullPointerException(AbstractTextCodec.reverseXorString(""));
        }

        // Deep copy, so that applyLineIndent changes only this copy and the widget's own format
        // keeps its first-line indent.
        stringFormat = getWidget().getStringFormat() != null ?
        	(PdfStringFormat)getWidget().getStringFormat().deepClone() : null;

        PdfPageBase page = param.getPage();
        FloatRect bounds = FloatRect.fromRectangle2D(param.getBounds());
        // Work on a copy because adjustBounds changes the height in place.
        bounds = bounds.Clone();
        String remainder = getWidget().getEncodedText();

        PdfTextLayoutResult result = null;

        // This first state is used only if the first page is cancelled before any layout; it holds
        // the whole text as remainder.
        LayoutState state = new LayoutState();
        state.page = page;
        state.remainder = remainder;

        do
        {
            // A one-element array acts as an out parameter, so handlers can replace the bounds.
            FloatRect[] boundsRef = new FloatRect[]{bounds};
            boolean cancel = beginPageLayout(page, boundsRef);
            bounds = boundsRef[0];
            PageLayoutResult pageLayoutResult = null;

            if(!cancel)
            {
                state = layoutText(remainder, page, bounds, param);
                pageLayoutResult = publishResult(state);
                // If an end-page handler marks the result complete, layout stops after this page.
                cancel = pageLayoutResult != null && pageLayoutResult.isComplete();
            }

            if(state.finished || cancel)
            {
                result = createTextLayoutResult(state);
                break;
            }

            // Each later page takes its bounds from getBounds(param) and not from the first page's
            // bounds.
            bounds = getBounds(param);
            remainder = state.remainder;
            // A next page set by an end-page handler wins over getNextPage.
            page = pageLayoutResult != null && pageLayoutResult.getNextPage() != null ?
            	pageLayoutResult.getNextPage() : getNextPage(page);
            
        } while (true);

        return result;

    }

    private boolean beginPageLayout(PdfPageBase currentPage, FloatRect[] currentBounds)
    {
        boolean cancel = false;

        if(getWidget().hasBeginPageLayoutHandlers())
        {
            BeginPageLayoutEventArgs beginPageLayoutEventArgs = new BeginPageLayoutEventArgs(currentBounds[0], currentPage);
            getWidget().onBeginPageLayout(beginPageLayoutEventArgs);
            cancel = beginPageLayoutEventArgs.isCancelled();
            // Take the bounds back from the event args, since handlers may have changed them.
            currentBounds[0] = FloatRect.fromRectangle2D(beginPageLayoutEventArgs.getBounds());
        }

        return cancel;
    }

    private PageLayoutResult publishResult(LayoutState state)
    {
        PageLayoutResult result = null;

        // Without handlers this returns null, and layoutElement then treats the page as not
        // cancelled.
        if(getWidget().hasEndPageLayoutHandlers())
        {
            PdfTextLayoutResult layoutResult = createTextLayoutResult(state);
            result = new PageLayoutResult(layoutResult);
            getWidget().onEndPageLayout(result);
        }

        return result;
    }

    private LayoutState layoutText(String text, PdfPageBase currentPage, FloatRect currentBounds,
            LayoutParameters param)
    {
        if(text == null)
        {
            throw new NullPointerException("");
        }
        if(currentPage == null)
        {
            throw new NullPointerException(AbstractTextCodec.reverseXorString(""));
        }
        if(param == null)
        {
            throw new NullPointerException(ErrorMessages13.get(""));
        }

        LayoutState state = new LayoutState();
        state.remainder = text;
        state.page = currentPage;

        currentBounds = adjustBounds(currentPage, currentBounds);

        // A negative height means y lies below the client area. For example, with client height
        // 800, y 820 and height 0, the height becomes -20. Unless the page has pending layout, the
        // text moves to the next page at its top margin, with x, width and height unchanged.
        if(currentBounds.getHeight() < 0 && !currentPage.hasPendingLayout())
        {
            currentPage = getNextPage(currentPage);
            PdfMargins margins = currentPage.getSection().getPageSettings().getMargins();
            state.page = currentPage;
            currentBounds = new FloatRect(currentBounds.getX(), margins.getTop(),
            	currentBounds.getWidth(), currentBounds.getHeight());
        }

        PdfStringLayoutResult result = new PdfStringLayouter().layout(text, getWidget().getFont(),
        	stringFormat, FloatRect.toRectangle2D(currentBounds), FloatSize.fromDimension(currentPage.getClientSize()).getHeight());

        // True when the layouter left no text, either null or empty.
        boolean noRemainder = !(result.getRemainder() != null && result.getRemainder().length() != 0);
        // With Fit_Element on the starting page, text that does not fit completely is not drawn
        // there, so the whole text is carried to the next page.
        boolean fit = param.getLayoutFormat().getBreak() == PdfLayoutBreakType.Fit_Element &&
        	currentPage == param.getPage() && !noRemainder;

        boolean draw = !fit && !result.isEmpty();

        if(draw)
        {
            PdfCanvas canvas = currentPage.getCanvas();
            canvas.drawStringLayout(result, getWidget().getFont(), getWidget().getPen(),
            	getWidget().getBrush(), FloatRect.toRectangle2D(currentBounds), stringFormat);

            // The last line is used both for the last-line bounds and for the indent of the next
            // page.
            LineInfo lastLine = result.getLines()[result.getLineCount()-1];
            state.lastLineBounds = FloatRect.fromRectangle2D(canvas.getLineBounds(result.getLineCount()-1, result,
            	getWidget().getFont(), FloatRect.toRectangle2D(currentBounds), stringFormat));

            state.bounds = computeLineBounds(currentPage, currentBounds, result);
            state.remainder = result.getRemainder();

            // Runs after drawing, so only the next page's layout uses the new indent.
            applyLineIndent(lastLine);
        }

        // An empty layout ends the widget, except with Fit_Element on the starting page, where a
        // further page is tried.
        boolean elementBreak = result.isEmpty() && (param.getLayoutFormat().
			getBreak() != PdfLayoutBreakType.Fit_Element || param.getLayoutFormat().getBreak() ==
				PdfLayoutBreakType.Fit_Element && currentPage != param.getPage());

        // A One_Page layout stops after this pass even if text remains.
        state.finished = noRemainder || elementBreak ||

        	param.getLayoutFormat().getLayout() == PdfLayoutType.One_Page;


        return state;

    }

    private FloatRect computeLineBounds(PdfPageBase currentPage, FloatRect currentBounds,
            PdfStringLayoutResult result)
    {
        if(currentPage == null)
        {
            throw new NullPointerException(ErrorMessages13.get(""));
        }
        if(result == null)
        {
            throw new NullPointerException(AbstractTextCodec.reverseXorString(""));
        }

        FloatSize actualSize = FloatSize.fromDimension(result.getActualSize());

        float x = currentBounds.getX();
        float y = currentBounds.getY();
        // A positive given width is kept. Otherwise the measured width is used, for example 0
        // becomes 120 if the text measures 120. The height always comes from the measured text.
        float width = currentBounds.getWidth() > 0 ? currentBounds.getWidth() : actualSize.getWidth();
        float height = actualSize.getHeight();

        FloatRect transformedBounds = FloatRect.fromRectangle2D(currentPage.getCanvas().getTextBounds(actualSize.toPoint(),
        	currentBounds.getX(), currentBounds.getY(), stringFormat));
        //
        // Without a positive width or height the position is taken from the measured text bounds.
        //
        x = currentBounds.getWidth() <= 0 ? transformedBounds.getX() : x;
        y = currentBounds.getHeight() <= 0 ? transformedBounds.getY() : y;

        // Shift y by the canvas line offset for the measured height within the given height and
        // format.
        y += currentPage.getCanvas().getLineOffset(actualSize.getHeight(), currentBounds.getHeight(), stringFormat);

        return new FloatRect(x, y, width, height);
    }

    private PdfTextLayoutResult createTextLayoutResult(LayoutState state)
    {
        return new PdfTextLayoutResult(state.page, FloatRect.toRectangle2D(state.bounds),
        	state.remainder, FloatRect.toRectangle2D(state.lastLineBounds));
    }

    private FloatRect adjustBounds(PdfPageBase currentPage, FloatRect currentBounds)
    {
        if(currentPage == null)
        {
            throw new NullPointerException(ErrorMessages13.get(""));
        }

        // For example, with client height 800, y 100 and height 0, the height becomes 700.
        FloatSize clientSize = FloatSize.fromDimension(currentPage.getCanvas().getClientSize());

        //
        // Without a positive height the bounds reach to the bottom of the client area.
        //
        currentBounds.setHeight(currentBounds.getHeight() > 0 ? currentBounds.getHeight() :
        	clientSize.getHeight() - currentBounds.getY());

        // The same object that was passed in is returned, now changed.
        return currentBounds;
    }

    private void applyLineIndent(LineInfo lastLine)
    {
        if(stringFormat != null)
        {
            // If the last drawn line ended with a new-line break, the next page starts a new
            // paragraph and gets the widget's original first-line indent; otherwise the indent is
            // 0, so a line that continues on the next page is not indented.
            float indentWidth = (LineType.getLineTypeValue(lastLine.getLineType()) &
            	LineType.New_Line_Break.getValue()) > 0 ?
        			getWidget().getStringFormat().getFirstLineIndent() : 0.0f;
            stringFormat.setFirstLineIndent(indentWidth);
        }
    }
}
