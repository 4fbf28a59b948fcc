/*
 * Base for a stream interpreter whose constructor creates its stacks, graphics parameters, options
 * and log target, exposed through the Interpreter getters. run asks the subclass for a parser over
 * the input and calls execute once per successful advance, so execute sees the parser positioned
 * on each item in turn. Unsupported operators are recorded in a static table keyed by class and
 * token, so a repeated token is not logged again.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

abstract public class OperatorHandler
        implements Interpreter
{
    private OperatorBase errorHandler;
    public OperandStack2 graphicsStateStack;
    public TextTransform scopeStack;
    public DictionaryStack dictionaryStack;
    public ResourceHolder operandStack;
    public GraphicsParams graphicsParams;
    public InterpreterLog renderContext;
    public ErrorText options;

    private Object lock = new Object();


    @Override
    public OperandStack2 getGraphicsStateStack() {
        return graphicsStateStack;
    }

    @Override
    public TextTransform getScopeStack() {
        return scopeStack;
    }

    @Override
    public ResourceHolder getOperandStack() {
        return operandStack;
    }

    @Override
    public DictionaryStack getDictionaryStack() {
        return dictionaryStack;
    }

    @Override
    public GraphicsParams getGraphicsParams() {
        return graphicsParams;
    }

    @Override
    public InterpreterLog getRenderContext() {
        return renderContext;
    }

    @Override
    public ErrorText getOptions() {
        return options;
    }

    public abstract void execute(OperandReaderBase reader);

    @Override
    public void run(ByteSource2 byteSource) {
        try {
            OperandReaderBase parser = createParser(byteSource);
            while (parser.advance()) {
                execute(parser);
            }
        } catch (Exception e) {
            throw new InterpreterException("Fail to run program", e);
        }
    }

    public abstract OperandReaderBase createParser(ByteSource2 byteSource);

    public OperatorBase getErrorHandler() {
        return errorHandler;
    }
    public OperatorHandler() {
        this(new ErrorText());
    }
    public OperatorHandler(ErrorText options) {
        this.graphicsStateStack = new OperandStack2();
        this.scopeStack = new TextTransform();
        this.dictionaryStack = new DictionaryStack();
        this.operandStack = new ResourceHolder();
        this.graphicsParams = new GraphicsParams();
        this.options = options;
        // The log target comes from the global ServiceLocator handler at construction time, not
        // from options.
        this.renderContext = ServiceLocator.getInstance().getHandler().getRenderContext();
    }

    public void setErrorHandler(OperatorBase errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * Static, so the record of reported operators is shared by every handler instance and
     * subclass.
     */
    public static Hashtable reportedOperators = new Hashtable();

    public void reportUnsupportedOperator(String token) {
        // The key joins the concrete class's canonical name with the token, so each subclass
        // reports the same token separately.
        String lookup = getClass().getCanonicalName() + token;
        if (reportedOperators.containsKey(lookup))
            return;
        // The check is repeated under the lock so that two threads using the same handler cannot
        // both add and log one key.
        synchronized (lock) {
            if (reportedOperators.containsKey(lookup))
                return;
            reportedOperators.addItem(lookup, token);
            renderContext.log(StringFormatter.format("Operator \"{0}\" is not supported.", token));
        }
    }
}
