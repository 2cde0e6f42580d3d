/*
 * Pairs the user's follow records with a list of ChoiceFollowBook entries; toString prints both
 * and shows null for either field left unset.
 */
package com.quadetor.business.keepdata.shelf;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import kotlinx.parcelize.Parcelize;

@Parcelize@Keep public class LibraryChoiceFollowBooks {

  public LibraryFollowBooks userFollowRecords;
  public List<ChoiceFollowBook> choiceFollowBooks;

  @NonNull@Override public String toString() {
    return "LibraryChoiceFollowBooks{" + "choiceFollowBooks=" + choiceFollowBooks
        + ", userFollowRecords=" + userFollowRecords + '}';
  }
}
