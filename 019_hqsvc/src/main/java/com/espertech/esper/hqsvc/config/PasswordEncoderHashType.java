package com.espertech.esper.hqsvc.config;

/**
 * How the configured user passwords are stored: as clear text, or as the lower-case hex MD5 hash.
 */
public enum PasswordEncoderHashType
{
    PLAIN,
    MD5
}
