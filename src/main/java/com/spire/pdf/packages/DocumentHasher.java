package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.security.PdfSignature;
import com.spire.pdf.widget.PdfPageCollection;

import java.security.MessageDigest;

public class DocumentHasher {
    private List<Object> visited = new List<Object>();
    private ObjectTypeTags tags = new ObjectTypeTags();

    public DocumentHasher() {
        int[] kinds = {DigestKind.PRIMARY.getValue(), DigestKind.SECONDARY.getValue()};
    }
    
    public byte[] getDocumentHash(PdfDocumentBase document) throws Exception {
        if (document == null){
            throw new NullPointerException(EncodedStrings.decode(""));
        }
        
        MessageDigest digest_out = MessageDigest.getInstance("");
        MessageDigest digest_in = MessageDigest.getInstance("");
        
        PdfCatalog catalog = document.getCatalog();
        hashKey(catalog, "AA", digest_in, visited, false, false);
        hashKey(catalog, EncodedStrings.decode(""), digest_in, visited, false, false);
        hashKey(catalog, "Perms", digest_in, visited, false, false);
        byte[] bs = digest_in.digest();
        digest_out.update(bs, 0, bs.length);
        
        digest_in = MessageDigest.getInstance("");
        
        if (document.getDocumentInformation() != null){
            PdfDictionary entry = document.getDocumentInformation().getDictionary();
            hashKey(entry, "Title", digest_in, visited, false, false);
            hashKey(entry, "Author", digest_in, visited, false, false);
            hashKey(entry, "Keywords", digest_in, visited, false, false);
            hashKey(entry, "Subject", digest_in, visited, false, false);
        }
        
        bs = digest_in.digest();
        digest_out.update(bs, 0, bs.length);
        
        digest_in = MessageDigest.getInstance("");
        
        bs = digest_in.digest();
        digest_out.update(bs, 0, bs.length);
        
        PdfNewDocument newDocument = VariantConverter.castTo(document, PdfNewDocument.class);
        if (newDocument != null){
            hashPages(newDocument.getPages(), digest_out, visited);
            digest_out.update(bs, 0, bs.length);
            hashEmbeddedFiles(newDocument.getPages(), digest_out, visited);
            digest_out.update(bs, 0, bs.length);
        }
	
        return digest_out.digest();
    }
    
    public byte[] getSignatureHash(PdfNewPage page) throws Exception {
        byte[] bs;
        bs = new byte[16];
        if (page != null){
            PdfArray annotationArray = VariantConverter.castTo(page, PdfNewPage.class).getAnnotations().getAnnotations();
            if (annotationArray != null){
                MessageDigest digest_out = MessageDigest.getInstance("");
                int count = annotationArray.size();
                MessageDigest digest_in = MessageDigest.getInstance("");
                for (int i = 0; i < count; ++i){
                    Object annot = annotationArray.get(i);
                    if (annot instanceof PdfReference2){
                        annot = VariantConverter.castTo(annot, PdfReference2.class).getObject();
                    }
                    if (annot instanceof PdfSignature){
                        hashField(VariantConverter.castTo(annot, PdfSignature.class).getField(), digest_in, visited);
                    }
                }
                bs = digest_in.digest();
                digest_out.update(bs, 0, bs.length);
                bs = digest_out.digest();
            }
        }
        return bs;
    }

    private void hashPages(PdfPageCollection pages, MessageDigest digest_out, List<Object> visited) throws Exception {
        int count = pages.getCount();
        for (int i = 0; i < count; ++i){
            hashPage(pages.get(i), digest_out, visited);
            hashPageSignatures(pages.get(i), digest_out, visited);
        }
    }
    
    private void hashPage(PdfPageBase page, MessageDigest digest_out, List<Object> visited) throws Exception {
        visited.add((Object)page);
        MessageDigest digest_in = MessageDigest.getInstance("");
        hashKey(page.getDictionary(), "MediaBox", digest_in, visited, true, false);
        boolean mediaBox = !hashKey(page.getDictionary(), "CropBox", digest_in, visited, true, false);
        if (mediaBox){
            hashKey(page.getDictionary(), "MediaBox", digest_in, visited, true, false);
        }
        hashKey(page.getDictionary(), "Resources", digest_in, visited, true, true);
        hashKey(page.getDictionary(), "Contents", digest_in, visited, false, true);
        hashKey(page.getDictionary(), "Rotate", digest_in, visited, true, true);
        hashKey(page.getDictionary(), "AA", digest_in, visited, false, false);
        byte[] bs = digest_in.digest();
        digest_out.update(bs, 0, bs.length);
        visited.remove((Object)page);
    }

