/*
 * Caches images loaded through Resources in sixteen hashtables, one per cache level, keyed by
 * resource id. Lookups check the current level, then scan every level in order; new images are
 * stored only in the current level, and only when that level's bit is set in cachesEnabled.
 */
package jg;

import javax.microedition.lcdui.Image;

import jg.util.IntHashtable;

/**
 * Controls caching of various resources.
 */
public class ResourceCache
{
    public static final int CACHE_LEVEL_COUNT = 16;

    private static int currentCacheLevel;

    private static IntHashtable[] resourceById = new IntHashtable[ CACHE_LEVEL_COUNT ];
    
    /**
     * Bit mask of the levels allowed to store; -1 sets every bit, so for level 3 the test -1 & 8
     * is nonzero and storing proceeds.
     */
    private static int cachesEnabled = -1;

    private ResourceCache()
    {
    }

    private static Object get( int id )
    {
        Object resource = null;

        if( resourceById[ currentCacheLevel ] != null )
        {
            resource = resourceById[ currentCacheLevel ].get( id );
        }

        for( int i = 0; i < CACHE_LEVEL_COUNT && resource == null; i++ )
        {
            if( resourceById[ i ] != null )
            {
                resource = resourceById[ i ].get( id );
            }
        }

        return resource;
    }

    private static void put( int id, Object resource )
    {
        if( (cachesEnabled & (1 << currentCacheLevel)) != 0 )
        {
            if( resourceById[ currentCacheLevel ] == null )
            {
                resourceById[ currentCacheLevel ] = new IntHashtable( 8 );
            }

            resourceById[ currentCacheLevel ].put( id, resource );
        }
    }

    /**
     * Retrieves an image.
     *
     * @param id image id
     * @return image
     */
    public static Image getImage( int id )
    {
        Image image = (Image) get( id );

        if( image == null )
        {
            // On a miss in every level, the image is loaded and stored in the current level if its
            // bit allows.
            image = Resources.getImage( id );

            put( id, image );
        }

        return image;
    }

    /**
     * Removes a resource from every cache level.
     *
     * @param id resource id
     */
    public static void remove( int id )
    {
        for( int i = 0; i < CACHE_LEVEL_COUNT; i++ )
        {
            if( resourceById[ i ] != null )
            {
                resourceById[ i ].remove( id );
            }
        }
    }
}
