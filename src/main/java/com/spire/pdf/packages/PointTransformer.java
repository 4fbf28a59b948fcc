/*
 * Runs a float vector through a configurable chain of per-component functions, a lookup table and
 * a matrix, between the start and finish hooks of PathSegment. prepare must run first: it requires
 * a SampleBuffer configuration, initializes each function group, drops groups whose functions are
 * all identity, and builds the table's lookup data. transform applies the stages in one order, or
 * in the opposite order when the configuration is reversed.
 */
package com.spire.pdf.packages;

public class PointTransformer extends PathSegment{
    private PointFunction[] initialFunctions;
    private PointFunction[] trailingFunctions;
    private PointFunction[] leadingFunctions;
    private SampleBuffer config;

    /**
     * Function i maps component i, so v needs at least as many entries as funcs; a null group is
     * skipped.
     */
    private static void applyFunctions(float[] v, PointFunction[] funcs )
    {
        if(funcs != null)
        {
            int n = funcs.length;
            for (int i = 0; i < n; i++)
            {
                v[i] =  funcs[i].apply(v[i] );
            }
        }
    }

    @Override
    public void transform(float[] v) {
        start(v);


        if(config.isReversed())
        {

            // The reversed chain runs the groups backwards, and the matrix and trailing functions
            // run only when the mode is 3.
            applyFunctions(v, leadingFunctions);
            if(config.getMode() == 3)
            {
                applyMatrix(v, config.getMatrix() );
                applyFunctions(v, trailingFunctions);
            }

            applyFilter(v,config.getTable());
            applyFunctions(v, initialFunctions);
        }
        else
        {

            applyFunctions(v,  initialFunctions);
            applyFilter(v,config.getTable());
            applyFunctions(v,  trailingFunctions);
            applyMatrix(v, config.getMatrix() );
            applyFunctions(v,  leadingFunctions);
        }



        finish(v);
    }

    @Override
    public void prepare() {
        super.prepare();

        if(config == null)
        {
            throw new InvalidStateException();
        }

        initialFunctions = initFunctions(config.getInitialFunctions());

        leadingFunctions = initFunctions(config.getLeadingFunctions());
        trailingFunctions = initFunctions(config.getTrailingFunctions());

        if(config.getTable() != null)
        {
            config.getTable().buildLookupTable();
        }

    }

    @Override
    public boolean isEnabled() {
        return config.isEnabled();
    }

    /**
     * The function groups stay null until prepare fills them; config is the given Processor
     * converted to SampleBuffer.
     */
    public  PointTransformer(Processor conf)
    {
        config = (SampleBuffer)VariantConverter.castTo(conf, SampleBuffer.class);
        initialFunctions = null;
        leadingFunctions = null;
        trailingFunctions = null;
    }


    /**
     * Calls init on every function, then returns null when all of them are identity, so transform
     * skips the group; an empty array also yields null.
     */
    private static PointFunction[] initFunctions( PointFunction[] functions)
    {
        if (functions != null)
        {
            for (PointFunction f : functions)
            {
                f.init();
            }

            boolean anyFunction = false;
            for (PointFunction f : functions)
            {
                if(!f.isIdentity())
                {
                    anyFunction = true;
                    break;
                }
            }

            return anyFunction ? functions : null;
        }

        return null;
    }

    private static void applyMatrix(float[] v, TransformMatrix m)
    {
        if(m != null)
        {
            m.transform(v);
        }
    }

    private static void applyFilter(float[] v, LookupTable t)
    {
        if(t != null)
        {
            t.applyMatrix(v);
        }
    }
}