    private void hashPageSignatures(PdfPageBase page, MessageDigest digest_out, List<Object> visited) throws Exception {
        PdfArray annotations;
        if (page instanceof PdfNewPage){
            annotations = VariantConverter.castTo(page, PdfNewPage.class).getAnnotations().getAnnotations();
        }
        else{
            annotations = VariantConverter.castTo(page, PdfPageWidget.class).getAnnotationsWidget().getAnnotations();
        }
        if (annotations != null){
            for (int i = 0; i < annotations.size(); ++i){
                Object annot = annotations.get(i);
                if (annot instanceof PdfReference2){
                    annot = VariantConverter.castTo(annot, PdfReference2.class).getObject();
                }
                if (annot instanceof PdfSignature){
                    PdfSignature signature = VariantConverter.castTo(annot, PdfSignature.class);
                    hashField(signature.getField(), digest_out, visited);
                }
            }
        }
    }
    
    private void hashEmbeddedFiles(PdfPageCollection pages, MessageDigest digest_out, List<Object> visited) throws Exception {
        MessageDigest digest_in = MessageDigest.getInstance("");
        int count = pages.getCount();
        for (int i = 0; i < count; ++i){
            Object pg_oryginal = pages.get(i).getDictionary().get("Names");
            if (pg_oryginal != null){
                if (pg_oryginal instanceof PdfReference2){
                    pg_oryginal = VariantConverter.castTo(pg_oryginal, PdfReference2.class).getObject();
                }
                if (pg_oryginal instanceof PdfDictionary
                        && (pg_oryginal = VariantConverter.castTo(pg_oryginal, PdfDictionary.class).get("EmbeddedFiles")) != null){
                    visited.add(pg_oryginal);
                    hashObject(pg_oryginal, digest_in, visited);
                    visited.remove(pg_oryginal);
                }
            }
        }
        byte[] buffer = digest_in.digest();
        digest_out.update(buffer, 0, buffer.length);
    }   
    
    // Hashes the value of the key; inheritable keys walk up the "Parent" chain.
    private boolean hashKey(PdfDictionary dictionary, String key, MessageDigest digest_out, List<Object> visited, boolean inheritable, boolean null_value) throws Exception {
        boolean found = false;
        Object object = dictionary.get(key);
        while (dictionary != null){
            if (object != null){
                if (object instanceof PdfReference2){
                    object = VariantConverter.castTo(object, PdfReference2.class).getObject();
                }
                found = true;
                hashObject(object, digest_out, visited);
                break;
            }
            if (!inheritable){
                break;
            }
            object = dictionary.get("Parent");
            if (object instanceof PdfReference2){
                object = VariantConverter.castTo(object, PdfReference2.class).getObject();
            }
            dictionary = object instanceof PdfDictionary ? VariantConverter.castTo(object, PdfDictionary.class) : null;
        }
        if (!found && null_value){
            PdfNull pg_null = new PdfNull();
            hashObject(pg_null, digest_out, visited);
        }
        return found;
    }
    
    private void hashAnnotation(PdfDictionary dictionary, MessageDigest digest_out, List<Object> visited) throws Exception {
        visited.add((Object)dictionary);
        MessageDigest digest_in = MessageDigest.getInstance("");
        hashKey(dictionary, "", digest_in, visited, false, false);
        boolean missing = !hashKey(dictionary, "", digest_in, visited, false, false);
        if (missing){
            byte[] nullBytes = new byte[0];
            digest_in.update(nullBytes, 0, nullBytes.length);
        }
        Object object = dictionary.get("");
        if (object instanceof PdfReference2){
            object = VariantConverter.castTo(object, PdfReference2.class).getObject();
        }
        if (object instanceof PdfDictionary){
            hashAction(VariantConverter.castTo(object, PdfDictionary.class), digest_in, visited);
        }
        object = dictionary.get("AA");
        if (object instanceof PdfReference2){
            object = VariantConverter.castTo(object, PdfReference2.class).getObject();
        }
        if (object instanceof PdfDictionary){
            hashAction(VariantConverter.castTo(object, PdfDictionary.class), digest_in, visited);
        }
        hashKey(dictionary, "Dest", digest_in, visited, false, false);
        hashKey(dictionary, "QuadPoints", digest_in, visited, false, false);
        hashKey(dictionary, EncodedStrings.decode(""), digest_in, visited, false, false);
        hashKey(dictionary, "Name", digest_in, visited, false, false);
        hashKey(dictionary, "", digest_in, visited, false, false);
        hashKey(dictionary, "Sound", digest_in, visited, false, false);
        hashKey(dictionary, "", digest_in, visited, false, false);
        byte[] bs = digest_in.digest();
        digest_out.update(bs, 0, bs.length); 
        visited.remove((Object)dictionary);
    }
    
