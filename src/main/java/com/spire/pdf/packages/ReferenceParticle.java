/*
 * A particle that refers to a named schema group by qualified name. readFrom builds one from an
 * XML reader. compile registers it and checks that the reference is present and resolvable, and it
 * stores the context. validate looks the group up and caches it in resolvedReference.
 * resolveParticle replaces the reference with the group's own particle and caches the result in
 * the inherited parent field. Matching, resolving, index visits and child collection are passed on
 * to the resolved group's particle and do nothing when it is missing. If validate has not run,
 * resolveParticle needs the context saved by compile.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;

public class ReferenceParticle extends Particle
{
	private static final String EMPTY = "";

	/**
	 * Starts as QualifiedName.EMPTY, which compile reports as an error if no reference attribute
	 * was read.
	 */
	private QualifiedName reference = QualifiedName.EMPTY;
	/**
	 * Set by validate, and stays null when the lookup finds nothing or finds an item that is not a
	 * SchemaGroup.
	 */
	private SchemaGroup resolvedReference;
	private CompilationContext compileContext;

	/**
	 * True while resolveParticle is running, which guards against references that lead back to
	 * themselves.
	 */
	private boolean resolving;

	@Override
	public boolean isSubstitutableBy(Particle particle) {
		return resolveParticle(true).isSubstitutableBy(particle);
	}

	public static ReferenceParticle readFrom(DelegatingXmlReader reader,
			ParentNode parentNode) {
		ReferenceParticle resultElement = new ReferenceParticle();
		reader.moveToElement();
		// When the element does not match, an error is reported, the element is skipped and null
		// is returned.
		if (EMPTY.equals(reader.getLocalName())
				&& EMPTY.equals(reader.getNamespaceURI())) {
			resultElement.setLineNumber(reader.getLineNumber());
			resultElement.setLinePosition(reader.getLinePosition());
			resultElement.setSourceUri(reader.getBaseURI());
			while (reader.moveToNextAttribute()) {
				if (EMPTY.equals(reader.getName())) {
					resultElement.setId(reader.getValue());
				} else if (TextEncoder.encodeText("").equals(
						reader.getName())) {
					{
						com.spire.ms.System.Exception[] tempErrorLexer;
						tempErrorLexer = new com.spire.ms.System.Exception[1];
						// The qualified-name reader reports failure through the one-element array
						// instead of throwing, so the error is logged and parsing continues.
						resultElement.reference = Config.readQualifiedName(reader, tempErrorLexer);
						if (tempErrorLexer[0] != null) {
							error(parentNode,
								StringHelper.concatAll(reader.getValue(),
									ResourceStrings.decode("")),
									tempErrorLexer[0]);
						}
					}
				} else if (TextEncoder.encodeText("").equals(
						reader.getName())) {
					try {
						// A bad occurrence value is reported and the attribute loop goes on.
						resultElement.setMaxOccurs(reader.getValue());
					} catch (com.spire.ms.System.Exception ex) {
						error(parentNode, StringHelper.concatAll(
								reader.getValue(),
								ResourceStrings.decode("")), ex);
					}
				} else if (TextEncoder.encodeText("").equals(
						reader.getName())) {
					try {
						resultElement.setMinOccurs(reader.getValue());
					} catch (com.spire.ms.System.Exception ex) {
						error(parentNode, StringHelper.concatAll(
								reader.getValue(),
								ResourceStrings.decode("")), ex);
					}
				} else if ((EMPTY.equals(reader.getLocalName()) && !EMPTY
						.equals(reader.getName()))
						|| EMPTY.equals(reader.getLocalName())) {
					error(parentNode, StringHelper.concatAll(
							reader.getName(),
							TextEncoder.encodeText("")), null);
				} else {
					// Attributes no branch claims are kept on the element as unhandled.
					Config.addUnhandledAttribute(reader, resultElement);
				}

			}

			reader.moveToElement();
			if (!reader.isEmptyElement()) {
				// parseCount lets at most one child be parsed as an annotation, and each later
				// child is reported as an error.
				int parseCount = 1;
				while (reader.atEmptyNamespace()) {
					// node type 15 is an end element
					if (reader.getNodeType() == 15) {
						if (!EMPTY.equals(reader.getNamespaceURI())) {
							error(parentNode, StringHelper.concatAll(
									ResourceStrings.decode(""),
									reader.getName()), null);
						}
						// The loop ends at the matching end element, which returns the finished
						// particle.
						return resultElement;
					}

					if (parseCount <= 1
							&& EMPTY.equals(reader.getNamespaceURI())) {
						parseCount = 2;
						SchemaAnnotation newElement = SchemaAnnotation.parseAnnotation(
								reader, parentNode);
						if (newElement != null) {
							resultElement.setAnnotation(newElement);
						}
						continue;
					}

					reader.reportError();
				}
			}

		}

		else {
			error(parentNode, StringHelper.concatAll(
					ResourceStrings.decode(""), reader.getName()),
					null);
			reader.skip();
			return null;
		}

		return resultElement;
	}

	@Override
	public int validate(ParentNode parentNode, CompilationContext context) {
		// Validation runs once per validation id, and a repeat call returns the error count
		// already stored.
		if (isValidated(context.validationId.Clone()))
			return errorCount;
		SchemaItem item = context.getSchema().lookupItem(getReference());
		resolvedReference = (item instanceof SchemaGroup)?(SchemaGroup)item:
				null;
		if (resolvedReference == null) {
			// A missing group is reported only when the context knows the reference's namespace.
			if (!context.hasNamespace(getReference().getNamespaceUri()))
			{
				error(parentNode, StringHelper.joinObjects(
						TextEncoder.encodeText(""), getReference(),
						ResourceStrings.decode("")));
			}
		} else {
			// A group whose particle is an all-group needs the reference's minimum to equal 1.
			if (resolvedReference.getParticle() instanceof SchemaAllGroup
					&& FixedDecimal.isNotEqual(getMinValue(), FixedDecimal.fromInt32(1)))
				error(parentNode, TextEncoder.encodeText(""));
		}
		if (getResolvedTarget() != null)
			getResolvedTarget().validate(parentNode, context);
		// Records the id so that the check at the top skips later calls with the same id.
		context.validationId.CloneTo(validationId);
		return errorCount;
	}

	@Override
	public int compile(ParentNode parentNode, CompilationContext context) {
		// Compilation runs once per compilation id, and a repeat call returns 0 rather than the
		// error count.
		if (Guid.sameValue(getCompilationId(), context.getCompilationId()))
			return 0;
		// Kept so that resolveParticle can look the group up before validate has cached it.
		compileContext = context;
		Config.register(getId(), this,
				context.getRegistry(), parentNode);
		validate2(parentNode, context);
		if (reference == null || reference.isEmpty())
			error(parentNode, ResourceStrings.decode(""));
		else if (!Config.isResolvable(getReference()))
			error(parentNode, TextEncoder.encodeText(""));

		setCompilationId(context.getCompilationId().Clone());
		return errorCount;
	}

	@Override
	public Particle resolveParticle(boolean forceResolve) {
		// A reference that is met again while it is still being resolved yields the empty
		// particle, which ends the cycle.
		if (resolving)
		
		return Particle.getEmptyParticle();

		// The first completed resolution is reused on every later call.
		if (parent != null)
			return parent;
		resolving = true;
		// A group found here through compileContext is used only for this call and is not stored
		// in the field.
		SchemaGroup resolvedReference = this.resolvedReference;
		if (resolvedReference == null) {
			SchemaItem item = compileContext.getSchema().lookupItem(
					getReference());
			resolvedReference = (item instanceof SchemaGroup)?
					(SchemaGroup)item: null;
		}
		if (resolvedReference == null
				|| resolvedReference.getParticle() == null) {
			parent = Particle.getEmptyParticle();
		} else {
			parent = resolvedReference.getParticle();
			parent = parent.resolveParticle(forceResolve);
			// The group's particle is copied only when the reference changes the occurrence
			// counts, so the shared group particle stays unchanged. For example, a reference with
			// minOccurs 0 gives a copy with minimum 0, while a reference with 1 and 1 reuses the
			// group particle itself.
			if (parent != Particle.getEmptyParticle()
					&& (FixedDecimal.isNotEqual(getEffectiveMinValue(), FixedDecimal.fromInt32(1)) || FixedDecimal.isNotEqual(
							getMinValue(), FixedDecimal.fromInt32(1))))
			{
				parent = 
				parent.copyParticle();
				
				// Clearing the copy's cache makes the copy resolve on its own terms instead of
				// returning the particle it came from.
				parent.parent = null;
				parent.setMinOccursValue(getMinOccursValue());
				parent.setMaxOccursValue(getMaxOccursValue());
				parent.validate2(null, null);
			}
		}
		// Reset only on the normal path, because an exception thrown above would leave the guard
		// set.
		resolving = false;
		return parent;
	}

	@Override
	public boolean canMatch(Particle particle, ParentNode parentNode,
			CompilationContext context, boolean targetOnly) {
		if (getResolvedTarget() != null)
			return getResolvedTarget().getParticle().canMatch(particle,
					parentNode, context, targetOnly);
		else
		{
			// Without a resolved group, nothing can be matched.
			return false;
		}
	}

	@Override
	public void resolve(RegistryKeyA validationContext, ParentNode parentNode,
			CompilationContext context) {
		if (getResolvedTarget() != null)
			getResolvedTarget().getParticle().resolve(validationContext,
					parentNode, context);
	}

	@Override
	public void visitIndex(int parentIndex, ParentNode parentNode,
			CompilationContext context) {
		if (getResolvedTarget() == null)
			return;
		// -1 marks a reference that has not been visited. Holding parentIndex while the group is
		// visited makes a re-entry with the same index throw, and -2 afterwards stops any further
		// descent.
		if (sequenceIndex == -1) {
			sequenceIndex = parentIndex;
			getResolvedTarget().getParticle().visitIndex(parentIndex,
					parentNode, context);
			sequenceIndex = -2;
		} else if (parentIndex == sequenceIndex) {
			throw new XmlLoadException(ResourceStrings.decode(""),
					this, null);
		}
	}

	@Override
	public void collectChildren(RegistryKeyA validationContext, ArrayList parsedChildren,
			ParentNode parentNode, CompilationContext context) {
		if (getResolvedTarget() != null)
			getResolvedTarget().getParticle().collectChildren(
					validationContext, parsedChildren, parentNode, context);
	}

	@XmlIgnoreAttribute
	public SchemaGroupBase getTarget() {
		if (getResolvedTarget() != null)
			return getResolvedTarget().getParticle();
		else
			return null;
	}

	@XmlAttributeAttribute(attributeName = "ref")
	public QualifiedName getReference() {
		return reference;
	}

	@XmlAttributeAttribute(attributeName = "ref")
	public void setReference(QualifiedName value) {
		reference = value;
	}

	public SchemaGroup getResolvedTarget() {
		// A group whose compilation failed is treated as unresolved, so every method that
		// delegates behaves as if there were no target.
		if (resolvedReference != null && resolvedReference.isFailed())
			return null;
		return resolvedReference;
	}
}
