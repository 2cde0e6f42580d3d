/*
 * Callback for the genre tag that has just become selected.
 */
package com.quadetor.novel.component.adapter.explore;

import com.quadetor.business.keepdata.genres.GenresTagBean;

public interface IExploreTagListener {
    void onSelectTag(GenresTagBean genresTag);
}
