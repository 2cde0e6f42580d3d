package com.quadetor.novel;

public final class BuildConfig {
}
