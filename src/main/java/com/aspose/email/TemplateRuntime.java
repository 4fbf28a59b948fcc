package com.aspose.email;

import com.aspose.email.internal.numerics.StringComparers;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.TypeDescriptor;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.io.LogWriter;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.reflection.FieldInfo;
import com.aspose.email.internal.reflection.MethodInfo;
import com.aspose.email.internal.reflection.PropertyInfo;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Iterator;
import java.util.Objects;

/**
 * Evaluates template nodes and writes the results to a writer.
 */
class TemplateRuntime
{
    /// <summary>
    /// This data member controls the reporting of errors. When it is true, errors are not written to the output. The default value is false.
    /// </summary>
    private boolean suppressErrors;

    /**
     * Routine names are matched with the key comparer from StringComparers. Callers register
     * routines through getRoutines.
     */
    private final Dictionary<String, TemplateRoutine> routines = new Dictionary<>(StringComparers.getKeyComparer());
    private final VariableScope variables = new VariableScope();
    /**
     * Set each time evaluate is entered and not restored on return. A runtime error is reported at
     * its line and position.
     */
    private Property currentNode;

    final Dictionary<String, TemplateRoutine> getRoutines()
    {
        return routines;
    }

    /// <summary>
    /// Clears the defined variables.
    /// </summary>
    final void clearVariables()
    {
        variables.clear();
    }

    /// <summary>
    /// Defines a new variable in this scope
    /// </summary>
    /// <param name="key">The name of the variable</param>
    /// <param name="value">The value of the variable</param>
    final void setVariable(String key, Object value)
    {
        variables.define(key, value);
    }

    /// <summary>
    /// Looks up this variable.
    /// </summary>
    /// <param name="key">The identifier of the variable.</param>
    /// <returns>The value of the variable, or a formatted text if it is not defined.</returns>
    final Object getVariable(String key)
    {
        // An undefined variable does not fail. A formatted text naming it is returned and written
        // in its place.
        return variables.isDefined(key) ? variables.lookup(key) :
            StringHelper.format(StringResources.decode(new byte[]{}), new Object[]{key});
    }

    /// <summary>
    /// Renders a list of nodes.
    /// </summary>
    /// <param name="output">The LogWriter to store the message.</param>
    /// <param name="nodes">The nodes to render.</param>
    final void writeNodes(LogWriter output, PairList nodes)
    {
        // Nodes are written in list order. Expression errors are written inline by evaluate, so
        // the later nodes still render.
        Iterator iterator = nodes.iterator();
        while (iterator.hasNext())
        {
            writeNode(output, (IntPair) iterator.next());
        }
    }

    /// <summary>
    /// Renders a single node.
    /// </summary>
    /// <param name="output">The LogWriter to store the message.</param>
    /// <param name="node">The node to render.</param>
    protected final void writeNode(LogWriter output, IntPair node)
    {
        DataNode dataNode;
        // A node of any other kind is skipped and writes nothing.
        if ((dataNode = Operators.as(node, DataNode.class)) != null)
        {
            writeValue(output, dataNode.getText());
        }
        else if (Operators.is(node, Property.class))
        {
            writeExpression(output, (Property)node);
        }
        else if (Operators.is(node, ReferenceGroup.class))
        {
            writeConditional(output, (ReferenceGroup)node);
        }
        else if (Operators.is(node, ContainerNode.class))
        {
            writeNodes(output, ((ContainerNode)node).getChildren());
        }
    }

    /// <summary>
    /// Renders an expression out to the output stream.
    /// </summary>
    /// <param name="output">The LogWriter to store the message.</param>
    /// <param name="expression">The expression variable.</param>
    protected final void writeExpression(LogWriter output, Property expression)
    {
        writeValue(output, evaluate(output, expression));
    }

