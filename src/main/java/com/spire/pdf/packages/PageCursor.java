package com.spire.pdf.packages;

/**
 * Holds the state of a cursor over one chart page: the page, its number, parse context, result
 * sink, three data holders and flags, plus a single ReaderSettings target. The cursor keeps at
 * most one item. reset gives that item a number formatter built from a name, using the page's
 * series name when the page has exactly one chart with one series.
 */
public class PageCursor implements PdfCursor{
    private ChartPlotter page;
    public ChartPlotter getPage()  {
        return page;
    }

    public void setPage(ChartPlotter value) {
        page = value;
    }

    private int pageNumber;
    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int value) {
        pageNumber = value;
    }

    private ParseContext2 context;
    public ParseContext2 getContext() {
        return context;
    }

    public void setContext(ParseContext2 value) {
        context = value;
    }

    private ResultSink resultSink;
    public ResultSink getResultSink() {
        return resultSink;
    }

    public void setResultSink(ResultSink value) {
        resultSink = value;
    }

    private boolean enabled;
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    private boolean finished;
    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean value) {
        finished = value;
    }

    private ChartDataHolder primaryList;
    public ChartDataHolder getPrimaryList() {
        return primaryList;
    }

    public void setPrimaryList(ChartDataHolder value) {
        primaryList = value;
    }

    private ChartDataHolder secondaryList;
    public ChartDataHolder getSecondaryList() {
        return secondaryList;
    }

    public void setSecondaryList(ChartDataHolder value) {
        secondaryList = value;
    }

    private ChartDataHolder items;
    public ChartDataHolder getItems() {
        // Created on first read, so this getter never returns null, even after setItems(null).
        if (items == null) {
            items = new ChartDataHolder();
        }
        return items;
    }

    public void setItems(ChartDataHolder value) {
        items = value;
    }

    private ObjectStore handler;
    public ObjectStore getHandler() {
        return handler;
    }

    public void setHandler(ObjectStore value) {
        handler = value;
    }

    @Override
    public void reset() {
        // Only a current item without a handler gets one. A handler already set is kept, and with
        // no current item nothing happens.
        if (getCurrent()!=null&&getCurrent().getHandler()==null){
            String name= ResourceStrings.decode("");
            // The series name replaces the default only when the page holds exactly one chart with
            // exactly one series. setPage must have been called before this point.
            if(getPage().getCharts().size()==1){
                Chart chart=(Chart)getPage().getCharts().get(0);
                if(chart.getSeries().size()==1){
                    ChartSeries serie=(ChartSeries)chart.getSeries().get(0);
                    name=serie.getName();
                }
            }
            getCurrent().setHandler(NumberFormatter2.fromText(name));
        }
    }

    @Override
    public boolean isEmpty() {
        // Reports empty, and a count of zero, whatever target holds.
        return true;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public ReaderSettings getCurrent() {
        return target;
    }

    @Override
    public void addItem(ReaderSettings value) {
        // Replaces any earlier target, so only the last added item is current.
        target=value;
    }

    private boolean active;
    @Override
    public boolean isOpen() {
       // Open state is simply the active flag set through setActive.
       return isActive();
    }

    public boolean isActive(){
        return active;
    }
    public void setActive(boolean value){
        active=value;
    }

    private ReaderSettings target;
}
