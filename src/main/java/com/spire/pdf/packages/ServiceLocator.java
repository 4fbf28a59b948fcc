package com.spire.pdf.packages;

// Hidden-string holder: unscramble is a stand-in that returns the empty string.

public class ServiceLocator{

    private static ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance(){
        return INSTANCE;
    }

    private SinkProvider converter = new DefaultConverter();

    public SinkProvider getConverter() {
        return converter;
    }

    public void setConverter(SinkProvider converter) {
        this.converter = converter;
    }

    private InterpreterHandler handler = new InterpreterHandler();

    public void setHandler(InterpreterHandler handler) {
        this.handler = handler;
    }

    public InterpreterHandler getHandler() {
        return handler;
    }

    private ServiceLocator(){

    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }
}