    /// <summary>
    /// Converts the expression into a value.
    /// </summary>
    /// <param name="output">The LogWriter to store the message.</param>
    /// <param name="node">The expression to evaluate.</param>
    /// <returns>The resulting value</returns>
    final Object evaluate(LogWriter output, Property node)
    {
        // Recorded before evaluation so the RuntimeException handler below can give a position.
        TemplateRuntime.this.currentNode = node;
        try
        {
            NamedNode namedNode;
            VariableNode variableNode;
            ImapNamedPart prop;
            MethodCallNode methodCall;
            IndexedRange numberNode;
            DoubleValue numericConstantNode;
            RoutineCallNode routineNode;
            NodeCollection collection;

            if ((namedNode = Operators.as(node, NamedNode.class)) != null)
            {
                return namedNode.getName();
            }
            if ((variableNode = Operators.as(node, VariableNode.class)) != null)
            {
                return getVariable(variableNode.getVariableName());
            }
            if ((prop = Operators.as(node, ImapNamedPart.class)) != null)
            {
                // The parent expression is evaluated first, and then the member is read from its
                // value.
                return getProperty(evaluate(output, prop.getParent()), prop.getLabel());
            }
            if ((methodCall = Operators.as(node, MethodCallNode.class)) != null)
            {
                // The target is evaluated before the arguments, and the arguments are evaluated
                // left to right.
                return invokeMethod(
                    evaluate(output, methodCall.getTarget()),
                    methodCall.getMethodName(),
                    evaluateArguments(output, methodCall.getArguments()));
            }
            if ((numberNode = Operators.as(node, IndexedRange.class)) != null)
            {
                return Operators.box(numberNode.getIndex());
            }
            if ((numericConstantNode = Operators.as(node, DoubleValue.class)) != null)
            {
                return Operators.box(numericConstantNode.getValue());
            }
            if ((routineNode = Operators.as(node, RoutineCallNode.class)) != null)
            {
                RoutineCallNode routine = (RoutineCallNode)node;
                // Calling an unregistered routine is a template error. It is written with the
                // call's position, and the result is null.
                if (!routines.containsKey(routine.getRoutineName()))
                {
                    String s = StringHelper.format(StringResources.decode(new byte[]{}), new Object[]{routineNode.getRoutineName()});
                    throw new TemplateException(s, routineNode.getLine(), routineNode.getPosition());
                }
                return routines.get_Item(routineNode.getRoutineName()).invoke(evaluateArguments(output, routineNode.getArguments()));
            }
            if ((collection = Operators.as(node, NodeCollection.class)) != null)
            {
                TextBuilder buffer = new TextBuilder();
                Iterator iterator = collection.getItems().iterator();
                while (iterator.hasNext())
                {
                    buffer.append(evaluate(output, (Property) iterator.next()));
                }
                return buffer.toString();
            }
            if (Operators.is(node, NodePair.class))
            {
                return evaluateOperator(output, Operators.as(node, NodePair.class));
            }
            if (Operators.is(node, Span.class))
            {
                return evaluateIndex(output, Operators.as(node, Span.class));
            }
            // Any other node type is a template error that names the type.
            throw new TemplateException(StringHelper.concat(new String[]{
                StringResources.decode(new byte[]{}),
                ObjectEquality.getType(node).getName()}),
                node.getLine(),
                node.getPosition());
        }
        catch (TemplateException ex)
        {
            // Errors are written to the output instead of being thrown. The expression then
            // evaluates to null, which writeValue renders as its null text.
            writeError(output, ex);
            return null;
        }
        catch (RuntimeException ex)
        {
            // Other failures, such as InvalidOperationException from getProperty or invokeMethod,
            // are wrapped with the position of currentNode.
            writeError(output, new TemplateException(ex.getMessage(), currentNode.getLine(), currentNode.getPosition()));
            return null;
        }
    }

    /// <summary>
    /// Returns the item requested from an array.
    /// </summary>
    /// <param name="output">The LogWriter to store the message.</param>
    /// <param name="indexNode">The index node containing an array and an index.</param>
    /// <returns>The object at the requested index.</returns>
    protected final Object evaluateIndex(LogWriter output, Span indexNode)
    {
        Object indexedObject = evaluate(output, indexNode.getLeft());
        Object indexHandle = evaluate(output, indexNode.getRight());
        Array array;

        // Arrays are indexed directly and need an Integer index. Any other value is indexed
        // through a method call, with the index as its one argument.
        if ((array = Operators.as(indexedObject, Array.class)) != null)
        {
            if (Operators.is(indexHandle, Integer.class))
            {
                return array.getValue(Operators.unbox(indexHandle, int.class).intValue());
            }
            // A non-Integer index on an array is a template error.
            throw new TemplateException(StringResources.decode(new byte[]{}), indexNode.getLine(), indexNode.getPosition());
        }
        return invokeMethod(indexedObject, StringResources.decode(new byte[]{}), new Object[]{indexHandle});
    }

