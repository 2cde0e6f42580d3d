package com.quadetor.read;

public final class BuildConfig {
}
