package com.quadetor.business;

/**
 * Build constants of the business module that its code reads.
 */
public final class BuildConfig {
  // 邮编查询网关
  public static final String BASE_URL = "https://api.zippopotam.us/";
  // 广告计划配置的模板id
  public static final Long[] MODULE_ADS_COMMON_DEPLOY = {319L};
}
