/*
 * Checks the token hash helper and the validation service built from a secret. Hashing the same
 * text twice gives the same hash, and other text gives a different one. The service accepts the
 * hash of its own secret. It refuses a mismatched hash with status 400, and it refuses a null
 * token; each refusal throws a ResourceException whose description says why.
 */
package com.espertech.esper.eeutil.token;

import org.junit.Test;
import org.restlet.resource.ResourceException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class TokenValidationTest {

    @Test
    public void testComputeAndValidate() {
        String hash = TokenComputeUtil.computeTokenHash("secret");
        assertEquals(hash, TokenComputeUtil.computeTokenHash("secret"));
        assertNotEquals(hash, TokenComputeUtil.computeTokenHash("other"));

        TokenValidationService service = new TokenValidationServiceProvider("secret").getContext(TokenValidationService.class);
        service.validate(hash);

        try {
            service.validate(TokenComputeUtil.computeTokenHash("other"));
            fail();
        } catch (ResourceException ex) {
            assertEquals(400, ex.getStatus().getCode());
            assertTrue(ex.getStatus().getDescription().contains("Token mismatch"));
        }
        try {
            service.validate(null);
            fail();
        } catch (ResourceException ex) {
            assertTrue(ex.getStatus().getDescription().contains("Token not provided"));
        }
    }
}
