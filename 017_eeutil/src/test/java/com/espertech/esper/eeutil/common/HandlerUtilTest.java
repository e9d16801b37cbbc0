/*
 * Exercises the HandlerUtil helpers that turn failures and results into REST responses, checking
 * the HTTP status code and the text each one carries. Error descriptions are JSON, and the tests
 * read them back with JsonParserUtil into ServiceStatusText to check the message, the detail
 * entries, the exception class and the stack trace. The bad-request helper is checked alone and
 * again when it wraps an earlier result. The last test checks how non-finite doubles come out in a
 * success payload.
 */
package com.espertech.esper.eeutil.common;

import com.espertech.esper.eeutil.domain.service.ServiceStatusText;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.LogFactory;
import org.junit.Test;
import org.restlet.resource.ResourceException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class HandlerUtilTest {

    @Test
    public void testNotFoundAndRuntime() {
        // Not-found errors carry 404, and the message names the statement first and the engine URI
        // second.
        ResourceException notFound = HandlerUtil.handleStatementNotFound("e1", "s1");
        assertEquals(404, notFound.getStatus().getCode());
        assertEquals("Statement by name 's1' cannot be found for engine uri 'e1'", HandlerUtil.getMessage(notFound));

        // The runtime helper answers 500, and its description is JSON whose message joins the
        // request URI and the exception message.
        ResourceException runtime = HandlerUtil.handleRuntimeExWithoutRequest(URI.create("/x"), new IllegalStateException("boom"), null, LogFactory.getLog(getClass()));
        assertEquals(500, runtime.getStatus().getCode());
        ServiceStatusText text = JsonParserUtil.parseJson(runtime.getStatus().getDescription(), ServiceStatusText.class);
        assertEquals("Unexpected exception processing request '/x' : boom", text.getMessage());
        assertEquals(IllegalStateException.class.getName(), text.getDetails()[0].getExceptionClass());
        // The exception was created inside this test method, so the recorded stack trace must
        // mention this test class.
        assertTrue(text.getDetails()[0].getStackTrace().contains("HandlerUtilTest"));
    }

    @Test
    public void testBadRequest() {
        ResourceException inner = HandlerUtil.handleBadRequest(new IllegalArgumentException("wrong"), "epl");
        ServiceStatusText innerText = JsonParserUtil.parseJson(inner.getStatus().getDescription(), ServiceStatusText.class);
        assertEquals("epl", innerText.getDetails()[0].getFieldName());

        // Wrapping the earlier exception keeps its details: the outer message replaces the inner
        // one, and two detail entries come back with the inner one first. That first entry has
        // message "wrong" and no exception class.
        ResourceException outer = HandlerUtil.handleBadRequest("forwarded", inner);
        assertEquals(400, outer.getStatus().getCode());
        ServiceStatusText outerText = JsonParserUtil.parseJson(outer.getStatus().getDescription(), ServiceStatusText.class);
        assertEquals("forwarded", outerText.getMessage());
        assertEquals(2, outerText.getDetails().length);
        assertEquals("wrong", outerText.getDetails()[0].getMessage());
        assertNull(outerText.getDetails()[0].getExceptionClass());

        try {
            // The text is not valid JSON, so the parse has to surface as a 400 ResourceException
            // and not as a parser exception.
            HandlerUtil.parseJsonWithCaution(URI.create("/y"), "{not json", ServiceStatusText.class, LogFactory.getLog(getClass()));
            fail();
        } catch (ResourceException ex) {
            assertEquals(400, ex.getStatus().getCode());
            assertTrue(HandlerUtil.getMessage(ex).startsWith("Invalid request format for URI '/y'"));
        }
    }

    @Test
    public void testNaNPayload() {
        Map<String, Double> values = new LinkedHashMap<String, Double>();
        values.put("nan", Double.NaN);
        values.put("inf", Double.POSITIVE_INFINITY);
        // LinkedHashMap keeps the two entries in insertion order; the output must contain no "NaN"
        // and must contain the text of Double.MAX_VALUE.
        String json = HandlerUtil.handleSuccessJSonPayload(values);
        assertTrue(json, !json.contains("NaN"));
        assertTrue(json, json.contains(Double.toString(Double.MAX_VALUE)));
    }
}
