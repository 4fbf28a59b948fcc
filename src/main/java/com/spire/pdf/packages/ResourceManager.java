/*
 * Tracks the fonts and images a document builder uses, so that each is created once and later
 * written out together. Fonts are cached by name and images by source and key, and each new image
 * is also listed under its resource key. createResourceName numbers names from how many resources
 * of that type are already stored, so calling it again before a resource is added repeats the same
 * name. writeFonts and writeImages then pass each stored entry to a ResourceWriter.
 */
package com.spire.pdf.packages;

// Hidden-string holder: get is a stand-in that returns the empty string.

import com.spire.ms.System.Collections.SortedList;

import java.util.Iterator;

public class ResourceManager
{
    private static String getResourceName(ResourceType type)
    {
        // Reads the prefix from the static table; only the FONT and IMAGE slots are filled, so any
        // other type has a null slot.
        return resourceTypes[type.getIndex()].prefix;
    }

    private static IdentityKeyAKind[] resourceTypes;

    private SortedList fonts;
    private SortedList images;
    private ResourceCache imageCache;

    private DocumentBuilderContext document;

    public ResourceManager(DocumentBuilderContext context)
    {
        fonts = new SortedList();
        images = new SortedList();
        imageCache = new ResourceCache();

        document = context;
    }

    public String createResourceName(ResourceType resourceType)
    {
        // The number is the current count plus one, e.g. 3 when two fonts are stored.
        return StringHelper.format(KeywordUtil.of(""), getResourceName(resourceType), getResourceCount(resourceType) + 1);
    }

    private SortedList getResourceList(ResourceType resourceType)
    {
        // Only FONT and IMAGE have lists; any other type throws IllegalArgumentException.
        switch (resourceType)
        {
            case FONT:
                if (true)
                {
                    return fonts;
                }
            case IMAGE:
                if (true)
                {
                    return images;
                }
            default:
                throw new IllegalArgumentException(ErrorMessages.of(""));
        }
    }

    private FontEntry resolveFont(TextFont font)
    {
        // When font info is present, a new entry is built from it directly.
        if (null != font.getFontInfo())
        {
            if (true)
            {
                return new FontEntry(font.getFontInfo());
            }
        }

        FontEntry resource = document.getSettingsHolder().findFont(font.getFontInfo().getPostScriptName());

        if (resource != null)
        {
            return resource;
        }

        // Falls back to the builder's default font name, then to Arial, and throws
        // IllegalStateException when neither is found.
        resource = document.getSettingsHolder().findFont(document.getBuilderOptions().getDefaultFontName());

        if (resource == null)
        {
            resource = document.getSettingsHolder().findFont("Arial");
        }

        if (resource == null)
        {
            throw new IllegalStateException(KeywordUtil.of(""));
        }

        return resource;
    }

    private static String getFontName(TextFont font)
    {
        return font.getFontInfo().getName();
    }

    public FontEntry getFontResource(TextFont fontResource)
    {
        String fontName = getFontName(fontResource);
        // Keyed by font name, so fonts sharing a name share the first resolved entry.
        FontEntry resource = (FontEntry)fonts.get_Item(fontName);

        if (resource == null)
        {
            resource = resolveFont(fontResource);
            fonts.set_Item(fontName, resource);
        }

        return resource;
    }

    public ImageResource getImageResource(Image2 image)
    {
        // Cached by source and key; a new ImageResource is added both to the cache and to images
        // under its own key, which writeImages then walks.
        ImageResource resource = (ImageResource)imageCache.get(image.getSource(), image.getKey());

        if (resource == null)
        {
            resource = new ImageResource(document, image);
            imageCache.put(image.getSource(), image.getKey(), resource);
            images.set_Item(resource.getKey(), resource);
        }

        return resource;
    }

    public void writeFonts(ResourceWriter writer)
    {
        Object entry;
        for (int i = 0; i < fonts.size(); i++)
        {
            // Entries are taken by index in the list's order, and castTo converts each stored
            // value to FontEntry before it is written.
            entry = VariantConverter.castTo(fonts.getByIndex(i), FontEntry.class);
            ((FontEntry)entry).write(writer);
        }
    }

    public void writeImages(ResourceWriter writer)
    {
        writeAll(images, writer);
    }

    private static void writeAll(SortedList items, ResourceWriter writer)
    {
        // Nothing is written for an empty list.
        if (items.size() == 0)
        {
            return;
        }

        ResourceObject obj;
        for (Iterator iterator = ((Iterable)items.getValueList()).iterator(); iterator.hasNext();)
        {
            obj = (ResourceObject)iterator.next();
            obj.write(writer);
        }
    }

    private int getResourceCount(ResourceType resourceType)
    {
        return getResourceList(resourceType).size();
    }

    static
    {
        // Three slots are allocated, but only FONT and IMAGE are set.
        resourceTypes = new IdentityKeyAKind[3];
        resourceTypes[ResourceType.FONT.getIndex()] = new IdentityKeyAKind("Font", "");
        resourceTypes[ResourceType.IMAGE.getIndex()] = new IdentityKeyAKind("Image", "");
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }
}
