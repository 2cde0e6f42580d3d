package com.quadetor.novel.component.launcher
