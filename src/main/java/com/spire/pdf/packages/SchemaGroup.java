/*
 * Models an XML Schema named group definition. parse reads a group element and collects its id,
 * name, an optional leading annotation and one all, choice or sequence particle. compile checks
 * the name and particle rules, then registers the group. validate checks the particle, and both
 * compile and validate skip their work when the stored id matches the context's.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;

public class SchemaGroup extends AnnotationElement {
    private String groupName;
    private boolean failed;
    private SchemaGroupBase particle;
    private static final String GROUP_ELEMENT = "group";
    private QualifiedName qualifiedName = QualifiedName.EMPTY;

    @Override
    public int validate(ParentNode parent, CompilationContext context) {
        // Returns the earlier error count when isValidated reports that this context's validation
        // id has been handled.
        if (this.isValidated(context.validationId.Clone())) {
            return this.errorCount;
        }
        if (this.getParticle() != null) {
            // The particle is marked optional before visitIndex. A load failure records an error,
            // sets failed and returns before the validation id is stored, so a later call tries
            // again.
            this.getParticle().isOptional = true;
            try {
                this.getParticle().visitIndex(0, parent, context);
            } catch (XmlLoadException ex) {
                this.error(parent, ex.getMessage(), ex);
                this.failed = true;
                return this.errorCount;
            }
            this.errorCount += this.getParticle().validate(parent, context);
            // A fresh table and list are passed on each call, and nothing from them is kept here.
            this.getParticle().collectChildren(new RegistryKeyA(), new ArrayList(), parent, context);
            this.getParticle().resolve(new RegistryKeyA(), parent, context);
        }
        // The id is stored only after all the work, which marks this group as validated for this
        // context.
        context.validationId.CloneTo(this.validationId);
        return this.errorCount;
    }

    public boolean isFailed() {
        return this.failed;
    }

    @XmlIgnoreAttribute
    public QualifiedName getQualifiedName() {
        return this.qualifiedName;
    }

    @Override
    public void setParent(SchemaItem value) {
        // The particle's parent is set to this group, not to the outer value.
        super.setParent(value);
        if (this.getParticle() != null) {
            this.getParticle().setParent(this);
        }
    }

    @XmlElementMoreAttribute({@XmlElementAttribute(elementName="all", type=SchemaAllGroup.class), @XmlElementAttribute(elementName="choice", type=SchemaChoice.class), @XmlElementAttribute(elementName="sequence", type=SchemaSequence.class)})
    public void setParticle(SchemaGroupBase value) {
        this.particle = value;
    }

    @XmlElementMoreAttribute({@XmlElementAttribute(elementName="all", type=SchemaAllGroup.class), @XmlElementAttribute(elementName="choice", type=SchemaChoice.class), @XmlElementAttribute(elementName="sequence", type=SchemaSequence.class)})
    public SchemaGroupBase getParticle() {
        return this.particle;
    }

    @XmlAttributeAttribute(attributeName="name")
    public String getGroupName() {
        return this.groupName;
    }

    @Override
    public int compile(ParentNode parent, CompilationContext context) {
        SchemaGroup schemaGroup;
        // Already compiled in this context: returns 0 rather than the accumulated error count.
        if (Guid.sameValue(this.getCompilationId(), context.getCompilationId())) {
            return 0;
        }
        // A missing or invalid name is reported and leaves qualifiedName as EMPTY; only a valid
        // name gets a qualified name in the ancestor schema's target namespace.
        if (this.getGroupName() == null) {
            schemaGroup = this;
            schemaGroup.error(parent, ErrorMessages25.xorDecodeString(""));
        } else if (!Config.isValidName(this.groupName)) {
            this.error(parent, ErrorMessages.getText(""));
            schemaGroup = this;
        } else {
            schemaGroup = this;
            schemaGroup.qualifiedName = new QualifiedName(this.getGroupName(), this.getAncestorSchema().getTargetNamespace());
        }
        // A missing particle is an error. An existing particle with maxOccurs or an annotation
        // gets errors on itself but is still compiled.
        if (schemaGroup.getParticle() == null) {
            this.error(parent, ErrorMessages25.xorDecodeString(""));
        } else {
            if (this.getParticle().getMaxOccurs() != null) {
                this.getParticle().error(parent, ErrorMessages.getText(""));
            }
            if (this.getParticle().getAnnotation() != null) {
                this.getParticle().error(parent, ErrorMessages25.xorDecodeString(""));
            }
            this.getParticle().compile(parent, context);
        }
        // Registration runs even after errors, and the compilation id is saved last.
        Config.register(schemaGroup.getId(), this, context.getRegistry(), parent);
        this.setCompilationId(context.getCompilationId().Clone());
        return this.errorCount;
    }

    @XmlAttributeAttribute(attributeName="name")
    public void setGroupName(String value) {
        this.groupName = value;
    }

    /**
     * If the current element is not an XSD group element, an error is reported, the element is
     * skipped and null is returned.
     */
    public static SchemaGroup parse(DelegatingXmlReader reader, ParentNode parent) {
        SchemaGroup group = new SchemaGroup();
        reader.moveToElement();
        if ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()) && "group".equals(reader.getLocalName())) {
            group.setLineNumber(reader.getLineNumber());
            group.setLinePosition(reader.getLinePosition());
            group.setSourceUri(reader.getSourceUri());
            while (reader.moveToNextAttribute()) {
                if ("".equals(reader.getName())) {
                    group.setId(reader.getValue());
                    continue;
                }
                if ("name".equals(reader.getName())) {
                    group.groupName = reader.getValue();
                    continue;
                }
                // Attributes in the XSD namespace that fail the earlier checks are reported as
                // errors; attributes that fail this test are kept as unhandled attributes on the
                // group.
                if ("".equals(reader.getNamespaceURI()) && !"".equals(reader.getName()) || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())) {
                    SchemaGroup.error(parent, Strings.concatAll(reader.getName(), ErrorMessages25.xorDecodeString("")), null);
                    continue;
                }
                Config.addUnhandledAttribute(reader, group);
            }
            reader.moveToElement();
            // An empty element returns a group without a particle, and compile then reports the
            // missing particle.
            if (reader.isEmptyElement()) {
                return group;
            }
            // position enforces order: an annotation is allowed only while it is 1, a particle
            // only while it is 2 or less, and after that every element reaches reportError. For
            // annotation, sequence, choice: the annotation sets 2, the sequence sets 3, and the
            // choice is reported.
            int position = 1;
            while (reader.readNextElement()) {
                // node type 15 marks the end element
                if (reader.getNodeType() == 15) {
                    // A closing tag for another element is reported, but the group built so far is
                    // still returned.
                    if (!"group".equals(reader.getLocalName())) {
                        SchemaGroup.error(parent, Strings.concatAll(ErrorMessages.getText(""), reader.getName()), null);
                    }
                    return group;
                }
                if (position <= 1 && "annotation".equals(reader.getLocalName())) {
                    position = 2;
                    SchemaAnnotation annotation = SchemaAnnotation.parseAnnotation(reader, parent);
                    if (annotation != null) {
                        group.setAnnotation(annotation);
                    }
                    continue;
                }
                if (position <= 2) {
                    if ("all".equals(reader.getLocalName())) {
                        position = 3;
                        SchemaAllGroup particle = SchemaAllGroup.parseAll(reader, parent);
                        if (particle != null) {
                            group.setParticle(particle);
                        }
                        continue;
                    }
                    if ("choice".equals(reader.getLocalName())) {
                        position = 3;
                        SchemaChoice particle = SchemaChoice.parseChoice(reader, parent);
                        if (particle != null) {
                            group.setParticle(particle);
                        }
                        continue;
                    }
                    if ("sequence".equals(reader.getLocalName())) {
                        position = 3;
                        SchemaSequence particle = SchemaSequence.parseSequence(reader, parent);
                        if (particle != null) {
                            group.setParticle(particle);
                        }
                        continue;
                    }
                }
                reader.reportError();
            }
            // Reached when the reader runs out of elements before an end element.
            return group;
        }
        SchemaGroup.error(parent, Strings.concatAll(ErrorMessages.getText(""), reader.getName()), null);
        reader.skipElement();
        return null;
    }
}
