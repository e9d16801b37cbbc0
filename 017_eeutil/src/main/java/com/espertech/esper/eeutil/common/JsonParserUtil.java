/*
 * Converts between JSON text and objects using a plain Gson created on each call, without the
 * special-value adapters that HandlerUtil registers.
 */
package com.espertech.esper.eeutil.common;

import com.google.gson.Gson;

public class JsonParserUtil
{
    public static <T> T parseJson(String json, Class<T> returnType)
    {
        Gson gson = new Gson();
        return (T) gson.fromJson(json, returnType);
    }

    public static String objectToJson(Object object)
    {
        Gson gson = new Gson();
        return gson.toJson(object);
    }
}
