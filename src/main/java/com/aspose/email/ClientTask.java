package com.aspose.email;

import com.aspose.email.system.exceptions.InvalidOperationException;

/**
 * A request an email client carries out itself, without a command to the server; a task does its work in
 * execute, or in perform where it only sets a result.
 */
abstract class ClientTask extends CompletableRequest
{
    protected ClientTask(String methodName, IConnection connection)
    {
        super(methodName, connection);
    }

    protected ClientTask(String methodName, EmailClient client)
    {
        super(methodName, client);
    }

    /**
     * run always goes through execute, so a task replaces either execute or perform.
     */
    @Override
    void run()
    {
        execute();
    }

    /**
     * Carries the task out; by default by perform.
     */
    void execute()
    {
        perform();
    }

    /**
     * Does the work of a task that does not replace execute.
     */
    void perform()
    {
        // A task that replaces neither execute nor perform fails here, with its class name in the
        // message.
        throw new InvalidOperationException(getClass().getName() + " does no work.");
    }
}
