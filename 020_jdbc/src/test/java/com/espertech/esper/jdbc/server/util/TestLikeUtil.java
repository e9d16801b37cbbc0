/*
 * Checks LikeUtil wildcard matching, case handling, escaped wildcards and the null pattern that
 * matches everything.
 */
package com.espertech.esper.jdbc.server.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TestLikeUtil {

    @Test
    public void testLike() {
        // "abc" fails because '_' needs exactly one character between b and c; "Axbxc" fails
        // because this matcher is case-sensitive.
        LikeUtil like = new LikeUtil("a%b_c", '\\', false);
        assertTrue(like.compare("ab.c"));
        assertTrue(like.compare("axyzbxc"));
        assertFalse(like.compare("abc"));
        assertFalse(like.compare("Axbxc"));
        assertTrue(new LikeUtil("a%", '\\', true).compare("ABC"));

        LikeUtil escaped = new LikeUtil("a\\%\\_b.", '\\', true);
        assertTrue(escaped.compare("a%_b."));
        assertFalse(escaped.compare("axxb."));
        assertFalse(escaped.compare("a%_bx"));

        assertTrue(new LikeUtil(null, '\\', true).compare("anything"));
    }
}
