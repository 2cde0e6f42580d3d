package com.quadetor.base;

public final class BuildConfig {
}
