/*
 * Represents an XPath function call and either builds a dedicated expression class or resolves the
 * function at evaluation time. create() sends names with no namespace through typeTable and falls
 * back to a generic FunctionCall for other names. The constructor registers the arguments list
 * with FunctionArguments, which is expected to fill it. evaluate() collects each argument's type
 * and asks the context's resolver for a matching evaluator if that resolver is a FunctionLibrary.
 * It then evaluates each argument to the type the evaluator requests and invokes it with the
 * current node.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class FunctionCall extends XPathValue
{
  /**
   * Filled through FunctionArguments.registerArguments in the constructor, and it stays empty when
   * that object is null.
   */
  public ArrayList arguments = new ArrayList();
  public QualifiedName definition;
  /**
   * True only when a ValueResolver re-parsed the name, and it selects resolveFunction over
   * lookupFunction during evaluation.
   */
  public boolean converted = false;
  // Index of the built-in function names handled by dedicated classes in create().
  private static final StringIndex typeTable = new StringIndex("", CommonAttributes.decodeName(""), VerticalTextTypes.decodeString(""), "", CommonAttributes.decodeName(""), VerticalTextTypes.decodeString(""), "", CommonAttributes.decodeName(""), VerticalTextTypes.decodeString(""), CommonAttributes.decodeName(""), VerticalTextTypes.decodeString(""), CommonAttributes.decodeName(""), VerticalTextTypes.decodeString(""), CommonAttributes.decodeName(""), VerticalTextTypes.decodeString(""), CommonAttributes.decodeName(""), VerticalTextTypes.decodeString(""), CommonAttributes.decodeName(""), "not", "", VerticalTextTypes.decodeString(""), "", "", CommonAttributes.decodeName(""), VerticalTextTypes.decodeString(""), CommonAttributes.decodeName(""), "");

  @Override
  public Object evaluate(EvaluationContext evaluationContext)
  {
    // Types are gathered before lookup so the library can choose an overload that matches the
    // argument types.
    int[] types = this.collectArgumentTypes(evaluationContext);
    XPathEvaluator evaluator = null;

    FunctionLibrary prefixResolver = null;
    INamespaceResolver rawResolver = evaluationContext.getResolver();
    // A resolver that is not a FunctionLibrary leaves evaluator null, which always ends in the
    // exception below.
    if (rawResolver instanceof FunctionLibrary) {
      prefixResolver = (FunctionLibrary)rawResolver;
    }
    if (prefixResolver != null) {
      if (this.converted) {
        evaluator = prefixResolver.resolveFunction(this.definition, types);
      }
      else {
        evaluator = prefixResolver.lookupFunction(this.definition.getNamespaceUri(), this.definition.getLocalPart(), types);
      }
    }

    if (evaluator == null) {
      throw new XPathException(StringHelper.concatAll(VerticalTextTypes.decodeString(""), this.definition.toString(), CommonAttributes.decodeName("")));
    }

    // When getKind returns 0, no argument is evaluated and the evaluator gets an array of nulls of
    // the same length.
    Object[] arguments = new Object[this.arguments.size()];
    if (evaluator.getKind() != 0) {
      int[] offsets = evaluator.getOffsets();

      for (int i = 0; i < this.arguments.size(); i++) {
        // Arguments beyond the declared list reuse the last declared type.
        int nodeType = 5;
        // Without offsets, every argument is evaluated as type 5, and with offsets {1, 2} and
        // three arguments the types are 1, 2 and 2.
        if (offsets != null) {
          nodeType = i < offsets.length ? offsets[i] : offsets[offsets.length - 1];
        }

        arguments[i] = ((XPathValue)this.arguments.get_Item(i)).evaluateAs(evaluationContext, nodeType);
      }
    }

    // The library and the current context node are passed along with the already converted
    // arguments.
    return evaluator.evaluate(prefixResolver, arguments, evaluationContext.getCurrent());
  }

  public static XPathValue create(QualifiedName definition, FunctionArguments context, ValueResolver resolver)
  {
    // Only unqualified names can map to a dedicated class, and a name with a namespace always
    // becomes a generic call.
    if (definition.getNamespaceUri() == null || "".equals(definition.getNamespaceUri())) {
      // The name's position in typeTable picks the class, and any index outside 0 to 26 falls
      // through to the generic call.
      switch (typeTable.indexOf(definition.getLocalPart())) {
      case 0:
        return new NodeSetValue(context);
      case 1:
        return new PositionFunction(context);
      case 2:
        return new NodeCountFunction(context);
      case 3:
        return new IdFunction(context);
      case 4:
        return new VariableValue(context);
      case 5:
        return new NamespaceNodeIterator(context);
      case 6:
        return new NameEnumerator(context);
      case 7:
        return new UnionExpression(context);
      case 8:
        return new FilterExpression(context);
      case 9:
        return new PathExpression(context);
      case 10:
        return new BinaryExpression2(context);
      case 11:
        return new NegateExpression(context);
      case 12:
        return new SubstringAfterFunction(context);
      case 13:
        return new SubstringFunction(context);
      case 14:
        return new ConcatFunction(context);
      case 15:
        return new ContainsFunction(context);
      case 16:
        return new CountFunction(context);
      case 17:
        return new NameFunction(context);
      case 18:
        return new LocalNameFunction(context);
      case 19:
        return new ResolvingValue(context);
      case 20:
        return new StartsWithFunction(context);
      case 21:
        return new LangAttributeMatcher(context);
      case 22:
        return new WrapperNode(context);
      case 23:
        return new TranslateFunction(context);
      case 24:
        return new FloorExpression(context);
      case 25:
        return new CeilingExpression(context);
      case 26:
        return new RoundedNumber(context);
      default:
        return new FunctionCall(definition, context, resolver);
      }
    }

    return new FunctionCall(definition, context, resolver);
  }

  public FunctionCall(QualifiedName definition, FunctionArguments context, ValueResolver resolver)
  {
    // The name is rebuilt from its string form through the resolver, so the stored definition may
    // differ from the one passed in.
    if (resolver != null)
    {
      definition = resolver.parseName(definition.toString());
      this.converted = true;
    }
    this.definition = definition;
    if (context != null)
      context.registerArguments(this.arguments);
  }

  @Override
  public boolean isLiteral()
  {
    // The result depends on runtime evaluation, so a call is never treated as a constant.
    return false;
  }

  @Override
  public int getType()
  {
    // Reports type 5 whatever the function returns, and the same value serves as the default
    // argument type in evaluate.
    return 5;
  }

  @Override
  public int getTypeFor(EvaluationContext evaluationContext)
  {
    return 5;
  }

  private int[] collectArgumentTypes(EvaluationContext evaluationContext)
  {
    int[] types = new int[this.arguments.size()];
    for (int i = 0; i < this.arguments.size(); i++) {
      types[i] = ((XPathValue)this.arguments.get_Item(i)).getTypeFor(evaluationContext);
    }
    return types;
  }

  @Override
  public String toString()
  {
    String argumentString = "";

    for (int i = 0; i < this.arguments.size(); i++) {
      XPathValue argument = (XPathValue)this.arguments.get_Item(i);

      // The separator is added only before the second and later arguments, so for arguments a and
      // b the text is a, separator, b.
      argumentString = !"".equals(argumentString) ? StringHelper.concatStrings(argumentString, VerticalTextTypes.decodeString("")) : argumentString;
      argumentString = StringHelper.concatStrings(argumentString, argument.toString());
    }

    // Produces the function name followed by the argument text in parentheses.
    return StringHelper.joinObjects(this.definition.toString(), '(', argumentString, ')');
  }
}
