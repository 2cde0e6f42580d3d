package com.mellelor.config_base.base;

/**
 * Defines common encoding methods for byte array encoders.
 */
public interface BinaryEncoder extends Encoder {

    @Override
    Object encode(Object source) throws EncoderException;

    /**
     * Encodes a byte array and return the encoded data as a byte array.
     *
     * @param source
     *            Data to be encoded
     * @return A byte array containing the encoded data
     * @throws EncoderException
     *             A decoder exception can be thrown for any number of reasons. Some good candidates are that the parameter
     *             passed to this method is null, a character buffer is not in the correct format for the decoder. There
     *             is not much a user can do with an exception so it is generally pass up the call stack until it is
     *             handled.
     */
    byte[] encode(byte[] source) throws EncoderException;
}
