/*
 * Reads an identity-constraint selector element into an object holding its xpath text, id and
 * namespace prefixes, and on compile parses that xpath into an array of IdentityRule paths built
 * from RuleStep entries. compile fills the namespace map if readFrom left it null, resets
 * currentStep, then runs parseLocationPath and parseStep, which call each other recursively across
 * '/' and '|'. Parse errors set currentStep to null, which callers test after recursing. getSteps
 * returns null until compile has run.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Xml.XmlAttributeAttribute;

/**
 * An xpath selector of an identity constraint.
 */
public class XPathExpression extends AnnotationElement
{
	
	/** Prefixes that are not copied into the namespace map. */
	private static final StringIndex RESERVED_PREFIXES = new StringIndex("xml", "");
	
	/** The xpath. */
	private String xpath;
	
	/** The namespace map. */
	private NodeEventHandler namespaceMap;
	
	/** The attribute seen. */
	public boolean attributeSeen;
	
	/** The current step. */
	private IdentityRule currentStep;
	
	/** The steps. */
	private IdentityRule[] steps;
	
	/**
	 * Reads an xpath element from the reader.
	 *
	 * @param reader the reader
	 * @param parent the parent
	 * @param idProperty the expected element name
	 * @return the xpath expression
	 */
	public static XPathExpression readFrom(DelegatingXmlReader reader, ParentNode parent,String idProperty)
	{
		XPathExpression expr = new XPathExpression();
		reader.moveToElement();
		// Only an element whose local name matches idProperty and whose prefix passes the check is
		// parsed; anything else falls to the error at the end, is skipped and yields null.
		if ((("".equals(reader.getPrefix()))) && ((StringHelper.sameOrEqual(reader.getLocalName(), idProperty))))
		{
			expr.setLineNumber(reader.getLineNumber());
			expr.setLinePosition(reader.getLinePosition());
			expr.setSourceUri(reader.getBaseURI());
			// The reader's parser context, when present, supplies the in-scope prefixes that xpath
			// steps resolve later.
			NodeEventHandler xml = ParserContexts.getSettings(reader.getDelegate()).getContext();
			if (xml != null)
			{
				expr.namespaceMap = new NodeEventHandler(reader.getNameTable());
				IEnumerator it = xml.iterator();
				while (it.hasNext())
				{
					Object next = it.next();
					String ns = next instanceof String ? (String) next : null;
					// Prefixes found at index 0 or 1 of RESERVED_PREFIXES are left out; every
					// other prefix is copied with its namespace URI.
					int index = RESERVED_PREFIXES.indexOf(ns);
					switch (index)
					{
					case 0:
						break;
					case 1:
						break;
					default:
						expr.namespaceMap.put(ns, xml.get(ns, false));
						break;
					}
				}
			}
			// One recognised attribute name sets the id and another the xpath text; attributes
			// passing the prefix test are reported as errors, and the rest are kept as unhandled
			// attributes.
			while (reader.moveToNextAttribute())
			{
				if ("".equals(reader.getName()))
				{
					expr.setId(reader.getValue());
				}
				else if (VerticalRange.unscrambleLabel("").equals(reader.getName()))
				{
					expr.xpath = reader.getValue();
				}
				else if ((("".equals(reader.getPrefix())) && (!("".equals(reader.getName()))))||(("".equals(reader.getPrefix()))))
				{
					error(parent, StringHelper.concatAll(reader.getName(),StringTableUtil.message(""),idProperty), null);
				}
				else
				{
					Config.addUnhandledAttribute(reader,expr);
				}
			}
			reader.moveToElement();
			if (reader.isEmptyElement())
			{
				return expr;
			}
			else
			{
				// state 1 means no annotation has been read yet; after the first annotation child
				// it becomes 2, so a second one falls through to reportError.
				int state = 1;
				while (reader.atEmptyNamespace())
				{
					// 15 is the end element node type
					if (reader.getNodeType() == 15)
					{
						// A closing tag with a different local name is reported, but the partly
						// built expression is still returned.
						if (!StringHelper.sameOrEqual(reader.getLocalName(), idProperty))
						{
						 	error(parent, StringHelper.concatAll(VerticalRange.unscrambleLabel(""),reader.getName()), null);
						 	return expr;
						}
						return expr;
					}
					if ((state <= 1) && ("".equals(reader.getLocalName())))
					{
						state = 2;
						SchemaAnnotation annotation = SchemaAnnotation.parseAnnotation(reader, parent);
						if (annotation != null)
						{
                            expr.setAnnotation(annotation);
						}
						continue;
					}
					reader.reportError();
				}
				return expr;
			}
		}
		error(parent, StringHelper.concatAll(StringTableUtil.message(""),reader.getName()), null);
		reader.skipElement();
			return null;
	}
	
