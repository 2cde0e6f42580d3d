package com.mellelor.config_base;

/**
 * Automatically generated file. DO NOT MODIFY.
 */
public final class R {}
