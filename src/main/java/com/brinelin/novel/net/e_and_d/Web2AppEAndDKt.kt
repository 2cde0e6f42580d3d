package com.brinelin.novel.net.e_and_d
