package com.brinelin.novel;

public final class BuildConfig {
}
