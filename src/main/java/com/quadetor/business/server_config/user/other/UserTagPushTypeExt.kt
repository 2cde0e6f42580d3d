package com.quadetor.business.server_config.user.other