    private void hashAction(PdfDictionary dictionary, MessageDigest digest_out, List<Object> visited) throws Exception{
        MessageDigest digest_in = MessageDigest.getInstance("");
        hashKey(dictionary, "", digest_in, visited, false, false);
        hashKey(dictionary, "", digest_in, visited, false, false);
        hashKey(dictionary, "", digest_in, visited, false, false);
        hashKey(dictionary, "NewWindow", digest_in, visited, false, false);
        hashKey(dictionary, "", digest_in, visited, false, false);
        hashKey(dictionary, "", digest_in, visited, false, false);
        hashKey(dictionary, "", digest_in, visited, false, false);
        hashKey(dictionary, EncodedStrings.decode(""), digest_in, visited, false, false);
        hashKey(dictionary, "Sound", digest_in, visited, false, false);
        hashKey(dictionary, EncodedStrings.decode(""), digest_in, visited, false, false);
        hashKey(dictionary, "Annot", digest_in, visited, false, false);
        hashKey(dictionary, "", digest_in, visited, false, false);
        hashKey(dictionary, "", digest_in, visited, false, false);
        hashKey(dictionary, "", digest_in, visited, false, false);
        hashKey(dictionary, "", digest_in, visited, false, false);
        hashKey(dictionary, "URI", digest_in, visited, false, false);
        byte[] bs = digest_in.digest();
        digest_out.update(bs, 0, bs.length); 
    }
    
    private void hashField(PdfField field, MessageDigest digest_out, List<Object> visited) throws Exception {
        if (field == null){
            return;
        }
        MessageDigest digest_in = MessageDigest.getInstance("");
        PdfDictionary pw = field.getDictionary();
        
        hashObject(pw.get(""), digest_in, visited);
        
        hashObject(pw.get(""), digest_in, visited);
        
        Object pg_null = pw.get("");
        if (pg_null == null){
            pg_null = new PdfNull();
        }
        hashObject(pg_null, digest_in, visited);
        
        if (pw.get(EncodedStrings.decode("")) == null){
            if ((pg_null = pw.get("")) == null && (pg_null = pw.get("")) == null){
                pg_null = new PdfNull();
            }
            hashObject(pg_null, digest_in, visited);
        }
        
        pg_null = pw.get("");
        if (pg_null instanceof PdfReference2){
            pg_null = VariantConverter.castTo(pg_null, PdfReference2.class).getObject();
        }
        if (pg_null instanceof PdfDictionary){
            hashAction(VariantConverter.castTo(pg_null, PdfDictionary.class), digest_in, visited);
        }
    	
        pg_null = pw.get("");
        if ( !(pg_null instanceof PdfNumber)){
            pg_null = new PdfNumber(0);
        }
        else{
            int f = (int)VariantConverter.castTo(pg_null, PdfNumber.class).getFloatValue();
            f = f & ~1;
            VariantConverter.castTo(pg_null, PdfNumber.class).setValue(f);
        }
        hashObject(pg_null, digest_in, visited);
	
        pg_null = pw.get("");
        if ( !(pg_null instanceof PdfNumber)){
            pg_null = new PdfNumber(0);
        }
        else{
            int f = (int)VariantConverter.castTo(pg_null, PdfNumber.class).getFloatValue();
            f = f & 127;
            VariantConverter.castTo(pg_null, PdfNumber.class).setValue(f);
        }
        hashObject(pg_null, digest_in, visited);
        
        pg_null = pw.get(EncodedStrings.decode(""));
        if (pg_null instanceof PdfReference2){
            pg_null = VariantConverter.castTo(pg_null, PdfReference2.class).getObject();
        }
        if (pg_null instanceof PdfDictionary){
            hashObject(pg_null, digest_in, visited);
        }
	
        byte[] bs = digest_in.digest();
        digest_out.update(bs, 0, bs.length); 
    }
    
