package com.brinelin.novel.web2app
