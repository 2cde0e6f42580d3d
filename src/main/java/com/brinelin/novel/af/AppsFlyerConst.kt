package com.brinelin.novel.af
