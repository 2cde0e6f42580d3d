package com.quadetor.business.network
