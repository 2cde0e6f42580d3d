package com.mellelor.config_base.base;

/**
 * Thrown when there is a failure condition during the decoding process.
 */
public class DecoderException extends Exception {
    public DecoderException(String message) {
        super(message);
    }
}
