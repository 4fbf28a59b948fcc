/*
 * Serves as a single shared object that answers assembly-style reflection queries on the Java
 * runtime. Attribute lookups return empty annotation arrays. Resource lookups go through a given
 * type's class, the thread's context class loader, or this class's own loader. The
 * stream-returning lookups log an IOException and return null instead of throwing. Type lookups
 * route through getTypeCore, and several queries throw NotSupportedException2. The constructor is
 * private, so callers reach the object only through getInstance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;

@AnnotationMarker
public class AssemblyInfo implements ElementAccessor
{
    /**
     * Created when the class is initialized, so getInstance never returns null and every caller
     * shares this one object.
     */
    private static AssemblyInfo instance = new AssemblyInfo();
    
    public static AssemblyInfo getInstance()
    {
        return instance;
    }
    
    @Override
    public Object[] getCustomAttributes(RuntimeType2 javaType, boolean inherit)
    {
        if (javaType == null)
            throw new NullArgumentException(ErrorMessages.messageOf(""));
        
        // If the underlying system type does not convert to RuntimeType, castTo yields null, which
        // the next check turns into ArgumentException2.
        RuntimeType runtimeType = VariantConverter.castTo(
                javaType.getUnderlyingSystemType(), RuntimeType.class);
        if (runtimeType == null)
            throw new ArgumentException2(Names.nameOf(""),
                    ErrorMessages.messageOf(""));
        
        // The inherit flag is not consulted, and the result is the empty annotation set for the
        // resolved runtime type.
        return AnnotationUtils.getEmptyAnnotations(this, runtimeType);
    }
    
    public ResourceStream getResourceStream(RuntimeType2 type, String fileName)
    {
        try
        {
            // Resolves fileName relative to the given type's Java class, unlike
            // getContextResource, which asks the context class loader.
            return ByteBuffer2.fromStream(
                    type.getJavaClass().getResourceAsStream(fileName));
        }
        catch (IOException ex)
        {
            Log.logFormattedError(ex.toString());
            return null;
        }
    }

    @Override
    public boolean isDefined(RuntimeType2 javaType, boolean inherit)
    {
        throw new NotSupportedException2();
    }
    
    private AssemblyInfo()
    {
        
    }
    
    /**
     * Delegates with ignoreCase set to false, so the lookup is case-sensitive.
     */
    public RuntimeType2 getType(String typeName, boolean throwOnError)
    {
        return getTypeCore(typeName, throwOnError, false);
    }
    
    public AssemblyHandle getHandle()
    {
        throw new NotSupportedException2();
    }
    
    public ResourceStream getContextResource(String fileName)
    {
        try {
          // Gets the ClassLoader for the thread's context.
          ClassLoader cloader = Thread.currentThread().getContextClassLoader();
          InputStream inputStream = cloader.getResourceAsStream(fileName);
          return ByteBuffer2.fromStream(inputStream);
        } catch (IOException ex) {
          Log.logFormattedError(ex.toString());
          return null;
        }
    }
    
    /**
     * Uses this class's own loader. java.io.File(URI) accepts only "file" URIs, so a resource
     * packed inside an archive makes the File constructor throw IllegalArgumentException.
     */
    public File getResourceFile(String resourceName) throws URISyntaxException
    {
        ClassLoader loader = getClass().getClassLoader();
        // ClassLoader.getResource returns null for a missing name, and the next line then fails on
        // uri.toString().
        URL uri = loader.getResource(resourceName);
        URI uri2 = new URI(uri.toString());
        File file = new File(uri2);
        return file;
    }

    /**
     * Rejects a null name with NullArgumentException and an empty name with ArgumentException2.
     * Otherwise it returns the first module whose name matches exactly and case-sensitively, and
     * throws ReaderException when none matches.
     */
    public Module getModule(String name)
    {
        if (name == null)
            throw new NullArgumentException();
        if ("".equals(name))
            throw new ArgumentException2();
        
        for (Module m : getModules())
            if (m.getName().equals(name))
                return m;
        throw new ReaderException();
    }
    
    public RuntimeType2 getTypeCore(String typeName, boolean throwOnError, boolean ignoreCase)
    {
        throw new NotSupportedException2();
    }
    
    public Module[] getModules()
    {
        throw new NotSupportedException2();
    }

    public RuntimeType2[] getNestedTypes()
    {
        throw new NotSupportedException2();
    }
    
    @Override
    public Object[] getCustomAttributes(boolean inherit)
    {
        return AnnotationUtils.getEmptyAnnotations(this, VariantConverter.describeType(Object.class));
    }

    /**
     * Same as getType(typeName, false): case-sensitive, and without the throw-on-error flag.
     */
    public RuntimeType2 getType(String typeName) 
    {
        return getTypeCore(typeName, false, false);
    }

    public RuntimeType2[] getExportedTypes()
    {
        throw new NotSupportedException2();
    }

    public String getLocation()
    {
        return "";
    }
    
    /**
     * Collects the file parts of all matching resources visible to the
     * context class loader; failures are logged and skipped.
     */
    public String[] getResourceNames()
    {
        // The LinkedHashSet keeps discovery order and collapses URLs that share the same file
        // part.
        Set<String> allFiles = new LinkedHashSet<String>();
        Enumeration<URL> roots;
        try
        {
            roots = Thread.currentThread().getContextClassLoader()
                    .getResources(Names.nameOf(""));
            Enumeration<URL> e = roots;
            // An error on one URL is logged and skipped. If getResources itself fails, the outer
            // catch logs it and an empty array is returned.
            r: while (e.hasMoreElements())
            {
                try
                {
                    URL next = roots.nextElement();
                    allFiles.add(next.getFile());
                }
                catch (Exception ex)
                {
                    Log.logFormattedError(ex.toString());
                    continue r;
                }
            }
        }
        catch (Exception ex1)
        {
            Log.logFormattedError(ex1.toString());
        }
        return allFiles.toArray(new String[allFiles.size()]);
    }
}
