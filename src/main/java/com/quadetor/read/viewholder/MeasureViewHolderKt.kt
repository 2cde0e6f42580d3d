package com.quadetor.read.viewholder
