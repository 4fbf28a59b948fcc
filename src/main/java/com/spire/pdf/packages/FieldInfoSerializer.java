/*
 * Writes an object's fields through a Serializer in three steps: first the schema (field count,
 * names and optional type data), then the assemblies of the field types, then the field values.
 * Every step walks the accessor array built at construction in the same order.
 */
package com.spire.pdf.packages;

public class FieldInfoSerializer extends FieldSerializerBase {
  public FieldInfoSerializer(RuntimeType2 type, FieldDescriptorList fields) {
    super(type);

    fields = fields.Clone();
    this.fields = FieldArrayHelper.createFields(type, fields);
  }

  @Override
  public void writeObjectSchema(Serializer serializer,
    PdfWriter2 writer, boolean writeTypeInfo) {
    writer.writeInt(fields.length);

    for (MemberAccessor field : fields) {
      writer.writeString(field.getName());
    }

    // All type names are written first, then all type infos, in two separate passes; a reader must
    // expect that order.
    if (writeTypeInfo) {
      for (MemberAccessor field : fields) {
        Serializer.writeTypeName(writer, ((FieldInfo) field).getFieldType());
      }

      for (MemberAccessor field : fields) {
        serializer.writeTypeInfo(writer, ((FieldInfo) field).getFieldType());
      }
    }
  }

  @Override
  public void writeAssemblies(Serializer serializer, PdfWriter2 writer) {
    for (MemberAccessor field : fields) {
      RuntimeType2 fieldType = ((FieldInfo)field).getFieldType();
      // Array types are unwrapped down to their innermost element type, so an int[][] field writes
      // the assembly of int; one assembly is written per field, repeats included.
      while (fieldType.isArray())
      {
        fieldType = fieldType.getElementType();
      }
        serializer.writeAssembly(writer, fieldType.getAssembly());
    }
  }

  @Override
  public void writeFields(Serializer serializer,
    PdfWriter2 writer, Object graph) {
    Object[] values = FieldArrayHelper.getValues(graph, fields);

    for (int i = 0; i < values.length; i++) {
      serializer.writeValue(writer, ((FieldInfo) fields[i]).getFieldType(),
        values[i]);
    }
  }

  private MemberAccessor[] fields;
}
