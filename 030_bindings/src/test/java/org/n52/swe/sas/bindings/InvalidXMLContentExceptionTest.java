/*
 * Checks that an InvalidXMLContentException message is the given text followed by one
 * "[Validation-Error] " line per error, and that it stays unchanged when there are no errors.
 */
package org.n52.swe.sas.bindings;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class InvalidXMLContentExceptionTest {

    @Test
    public void messageListsEachValidationError() {
        assertEquals("bad doc[Validation-Error] e1\n[Validation-Error] e2\n",
                new InvalidXMLContentException("bad doc", Arrays.asList("e1", "e2")).getMessage());
        // An empty error list adds nothing, so the message equals the text as given.
        assertEquals("bad doc", new InvalidXMLContentException("bad doc", Collections.emptyList()).getMessage());
        assertEquals("plain", new InvalidXMLContentException("plain").getMessage());
    }
}
