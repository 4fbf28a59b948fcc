package com.spire.pdf.packages;

/**
 * Runs one request at a time; {@link #complete} has to be called before the next {@link #process}.
 */
public class SignatureSession {
    private final Object lock = new Object(); //used to lock the object
    private ImageDecoderFactory generator; // creates the engine for a request
    private Boolean active; //indicates whether a request is in progress
    private ImageRequest currentRequest; //represents the current request
    private BitmapImage context = null; //passed to the created engines and processors
    private ErrorStrings factory; // creates the processor used to complete a request

    /**
     * Initializes a new instance of the <see cref="SignatureSession"/> class.
     *
     * @param context Passed to the created engines and processors
     */
    public SignatureSession(BitmapImage context) {
        this.active = false;
        this.generator = new ImageDecoderFactory();
        this.factory = new ErrorStrings();
        this.context = context;
    }

    /**
     * Indicates whether a request is in progress.
     */
    public boolean isActive() {
        return this.active;
    }

    private void markInactive()
    {
        this.active = false;
    }

    private void markActive()
    {
        this.active = true;
    }

    /**
     * Starts a request; fails if one is already in progress.
     * @param renderArea The area, cloned into the request
     * @param outputWidth Width passed to the request
     * @param outputHeight Height passed to the request
     * @param deferred Passed to the engine's conversion
     * @return the engine's result
     */
    public FlagValue process(Rect renderArea, int outputWidth, int outputHeight, boolean deferred)
    {
        FlagValue result;
            synchronized (lock)
            {
                if (isActive())
                {
                    throw new InvalidStateException(ResourceStrings.decode(""));
                }

                ImageRequest request = new ImageRequest(renderArea.Clone(), outputWidth, outputHeight);
                FlagConverter engine = createEngine(context, request);
                result = engine.convert(deferred);
                markActive();
                currentRequest = request;
            }

        return result;
    }

    /**
     * Ends the request in progress; fails if none is in progress.
     *
     * @param result Result of the request
     */
    public void complete(FlagValue result)
    {
        if (result == null) {
            throw new ArgumentException2(ResourceStrings.decode(""));
        }

            synchronized (lock)
            {
                    if (!isActive())
                    {
                        throw new ExternalComponentException(ResourceStrings.decode(""));
                    }

                    ImagePainter session = createSession(result);

                    session.reset();
                    markInactive();

            }
    }

    private FlagConverter createEngine(BitmapImage context, ImageRequest currentRequest)
    {
        FlagConverter flagConverter = this.generator.createDecoder(context, currentRequest);
        return flagConverter;
    }

    private ImagePainter createSession(FlagValue result)
    {
        return factory.createPainter(context, currentRequest, result);
    }
}
