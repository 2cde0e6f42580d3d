package com.mellelor.config_base.base;

/**
 * Thrown when there is a failure condition during the encoding process.
 */
public class EncoderException extends Exception {
    public EncoderException(String message) {
        super(message);
    }
}
