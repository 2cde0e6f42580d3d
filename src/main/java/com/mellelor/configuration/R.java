package com.mellelor.configuration;

/**
 * Automatically generated file. DO NOT MODIFY.
 */
public final class R {}