    /// <summary>
    /// Returns the result of performing the operation.
    /// </summary>
    /// <param name="output">The LogWriter to store the message.</param>
    /// <param name="operator">The operator node</param>
    /// <returns>The result of performing this operation.</returns>
    protected final Object evaluateOperator(LogWriter output, NodePair operator)
    {
        Object evaluatedStart, evaluatedEnd;
        Comparable start, end;

        // Codes 19 to 26 are the operators handled here. Any other code is a template error.
        switch (operator.getCount())
        {
            // Or and and short-circuit: the second operand is evaluated only when the first does
            // not decide the result.
            case 19: // logical or
                if (BooleanConverter.toBoolean(evaluate(output, operator.getFirst())))
                {
                    return Operators.box(true);
                }
                return Operators.box(BooleanConverter.toBoolean(evaluate(output, operator.getSecond())));
            case 20: // logical and
                if (!BooleanConverter.toBoolean(evaluate(output, operator.getFirst())))
                {
                    return Operators.box(false);
                }
                return Operators.box(BooleanConverter.toBoolean(evaluate(output, operator.getSecond())));
            case 21: // equal
                // Objects.equals treats two nulls as equal. A boxed Integer is not equal to a
                // boxed Double of the same value.
                return Operators.box(Objects.equals(evaluate(output, operator.getFirst()), evaluate(output, operator.getSecond())));
            case 22: // not equal
                return Operators.box(!Objects.equals(evaluate(output, operator.getFirst()), evaluate(output, operator.getSecond())));
            case 23: // less than
                evaluatedStart = evaluate(output, operator.getFirst());
                evaluatedEnd = evaluate(output, operator.getSecond());
                // An ordering needs both values to be Comparable. If either is null or not
                // Comparable, the result is false. Comparing mismatched types can throw
                // ClassCastException, which evaluate reports as an error.
                start = Operators.as(evaluatedStart, Comparable.class);
                end = Operators.as(evaluatedEnd, Comparable.class);
                if (start != null && end != null)
                {
                    return Operators.box(start.compareTo(end) < 0);
                }
                return Operators.box(false);
            case 24: // greater than
                evaluatedStart = evaluate(output, operator.getFirst());
                evaluatedEnd = evaluate(output, operator.getSecond());
                start = Operators.as(evaluatedStart, Comparable.class);
                end = Operators.as(evaluatedEnd, Comparable.class);
                if (start != null && end != null)
                {
                    return Operators.box(start.compareTo(end) > 0);
                }
                return Operators.box(false);
            case 25: // less than or equal
                evaluatedStart = evaluate(output, operator.getFirst());
                evaluatedEnd = evaluate(output, operator.getSecond());
                start = Operators.as(evaluatedStart, Comparable.class);
                end = Operators.as(evaluatedEnd, Comparable.class);
                if (start != null && end != null)
                {
                    return Operators.box(start.compareTo(end) <= 0);
                }
                return Operators.box(false);
            case 26: // greater than or equal
                evaluatedStart = evaluate(output, operator.getFirst());
                evaluatedEnd = evaluate(output, operator.getSecond());
                start = Operators.as(evaluatedStart, Comparable.class);
                end = Operators.as(evaluatedEnd, Comparable.class);
                if (start != null && end != null)
                {
                    return Operators.box(start.compareTo(end) >= 0);
                }
                return Operators.box(false);
            default:
                throw new TemplateException(StringHelper.concat(new String[]{}),
                    operator.getLine(),
                    operator.getPosition());
        }
    }

    /// <summary>
    /// Returns an array of evaluated arguments.
    /// </summary>
    /// <param name="output">The LogWriter to store the message.</param>
    /// <param name="expressions">The expressions to evaluate.</param>
    /// <returns>The evaluated expressions.</returns>
    protected final Object[] evaluateArguments(LogWriter output, Property[] expressions)
    {
        // Arguments are evaluated in order. A failing argument is passed as null after its error
        // has been written.
        Object[] values = new Object[expressions.length];
        for (int i = 0; i < values.length; i++)
        {
            values[i] = evaluate(output, expressions[i]);
        }
        return values;
    }

    /// <summary>
    /// Returns the property's value.
    /// </summary>
    /// <param name="parent">The parent to check for named properties.</param>
    /// <param name="propertyName">The property to find.</param>
    /// <returns>The object the property refers to.</returns>
    protected static Object getProperty(Object parent, String propertyName)
    {
        ResultHolder wrapper;
        // A ResultHolder stands for a type: its members are read with a null target from the held
        // type descriptor. Any other value is read through its own runtime type.
        if (Operators.is(parent, ResultHolder.class))
        {
            wrapper = Operators.as(parent, ResultHolder.class);
            TypeDescriptor type = wrapper.getResult();
            PropertyInfo property;
            FieldInfo field;
            // Properties are looked up before fields. A name that matches neither throws
            // InvalidOperationException, which evaluate writes as an error.
            if ((property = type.getProperty(propertyName, 4121)) != null)
            {
                return property.getValue(null, null);
            }
            else if ((field = type.getField(propertyName, 1049)) != null)
            {
                return field.getValue(null);
            }
            else
            {
                throw new InvalidOperationException(StringHelper.concat(new String[]{
                    StringResources.decode(new byte[]{}),
                    propertyName,
                    StringResources.decode(new byte[]{}),
                    type.getName(),
                    "'"}));
            }
        }
        PropertyInfo prop;
        FieldInfo fld;
        if ((prop = ObjectEquality.getType(parent).getProperty(propertyName, 4117)) != null)
        {
            return prop.getValue(parent, null);
        }
        else if ((fld = ObjectEquality.getType(parent).getField(propertyName, 1045)) != null)
        {
            return fld.getValue(parent);
        }
        else
        {
            throw new InvalidOperationException(StringHelper.concat(new String[]{
                StringResources.decode(new byte[]{}),
                propertyName,
                StringResources.decode(new byte[]{}),
                ObjectEquality.getType(parent).getName(),
                "'"}));
        }
    }

