package com.spire.pdf.packages;

public class ServiceRegistry2 {
    private ParserService parserService;
    private FontService fontService;
    private LayoutService layoutService;
    private RenderService renderService;
    private static ServiceRegistry2 INSTANCE = new ServiceRegistry2();
    private StyleService styleService;

    public ParserService getParserService() {
        if (this.parserService == null)
            this.parserService = new ParserService();
        return this.parserService;
    }

    public RenderService getRenderService() {
        if (this.renderService == null)
            this.renderService = new RenderService();
        return this.renderService;
    }

    public static ServiceRegistry2 getInstance() {
        return INSTANCE;
    }

    public LayoutService getLayoutService() {
        if (this.layoutService == null)
            this.layoutService = new LayoutService();
        return this.layoutService;
    }

    public StyleService getStyleService() {
        if (this.styleService == null)
            this.styleService = new StyleService();
        return this.styleService;
    }

    public FontService getFontService() {
        if (this.fontService == null)
            this.fontService = new FontService();
        return this.fontService;
    }
}
