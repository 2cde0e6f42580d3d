package com.quadetor.slider;

public final class BuildConfig {
}
