package com.quadetor.business.consts
