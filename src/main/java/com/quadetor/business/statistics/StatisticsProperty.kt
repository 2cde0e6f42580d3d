package com.quadetor.business.statistics
