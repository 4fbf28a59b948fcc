package com.aspose.email;

/**
 * A task that makes the text of a client or server response; the text is its result.
 */
abstract class ResponseTask extends CompletableRequest
{
    protected ResponseTask(String name, CompletableRequest owner)
    {
        super(name, owner);
    }

    /**
     * Formats the response text.
     *
     * @return The response text.
     */
    public abstract String toMessage();

    @Override
    void run()
    {
        // The formatted text becomes the result; an exception from toMessage leaves run without
        // one.
        setResult(toMessage());
    }
}
