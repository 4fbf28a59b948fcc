/*
 * Turns a History into a Color3 using the RenderingContext given at construction: createReader
 * takes the parent style's fill color, and createWriter takes the paint's color.
 */
package com.spire.pdf.packages;

    /**
     * Resolves document color properties
     */
    public class PropertyResolver implements ResultFactory
    {
        // Fields
        private RenderingContext _context;

        // Methods
        public PropertyResolver(RenderingContext context)
        {
            this._context = context;
        }

        @Override
        public Color3 createReader( History properties)
        {
            if (properties.getParentStyle().getFill() == null)
            {
                // A parent style without a fill yields Color3.empty instead of dereferencing the
                // null fill.
                return Color3.empty;
            }
            return properties.getParentStyle().getFill().getColor(this._context);
        }

        @Override
        public Color3 createWriter( History properties)
        {
            return properties.getPaint().getColor(this._context);
        }
    }