	/**
	 * Returns the first index at or after i that is not space, tab, CR or LF, or s.length() if
	 * there is none; for "  a" with i 0 it returns 2.
	 */
	private int skipWhitespace(String s, int i) {
	    boolean isWs = true;
	    while (isWs && s.length() > i) {
	        switch (s.charAt(i)) {
	            case ' ':
	            case '\t':
	            case '\r':
	            case '\n':
	                i++;
	                break;
	            default:
	                isWs = false;
	        }
	    }
	    return i;
	}
	/**
	 * Parses one step at i and appends it to steps, then on '/' recurses with the same list, or on
	 * '|' closes the current path and starts another.
	 */
	private void parseStep(String s, int i, ArrayList steps, ArrayList paths, ParentNode parent,CompilationContext context) {
	    i = skipWhitespace (s, i);
	    // Input ending where a step should begin, such as after a trailing '/', is an error.
	    if (s.length() == i) {
	    	error(parent,StringTableUtil.message(""));
	        return;
	    }
	    RuleStep step = new RuleStep();
	    char c = s.charAt(i);
	    switch (c) {
	    case '.':
	        step.isSelf = true;
	        i++;
	        break;
	    case '*':
	        step.anyName = true;
	        i++;
	        break;
	    case '@':
	        if (attributeSeen) {
	            error(parent,VerticalRange.unscrambleLabel(""));
	            currentStep = null;
	            return;
	        }
	        step.isAttribute = true;
	        i++;
	        i = skipWhitespace (s, i);
	        // '@*' selects any attribute; otherwise the '@' case falls through to read the
	        // attribute's name.
	        if (s.length() > i && s.charAt(i) == '*') {
	            i++;
	            step.anyName = true;
	            break;
	        }
	        // fall through
	    default:
	        // When c is 'c' and the keyword test at i succeeds, five characters are consumed; an
	        // axis prefix needs '::' next, '::*' meaning any name, and without '::' i is restored
	        // so the text is read as a plain name.
	        if (c == 'c' && s.length() > i + 5 && StringHelper.indexOf(s, "", i, 5) == i) {
	            int oldi = i;
	            i += 5;
	            i = skipWhitespace (s, i);
	            if (s.length() > i && s.charAt(i) == ':' && s.charAt(i + 1) == ':') {
	                if (s.length() > i + 2 && s.charAt(i + 2) == '*') {
	                    i += 3;
	                    step.anyName = true;
	                    break;
	                }
	                i += 2;
	                i = skipWhitespace (s, i);
	            } else {
	                i = oldi;
	            }
	        }
	        // The same check for a nine-character keyword starting with 'a', which after '::'
	        // marks an attribute step and is refused while attributeSeen is set.
	        if (c == 'a' && s.length() > i + 9 && StringHelper.indexOf(s, "", i, 9) == i) {
	            int oldi = i;
	            i += 9;
	            i = skipWhitespace (s, i);
	            if (s.length() > i && s.charAt(i) == ':' && s.charAt(i + 1) == ':') {
	                if (attributeSeen) {
	                    error(parent,StringTableUtil.message(""));
	                    currentStep = null;
	                    return;
	                }
	                i += 2;
	                step.isAttribute = true;
	                if (s.length() > i && s.charAt(i) == '*') {
	                    i++;
	                    step.anyName = true;
	                    break;
	                }
	                i = skipWhitespace (s, i);
	            } else {
	                i = oldi;
	            }
	        }
	        int stepStart = i;
	        // Reads a run of name characters; an empty run means the step has no name.
	        while (s.length() > i && CharClassifier.isNameChar(s.charAt (i))) {
	            i++;
	        }
	        if (i == stepStart) {
	        	error(parent,VerticalRange.unscrambleLabel(""));
	        	currentStep = null;
	            return;
	        }
	        if (s.length() == i || s.charAt(i) != ':') {
	            step.localName = StringHelper.substringCount(s, stepStart, i - stepStart);
	            break;
	        }
	        String prefix = StringHelper.substringCount(s, stepStart, i++ - stepStart);
	        // 'prefix:*' matches any name in that prefix's namespace, so only namespaceUri is set;
	        // an unmapped prefix is an error.
	        if (s.length() > i && s.charAt(i) == '*') {
	            i++;
	            String ns = namespaceMap.get(prefix, false);
	            if (ns == null) {
	            	error(parent,StringHelper.concatAll(StringTableUtil.message(""),prefix , VerticalRange.unscrambleLabel("")));
	                currentStep = null;
	                return;
	            }
	            step.namespaceUri = ns;
	            break;
	        }
	        stepStart = i;
	        while (s.length() > i && CharClassifier.isNameChar(s.charAt(i))) {
	            i++;
	        }
	        // For "p:item", localName is item and qualifiedUri is the URI mapped to p.
	        step.localName = StringHelper.substringCount(s, stepStart, i - stepStart);
	        String ns = namespaceMap.get (prefix, false);
	        if (ns == null) {
	        	error(parent,StringHelper.concatAll(StringTableUtil.message(""),prefix , VerticalRange.unscrambleLabel("")));
	            currentStep = null;
	            return;
	        }
	        step.qualifiedUri = ns;
	    }
	    if (!step.isSelf) {
	        steps.addItem (step);
	    }
	    i = skipWhitespace (s, i);
	    // At the end of input the collected steps are copied into currentStep, which is added to
	    // paths as a finished path.
	    if (s.length() == i) {
	        currentStep.ruleSteps = (RuleStep [])ArrayUtil.copyOf(steps.toArray(VariantConverter.describeType(RuleStep.class)));
	        paths.addItem (currentStep);
	        return;
	    }
	    if (s.charAt(i) == '/') {
	        boolean wasAttr = step.isAttribute;
	        i++;
	        // An attribute step must be the last step, so a following '/' is an error.
	        if (wasAttr) {
	        	error(parent,StringTableUtil.message(""));
	            currentStep = null;
	            return;
	        }
	        parseStep (s, i, steps, paths,parent,context);
	        if (currentStep == null) {
	            return;
	        }
	        currentStep.ruleSteps = (RuleStep[])ArrayUtil.copyOf(steps.toArray(VariantConverter.describeType(RuleStep.class)));
	        return;
	    } else if (s.charAt(i) == '|') {
	        // '|' ends this path; a fresh IdentityRule and step list start the alternative, so "a
	        // | b" yields two paths.
	        currentStep.ruleSteps = (RuleStep[])ArrayUtil.copyOf(steps.toArray(VariantConverter.describeType(RuleStep.class)));
	        paths.addItem (currentStep);
	        currentStep = new IdentityRule ();
	        parseLocationPath (s, i + 1, paths,parent,context);
	        return;
	    } else {
	    	error(parent,VerticalRange.unscrambleLabel(""));
	        currentStep = null;
	    }
	}
	/**
	 * A leading '.' followed by a two-character token sets descendantOrSelf on currentStep;
	 * otherwise i is restored and the '.' is parsed as a self step, which is never added to steps.
	 */
	private void parseLocationPath (String s, int i, ArrayList paths,ParentNode parent,CompilationContext context) {
	    i = skipWhitespace (s, i);
	    if (s.length() >= i + 3 && s.charAt(i) == '.') {
	        int oldi = i;
	        i++;
	        i = skipWhitespace (s, i);
	        if (s.length() > i + 2 && StringHelper.indexOf(s, VerticalRange.unscrambleLabel(""), i, 2) == i) {
	            i = i + 2;
	            currentStep.descendantOrSelf = true;
	        } else {
	            i = oldi;
	        }
	    }
	    parseStep (s, i, new ArrayList (), paths,parent,context);
	}
	
