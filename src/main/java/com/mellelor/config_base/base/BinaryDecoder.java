package com.mellelor.config_base.base;

/**
 * Defines common decoding methods for byte array decoders.
 */
public interface BinaryDecoder extends Decoder {
    @Override
    Object decode(Object source) throws DecoderException;

    /**
     * Decodes a byte array and returns the results as a byte array.
     *
     * @param source
     *            Data to be decoded
     * @return A byte array containing the decoded data.
     * @throws DecoderException A decoder exception can be thrown for any number of reasons. Some good candidates are that
     *             the parameter passed to this method is null, a character buffer is not in the correct format for
     *             the decoder.
     */
    byte[] decode(byte[] source) throws DecoderException;
}
