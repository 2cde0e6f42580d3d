package com.mellelor.config_base.base;

/**
 * Provides the highest level of abstraction for encoders.
 */
public interface Encoder {
    Object encode(Object source) throws EncoderException;
}