	private void buildSteps(String xpath, ParentNode parent,CompilationContext context)
	{
		ArrayList n = new ArrayList();
		parseLocationPath (xpath, 0, n,parent,context);
		// Each finished path in n becomes one IdentityRule in steps, in the order the alternatives
		// appear.
		steps = (IdentityRule []) ArrayUtil.copyOf(n.toArray(VariantConverter.describeType(IdentityRule.class)));
	}

	/**
	 * Gets the steps.
	 *
	 * @return the steps
	 */
	public IdentityRule[] getSteps()
	{
		return steps;
	}
	
	@Override
	public int compile(ParentNode typeMateria, CompilationContext ctx)
	{
		// An expression already compiled under the same compilation id returns 0 without parsing
		// again.
		if (Guid.sameValue(getCompilationId(),ctx.getCompilationId()))
		{
			return 0;
		}
		else
		{
			// When readFrom found no parser context, the map is built from getNamespaces; this
			// must happen before buildSteps so prefixed steps can resolve.
			if (namespaceMap == null)
			{
				namespaceMap = new NodeEventHandler(new DefaultXmlNameTable());
				if (getNamespaces() != null)
				{
					for (QualifiedName entry :getNamespaces().toArray())
					{
						namespaceMap.put(entry.getLocalPart(), entry.getNamespaceUri());
					}
				}
			}
			// parseLocationPath and parseStep write into currentStep rather than creating the
			// first one, so it must be set before parsing.
			currentStep = new IdentityRule();
			buildSteps(xpath, typeMateria, ctx);
			// Registers the id with the context registry, then records the compilation id so a
			// repeat compile is skipped.
			Config.register(getId(),this, ctx.getRegistry(), typeMateria);
			setCompilationId(ctx.getCompilationId().Clone());
			return errorCount;
		}
	}

	/**
	 * Gets the xpath.
	 *
	 * @return the xpath
	 */
	@AttributeDefault(value = "", type = String.class)
	@XmlAttributeAttribute(attributeName = "xpath")
	public String getXpath()
	{
		return xpath;
	}
	
	/**
	 * Sets the xpath.
	 *
	 * @param value the new xpath
	 */
	@AttributeDefault(value = "", type = String.class)
	@XmlAttributeAttribute(attributeName = "xpath")
	public void setXpath(String value)
	{
		xpath = value;
	}

}
