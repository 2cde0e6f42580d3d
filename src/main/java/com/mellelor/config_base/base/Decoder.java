package com.mellelor.config_base.base;

/**
 * Provides the highest level of abstraction for decoders.
 */
public interface Decoder {
    Object decode(Object source) throws DecoderException;
}
