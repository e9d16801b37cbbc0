/*
 * Points the esperee.license system property at a file that does not exist and checks that
 * LicenseCheckUtil.checkLicense throws an EPException saying the licence is not found and naming
 * that file.
 */
package com.espertech.esper.eeutil.common;

import com.espertech.esper.client.EPException;

import java.io.File;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class LicenseCheckUtilTest {

    @Test
    public void testRefusesWithoutLicenseFile() {
        // The nanoTime suffix makes the directory name unique, so the path cannot exist.
        File absent = new File(System.getProperty("java.io.tmpdir"), "no-such-dir-" + System.nanoTime() + "/esperee.license");
        System.setProperty("esperee.license", absent.getPath());
        try {
            LicenseCheckUtil.checkLicense();
            fail();
        } catch (EPException ex) {
            assertTrue(ex.getMessage(), ex.getMessage().contains("License Not Found"));
            assertTrue(ex.getMessage(), ex.getMessage().contains(absent.getName()));
        } finally {
            // Cleared in finally so the property never leaks into other tests in the same JVM.
            System.clearProperty("esperee.license");
        }
    }
}
