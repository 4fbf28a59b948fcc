/*
 * Builds the XML mapping for a field's type from one of two schema sources. If the type carries
 * XmlSchemaProviderAttribute, the named method is invoked with a new schema set. Its result, a
 * complex type or a qualified name, sets the type name, the root element name, the XML namespace
 * and type, and the first schema placed in the set. Otherwise the type is instantiated as a
 * SchemaProvider and asked for its schema, which must have a non-empty id. The getters only return
 * what the constructor left.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlSchemaProviderAttribute;

public class SchemaProviderTypeMapping extends FieldTarget
{
    private QualifiedName qualifiedName;
    private CompilationContext element;
    private SchemaComplexType provider;
    
    public QualifiedName getQualifiedName() {
        return this.qualifiedName;
    }
    
    public CompilationContext getElement() {
        return this.element;
    }
    
    public SchemaItem getProvider() {
        return this.provider;
    }
    
    public SchemaProviderTypeMapping(final XmlRootAttribute xmlRootAttribute, final String name, final String ns, final FieldDefinition fieldDefinition, final String typeName, final String typeNamespace) {
        super(name, ns, fieldDefinition, typeName, typeNamespace);
        final Object customAttribute = AnnotationUtils.getCustomAttribute(fieldDefinition.getType(), VariantConverter.typeOf(XmlSchemaProviderAttribute.class));
        if (customAttribute != null) {
            final String methodName = ((XmlSchemaProviderAttribute)customAttribute).methodName();
            final MethodInfo method = fieldDefinition.getType().getMethod(methodName, 88);
            if (method == null) {
                throw new SchemaException(StringHelper.format(ErrorMessages30.decode(""), fieldDefinition.getType(), methodName));
            }
            // The provider method must be found and must declare a return type assignable to
            // QualifiedName or SchemaComplexType; either failure throws SchemaException.
            if (!VariantConverter.typeOf(QualifiedName.class).isAssignableFrom(method.getReturnType()) && !VariantConverter.typeOf(SchemaComplexType.class).isAssignableFrom(method.getReturnType())) {
                throw new SchemaException(StringHelper.format(ErrorMessages12.decode(""), methodName));
            }
            final SchemaSet xmlSchemaSet = new SchemaSet();
            // The method receives the new schema set. Any schemas placed in it are read at the end
            // of this branch.
            final Object result = method.invoke(null, new Object[] { xmlSchemaSet });
            this.qualifiedName = QualifiedName.EMPTY;
            // A null result returns early. The type name stays EMPTY, and the root name,
            // namespace, XML type, element and provider are left unset.
            if (result == null) {
                return;
            }
            if (result instanceof SchemaComplexType) {
                this.provider = (SchemaComplexType)result;
                // A complex type whose own type name is empty falls back to the typeName and
                // typeNamespace passed in.
                if (!this.provider.getTypeName().isEmpty()) {
                    this.qualifiedName = this.provider.getTypeName();
                }
                else {
                    this.qualifiedName = new QualifiedName(typeName, typeNamespace);
                }
            }
            else {
                if (!(result instanceof QualifiedName)) {
                    throw new SchemaException(StringHelper.format(ErrorMessages30.decode(""), fieldDefinition.getType().getName(), methodName));
                }
                this.qualifiedName = (QualifiedName)result;
            }
            // With a root attribute, its element name and namespace are used as given. Without
            // one, the type's local part is used, with the default namespace or, if that is null,
            // the type's own namespace. For example, no attribute, a null default namespace and a
            // type {urn:x}T give the root {urn:x}T.
            this.setRootName(new QualifiedName((xmlRootAttribute != null) ? xmlRootAttribute.elementName() : this.qualifiedName.getLocalPart(), (xmlRootAttribute != null) ? xmlRootAttribute.namespace() : ((this.getDefaultNamespace() != null) ? this.getDefaultNamespace() : qualifiedName.getNamespaceUri())));
            this.setXmlNamespace(qualifiedName.getNamespaceUri());
            this.setXmlType(qualifiedName.getLocalPart());
            // The element is set only for a non-empty type name when the set holds at least one
            // schema; the first schema copied out is taken.
            if (!qualifiedName.isEmpty() && xmlSchemaSet.getCount() > 0) {
                final CompilationContext[] schemas = new CompilationContext[xmlSchemaSet.getCount()];
                xmlSchemaSet.copyTo(schemas, 0);
                this.element = schemas[0];
            }
            return;
        }
        // In this branch the field's type must produce a SchemaProvider instance, or the cast
        // throws ClassCastException.
        final SchemaProvider schemaProvider = (SchemaProvider)InstanceFactory.createInstance(fieldDefinition.getType(), true);
        try {
            this.element = schemaProvider.getSchema();
        }
        catch (com.spire.ms.System.Exception ex) {
            // the element stays unset
        }
        // A null element passes. A schema with a null or empty id throws SchemaException.
        if (this.element != null && (this.element.getId() == null || this.element.getId().length() == 0)) {
            throw new SchemaException(StringHelper.concat(ErrorMessages12.decode(""), fieldDefinition.getType().getFullName(), ErrorMessages30.decode("")));
        }
    }
}
