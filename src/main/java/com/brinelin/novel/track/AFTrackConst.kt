package com.brinelin.novel.track
