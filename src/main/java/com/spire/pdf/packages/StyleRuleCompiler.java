/*
 * Compiles and runs an XSLT instruction that writes an output element whose name and namespace are
 * either fixed in the stylesheet or computed from templates. compile keeps a literal name in
 * nameValue with its prefix split off and a literal namespace in nameAttribute. It also collects
 * attribute references and compiles any child content into bodyRule. evaluate formats a template
 * only where no literal was found, then starts the element, evaluates each attribute binding and
 * the body, closes the element and calls applyChildren.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class StyleRuleCompiler extends XPathInstruction {

	private String prefix;

	private String nameAttribute;
	private DescriptionFormat namespaceRef;
	private DescriptionFormat defaultNamespaceRef;
	private QualifiedName[] attributes;
	private Hashtable namespaces;

	private boolean emptyElement;
	private String nameValue;
	private BodyRule bodyRule;

	public StyleRuleCompiler(CompileContext ctx) {
		super(ctx);
	}

	@Override
	public void init() {

	}

	@Override
	public void compile(CompileContext ctx) {
		if (ctx.getDebugger() != null) {
			ctx.getDebugger().dispatchNavigation(ctx.getNavigator());
		}
		ctx.declareAttributes("", "", IntLabel.decodeName(""), LabelText.label(""));

		this.namespaceRef = ctx.resolveRef("");
		this.defaultNamespaceRef = ctx.resolveRef(IntLabel.decodeName(""));
		this.namespaces = ctx.getNamespaces();
		// The template is passed by reference and may be replaced.
		DescriptionFormat[] nameRef = new DescriptionFormat[] { this.namespaceRef };
		// A non-null nameValue means the name is fixed, and evaluate uses it instead of formatting
		// namespaceRef.
		nameValue = DescriptionFormat.takeLiteral(nameRef);
		this.namespaceRef = nameRef[0];
		if (nameValue != null) {
			int colon = StringHelper.indexOfChar(nameValue, ':');
			if (colon == 0) {
				throw new XsltException(LabelText.label(""), null, ctx.getNavigator());
			}
			// "svg:rect" gives prefix "svg" and nameValue "rect"; "rect" gives an empty prefix and
			// stays unchanged; ":rect" has already been rejected above.
			prefix = (colon < 0) ? StringHelper.EMPTY_STRING : StringHelper.substringCount(nameValue, 0, colon);
			if (colon > 0) {
				nameValue = StringHelper.substringFrom(nameValue, colon + 1);
			}
			try {
				NameValidator.validate(nameValue);
				if (!StringHelper.sameOrEqual(prefix, StringHelper.EMPTY_STRING)) {
					NameValidator.validate(prefix);
				}
			} catch (InvalidNameException e) {
				throw new XsltException(IntLabel.decodeName(""), e, ctx.getNavigator());
			}
			// With no namespace attribute, the namespace is the one bound to the prefix in the
			// stylesheet, and a non-empty prefix bound to an empty URI is an error.
			if (this.defaultNamespaceRef == null) {
				nameAttribute = ctx.getNavigator().lookupNamespace(prefix);
				if (!StringHelper.sameOrEqual(prefix, StringHelper.EMPTY_STRING) && StringHelper.sameOrEqual(nameAttribute, StringHelper.EMPTY_STRING)) {
					throw new XsltException(LabelText.label(""), null, ctx.getNavigator());
				}
			}
		} else if (defaultNamespaceRef != null) {
			DescriptionFormat[] namespaceTemplateRef = new DescriptionFormat[] { defaultNamespaceRef };
			nameAttribute = DescriptionFormat.takeLiteral(namespaceTemplateRef);
			defaultNamespaceRef = namespaceTemplateRef[0];
		}

		attributes = ctx.collectAttributes(IntLabel.decodeName(""));

		emptyElement = ctx.getNavigator().isEmptyElement();
		if (ctx.getNavigator().moveToFirstChild()) {
			// Moving back to the parent leaves the navigator on the instruction node once its
			// children are compiled.
			bodyRule = ctx.compileBody(1);
			ctx.getNavigator().moveToParent();
		}
	}

	@Override
	public void evaluate(XsltContext ctx) {
		if (ctx.getParameters() != null) {
			ctx.getParameters().trace(ctx, this.getDebugInput());
		}
		String name = (nameValue != null) ? nameValue : this.namespaceRef.format(ctx);
		// The namespace comes from the compile-time literal first, then the formatted namespace
		// template, and otherwise from the URI that RuleLookup finds for the name.
		String namespace = (nameAttribute != null) ? nameAttribute : this.defaultNamespaceRef != null ? this.defaultNamespaceRef.format(ctx) : null;
		QualifiedName expandedQName = RuleLookup.lookup(name, namespaces);
		String localName = expandedQName.getLocalPart();
		if (namespace == null) {
			namespace = expandedQName.getNamespaceUri();
		}
		int colon = StringHelper.indexOfChar(name, ':');
		if (colon > 0) {
			// The prefix field is reassigned here, so a runtime name with a colon replaces the
			// compile-time prefix for this call and later ones.
			prefix = StringHelper.substringCount(name, 0, colon);
		} else if (colon == 0) {
			NameValidator.validate(StringHelper.EMPTY_STRING);
		}
		String actualPrefix = this.prefix != null ? prefix : StringHelper.EMPTY_STRING;
		if (!StringHelper.sameOrEqual(actualPrefix, StringHelper.EMPTY_STRING)) {
			NameValidator.validate(actualPrefix);
		}
		NameValidator.validate(localName);
		// The flag from moveWalker is kept until the element has been written and is then passed
		// to applyChildren.
		boolean backtrack = ctx.moveWalker();
		ctx.applyTemplateRule(actualPrefix, localName, namespace, false);
		ctx.currentAction().startElement(actualPrefix, localName, namespace);
		if (this.attributes != null) {
			QualifiedName[] arr$ = this.attributes;
			int len$ = arr$.length;

			for (int i$ = 0; i$ < len$; ++i$) {
				QualifiedName attr = arr$[i$];
				ctx.findBinding(attr).evaluate(ctx);
			}
		}

		if (bodyRule != null) {
			bodyRule.evaluate(ctx);
		}

		// The element ends as an empty element only when the instruction had no content and no
		// attribute list; in every other case close is called.
		if (this.emptyElement && this.attributes == null) {
			ctx.currentAction().endEmptyElement();
		} else {
			ctx.currentAction().close();
		}

		ctx.applyChildren(backtrack);
	}
}
