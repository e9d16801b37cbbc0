package com.espertech.esper.eeutil.license;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Verifies an RSA signature (SHA1withRSA) of the UTF-8 bytes of a text against an X.509-encoded
 * public key.
 */
public class SignatureUtil
{
    public static boolean verify(String text, byte[] signature, byte[] publicKeyX509) throws GeneralSecurityException
    {
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKeyX509));
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(publicKey);
        verifier.update(text.getBytes(StandardCharsets.UTF_8));
        return verifier.verify(signature);
    }
}
