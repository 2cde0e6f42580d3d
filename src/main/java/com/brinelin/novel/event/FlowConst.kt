package com.brinelin.novel.event
