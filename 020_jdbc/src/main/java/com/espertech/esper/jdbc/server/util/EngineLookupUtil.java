/*
 * Maps a JDBC catalog name onto an engine registered with EPServiceProviderManager, where the
 * default engine appears as a null or "default" URI. getEngineForCatalog checks that the catalog
 * is among the registered URIs before fetching the engine, and getCatalogs lists all URIs with
 * null shown as "default".
 */
package com.espertech.esper.jdbc.server.util;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;

import java.util.Arrays;

/**
 * Class to lookup a catalog and engine.
 */
public class EngineLookupUtil
{
    /**
     * Returns the engine
     * @param catalog name
     * @return engine
     * @throws NoSuchProviderException thrown when the catalog could not be found
     */
    public static EPServiceProvider getEngineForCatalog(String catalog) throws NoSuchProviderException
    {
        // A blank or whitespace-only catalog is treated as null, which selects the default engine.
        if ((catalog != null) && (catalog.trim().length() == 0))
        {
            catalog = null;
        }

        boolean catalogExists = false;
        String[] uris = EPServiceProviderManager.getProviderURIs();
        for (int i = 0; i < uris.length; i++) {

            // if the catalog is null or default, use the default engine
            if ((catalog == null) || (catalog.equals("default")))
            {
                if ((uris[i] == null) || (uris[i].equals("default")))
                {
                    catalogExists = true;
                    break;
                }
            }
            else
            {
                if ((uris[i] != null) && (catalog.equals(uris[i]))) {
                    catalogExists = true;
                    break;
                }
            }
        }
        // A catalog is looked up only once it matches a registered URI; for example "x" with
        // registered URIs {null, "a"} throws here.
        if (!catalogExists)
        {
            throw new NoSuchProviderException("Catalog by name '" + catalog + "' was not found");
        }

        EPServiceProvider engine = null;
        if ((catalog == null) || (catalog.equals("default")))
        {
            engine = EPServiceProviderManager.getDefaultProvider();
        }
        else
        {
            engine = EPServiceProviderManager.getProvider(catalog);
        }

        return engine;
    }

    public static String[] getCatalogs()
    {
        String[] uris = EPServiceProviderManager.getProviderURIs();
        String[] catalogs = new String[uris.length];
        for (int i = 0; i < uris.length; i++) {
            if (uris[i] == null)
            {
                catalogs[i] = "default";
            }
            else
            {
                catalogs[i] = uris[i];
            }
        }
        // The sort is plain alphabetical, so "default" takes its place among the other names
        // rather than coming first.
        Arrays.sort(catalogs);
        return catalogs;
    }
}