    /// <summary>
    /// Returns the result of performing the method call.
    /// </summary>
    /// <param name="parent">The object which the method call will pass through.</param>
    /// <param name="methodName">The name of the method to call.</param>
    /// <param name="args">The arguments to pass.</param>
    /// <returns>The result of the call.</returns>
    static Object invokeMethod(Object parent, String methodName, Object[] args)
    {
        // The runtime type of each argument selects the overload.
        TypeDescriptor[] types = new TypeDescriptor[args.length];
        for (int i = 0; i < args.length; i++)
        {
            types[i] = ObjectEquality.getType(args[i]);
        }
        ResultHolder wrapper;
        // For a ResultHolder the method is invoked with a null target, and otherwise on the parent
        // itself. If no method matches, InvalidOperationException is thrown.
        if (Operators.is(parent, ResultHolder.class))
        {
            wrapper = (ResultHolder)parent;
            TypeDescriptor type = wrapper.getResult();
            MethodInfo method = type.getMethod(methodName, 25,
                null, types, null);
            if (method == null)
            {
                throw new InvalidOperationException(StringHelper.format(StringResources.decode(new byte[]{}),
                    new Object[]{methodName, type.getName()}));
            }
            return method.invoke(null, args);
        }
        else
        {
            MethodInfo method = ObjectEquality.getType(parent).getMethod(methodName, 21,
                null, types, null);
            if (method == null)
            {
                throw new InvalidOperationException(StringHelper.format(
                    StringResources.decode(new byte[]{}),
                    new Object[]{methodName, ObjectEquality.getType(parent).getName()}));
            }
            return method.invoke(parent, args);
        }
    }

    /// <summary>
    /// Renders the branch chosen by the condition.
    /// </summary>
    /// <param name="output">The LogWriter to store the message.</param>
    /// <param name="conditional">The condition to evaluate.</param>
    protected final void writeConditional(LogWriter output, ReferenceGroup conditional)
    {
        boolean result;
        try
        {
            // evaluate catches its own errors and returns null. This handler covers an exception
            // while the value is converted; it writes an error and renders neither branch.
            result = BooleanConverter.toBoolean(evaluate(output, conditional.getCondition()));
        }
        catch (RuntimeException exception)
        {
            writeErrorDetails(output, StringHelper.concat(new String[]{}), conditional.getLine(), conditional.getPosition());
            return;
        }

        if (result)
        {
            writeNode(output, conditional.getThenBranch());
        }
        else
        {
            writeNode(output, conditional.getElseBranch());
        }
    }

    /// <summary>
    /// Writes the value to the stream for viewing.
    /// </summary>
    /// <param name="output">The LogWriter to store the message.</param>
    /// <param name="value">The value to store.</param>
    static void writeValue(LogWriter output, Object value)
    {
        // Null, including the result of a failed expression, is written as the resource text
        // rather than skipped.
        if (value == null)
        {
            output.write(StringResources.decode(new byte[]{}));
            return;
        }
        output.write(value);
    }

    private void writeError(LogWriter output, com.aspose.email.system.exceptions.Exception exception)
    {
        TemplateException exceptionValue = Operators.as(exception, TemplateException.class);
        if (exceptionValue != null)
        {
            writeErrorDetails(output, exceptionValue.getMessage(), exceptionValue.getLine(), exceptionValue.getPosition());
        }
        else
        {
            // An exception other than TemplateException carries no node, so 0, 0 is reported.
            writeErrorDetails(output, exception.getMessage(), 0, 0);
        }
    }

    private void writeErrorDetails(LogWriter output, String message, int line, int position)
    {
        // With suppressErrors set, nothing is written, but the failed expression still yields
        // null.
        if (!suppressErrors)
        {
            output.write(StringResources.decode(new byte[]{}),
                Operators.box(line),
                Operators.box(position),
                message);
        }
    }
}
