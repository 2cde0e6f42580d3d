package com.quadetor.business.keepdata.shelf;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * One page of the user's followed books: the page's rows and the count of all rows.
 */
@Keep public class LibraryFollowBooks {

  public List<ChoiceFollowBook> list;
  public long total;

  @NonNull @Override public String toString() {
    return "LibraryFollowBooks{" + "list=" + list + ", total=" + total + '}';
  }
}