    // Returns a copy of the buffer in reverse byte order.
    private byte[] reverse(byte[] bs){
        if (bs != null){
            int len = bs.length;
            byte[] rev = new byte[len];
            for (int i = len-1; i >= 0; --i){
                rev[len - 1 - i] = bs[i];
            }
            bs = rev;
        }
        return bs;
    }
    
    private void hashObject(Object object, MessageDigest digest_out, List<Object> visited) throws Exception{
        if (object instanceof PdfReference2){
            object = VariantConverter.castTo(object, PdfReference2.class).getObject();
        }
        if (object instanceof PdfNull){
            byte[] bytes = tags.getNullTag();
            digest_out.update(bytes, 0, bytes.length);
        }   
        else if (object instanceof PdfNewPage){
            hashPage(VariantConverter.castTo(object, PdfNewPage.class), digest_out, visited);
        }
        else if (object instanceof PdfNumber){
            PdfNumber pdfnumber = VariantConverter.castTo(object, PdfNumber.class);
            if (pdfnumber.isInteger()){
                byte[] bytes = tags.getIntegerTag();
                digest_out.update(bytes, 0, bytes.length);
                int val_i = pdfnumber.getIntValue();
                bytes = ByteConverter2.getBytes(val_i);
                bytes = reverse(bytes);
                digest_out.update(bytes, 0, bytes.length);
            }
            else{
                byte[] bytes = tags.getRealTag();
                digest_out.update(bytes, 0, bytes.length);
                int val_i = (int)(pdfnumber.getFloatValue());
                bytes = ByteConverter2.getBytes(val_i);
                bytes = reverse(bytes);
                digest_out.update(bytes, 0, bytes.length);
            }
        }
        else if (object instanceof PdfBoolean){
            byte[] bytes = tags.getBooleanTag();
            digest_out.update(bytes, 0, bytes.length);
            if (VariantConverter.castTo(object, PdfBoolean.class).getValue()){
                bytes = tags.getTrueTag();
                digest_out.update(bytes, 0, bytes.length);
            }
            else{
                bytes = tags.getFalseTag();
                digest_out.update(bytes, 0, bytes.length);
            }
        }
        else if (object instanceof PdfName2){
            byte[] bytes = tags.getNameTag();
            digest_out.update(bytes, 0, bytes.length);
            PdfName2 pdfname = VariantConverter.castTo(object, PdfName2.class);
            String str = pdfname.getValue();
            int len = str.length();
            bytes = ByteConverter2.getBytes(len);
            bytes = reverse(bytes);
            digest_out.update(bytes, 0, bytes.length);
            bytes = PdfString.stringToBytes(str);
            digest_out.update(bytes, 0, bytes.length);
        }        
        else if (object instanceof PdfString){
            byte[] bytes = tags.getStringTag();
            digest_out.update(bytes, 0, bytes.length);
            PdfString pdfstring = VariantConverter.castTo(object, PdfString.class);
            String str = pdfstring.getValue();
            int len = str.length();
            bytes = ByteConverter2.getBytes(len);
            bytes = reverse(bytes);
            digest_out.update(bytes, 0, bytes.length);
            bytes = PdfString.stringToBytes(str);
            digest_out.update(bytes, 0, bytes.length);
        }
        else if (object instanceof PdfArray){
            MessageDigest digest_in = MessageDigest.getInstance("");
            byte[] bytes = tags.getArrayTag();
            digest_in.update(bytes, 0, bytes.length);
            if (!visited.contains((Object)object)){
                MessageDigest md = MessageDigest.getInstance("");
                PdfArray array = VariantConverter.castTo(object, PdfArray.class);
                int size = array.size();
                bytes = ByteConverter2.getBytes(size);
                bytes = reverse(bytes);
                digest_in.update(bytes, 0, bytes.length);
                visited.add((Object)object);
                for (int i = 0; i < size; ++i){
                    PdfPrimitive element = array.get(i);
                    hashObject(element, md, visited);
                }
                bytes = md.digest();
                digest_in.update(bytes, 0, bytes.length);
                visited.remove((Object)object);
            }
            else{
                bytes = tags.getVisitedTag();
                digest_in.update(bytes, 0, bytes.length);
            }
            bytes = digest_in.digest();
            digest_out.update(bytes, 0, bytes.length);
        }
        else if (object instanceof PdfDictionary){
            MessageDigest digest_in = MessageDigest.getInstance("");
            byte[] bytes = tags.getDictionaryTag();
            digest_in.update(bytes, 0, bytes.length);
            if (!visited.contains((Object)object)){
                MessageDigest md = MessageDigest.getInstance("");
                visited.add(object);
                PdfDictionary dictionary = VariantConverter.castTo(object, PdfDictionary.class);
                int count = dictionary.size();
                bytes = ByteConverter2.getBytes(count);
                bytes = reverse(bytes);
                digest_in.update(bytes, 0, bytes.length); 
                ArrayList keys = new ArrayList();
                for(Object o : (Iterable) dictionary.getItems().getKeys())
                {
                    PdfName2 name = (PdfName2)o;
                    keys.add(name.toString());
                }
                for (int i = 0; i < count; ++i){
                    bytes = tags.getNameTag();
                    md.update(bytes, 0, bytes.length);
                    String str = keys.get(i).toString();
                    int len = str.length();
                    bytes = ByteConverter2.getBytes(len);
                    bytes = reverse(bytes);
                    md.update(bytes, 0, bytes.length);
                    bytes = PdfString.stringToBytes(str);
                    md.update(bytes, 0, bytes.length);
                    PdfPrimitive element = dictionary.get(str);
                    hashObject(element, md, visited);
                }
                bytes = md.digest();
                digest_in.update(bytes, 0, bytes.length);
                visited.remove((Object)object);
            }
            else{
                bytes = tags.getVisitedTag();
                digest_in.update(bytes, 0, bytes.length);
            }
            bytes = digest_in.digest();
            digest_out.update(bytes, 0, bytes.length);
        }
        else if (object instanceof PdfStream){
            PdfDictionary dictionary = VariantConverter.castTo(object, PdfDictionary.class);
            PdfStream stream = VariantConverter.castTo(object, PdfStream.class);
            MessageDigest digest_in = MessageDigest.getInstance("");
            byte[] bytes = tags.getStreamTag();
            digest_in.update(bytes, 0, bytes.length);
            if (!visited.contains(object)){
                MessageDigest md = MessageDigest.getInstance("");
                visited.add(object);
                int len = 0;
                len += hashEntry(dictionary, "", md, visited);
                len += hashEntry(dictionary, "Filter", md, visited);
                len += hashEntry(dictionary, "Length", md, visited);
                len += hashEntry(dictionary, "FFilter", md, visited);
                bytes = ByteConverter2.getBytes(len);
                bytes = reverse(bytes);
                md.update(bytes, 0, bytes.length); 
                visited.remove(object);
                bytes = md.digest();
                digest_in.update(bytes, 0, bytes.length);
                
                byte[] raw = stream.getData();
                bytes = ByteConverter2.getBytes(stream.getData().length);
                bytes = reverse(bytes);
                digest_in.update(bytes, 0, bytes.length);
                digest_in.update(raw, 0, raw.length);
                
                bytes = digest_in.digest();
                digest_out.update(bytes, 0, bytes.length);
                
                hashKey(dictionary, "Resources", digest_out, visited, false, false);
            }
            else{
                bytes = tags.getVisitedTag();
                digest_out.update(bytes, 0, bytes.length);
            }   
        }
    }

    private int hashEntry(PdfDictionary dictionary, String key, MessageDigest digest, List<Object> visited)throws Exception{
        Object element = dictionary.get(key);
        if (element != null){
            if (element instanceof PdfReference2){
                element = VariantConverter.castTo(element, PdfReference2.class).getObject();
            }
            byte[] bytes = tags.getNameTag();
            digest.update(bytes, 0, bytes.length);
            bytes = reverse(ByteConverter2.getBytes(key.length()));
            digest.update(bytes, 0, bytes.length);
            bytes = PdfString.stringToBytes(key);
            digest.update(bytes, 0, bytes.length);
            hashObject(element, digest, visited);
            return 1;
        }
        return 0;
    }
}
