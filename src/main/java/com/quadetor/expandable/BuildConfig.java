package com.quadetor.expandable;

public final class BuildConfig {
}
