package com.quadetor.novel.component.tab
