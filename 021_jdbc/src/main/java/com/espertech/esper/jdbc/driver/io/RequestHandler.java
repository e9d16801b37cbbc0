/*
 * Single-method contract that turns one Request into one Response, or fails with an SQLException.
 */
package com.espertech.esper.jdbc.driver.io;

import com.espertech.esper.jdbc.driver.request.Request;
import com.espertech.esper.jdbc.driver.request.Response;

import java.sql.SQLException;

/**
 * Generic interface for handling all requests.
 */
public interface RequestHandler
{
    public Response handle(Request request) throws SQLException;
}
