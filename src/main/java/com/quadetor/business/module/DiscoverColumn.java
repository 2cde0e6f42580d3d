/*
 * Two fixed Discover columns, each holding a title read from string resources.
 */
package com.quadetor.business.module;

import androidx.annotation.StringRes;

import com.quadetor.base.tool.AppExtKt;
import com.quadetor.business.R;

public enum DiscoverColumn {
  RECOMMENDED(title(R.string.style_recommend)), // 推荐
  POPULAR_TAGS(title(R.string.style_popular_tags)); // 热门标签

  public String getColumnName() {
    return mColumnName;
  }

  private final String mColumnName;

  /**
   * Runs once, when the enum class initialises, so the titles keep the language active at that
   * moment.
   */
  private static String title(@StringRes int res) {
    return AppExtKt.getAppContext().getString(res);
  }

  DiscoverColumn(String columnName) {
    this.mColumnName = columnName;
  }
}
