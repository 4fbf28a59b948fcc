package com.spire.pdf.packages;

/**
 * Gives the font engine. Callers ask for it under several names (font factory, font manager,
 * engine); each gives a {@link FontEngine}.
 */
public final class FontEngineFactory {

    private static final FontEngineFactory INSTANCE = new FontEngineFactory();

    private FontEngineFactory() {
    }

    public static FontEngineFactory getInstance() {
        return INSTANCE;
    }

    public static FontEngineFactory getDefault() {
        return INSTANCE;
    }

    /**
     * Every call makes a new engine, and the three getters below call this too, so no engine is
     * ever shared or cached here.
     */
    public FontEngine createEngine() {
        return new FontEngine();
    }

    public FontEngine getEngine() {
        return createEngine();
    }

    public FontEngine getFontFactory() {
        return createEngine();
    }

    public FontEngine getFontManager() {
        return createEngine();
    }
}
