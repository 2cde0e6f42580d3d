/*
 * Holds one book entry as public mutable fields, such as counts, chapter data, cover, tags and a
 * nested BookDetail, plus two private flags, selected and add-item, that callers read and change
 * only through the accessors.
 */
package com.quadetor.business.keepdata.shelf;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quadetor.business.keepdata.BookDetail;

import java.util.ArrayList;
import java.util.List;

import kotlinx.parcelize.Parcelize;

@Parcelize@Keep public class ChoiceFollowBook {

  public String authorName;
  public long followNumber;
  public long bookId,follow;
  public boolean hasPermission;
  public String bookName;
  public long readNumber;
  public long chapterId;
  public long chapterNo;
  public long chapterNumber;
  public String uuid;
  public String cover,bookSubSource,bookSource,chapterName,targetAgeMsg;
  public String description;
  public String status;
  public String versionName;
  public String comment;
  /**
   * Starts as an empty list, so tags can be read without a null check unless the field is later
   * set to null.
   */
  public List<String> tags =new ArrayList<>();
  public BookDetail bookDetail;
  private boolean isSelected = false;
  private boolean isAddItem = false;

  public boolean isAddItem() {
    return isAddItem;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setAddItem(boolean addItem) {
    isAddItem = addItem;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  /**
   * Prints only a subset of the fields; isAddItem, bookDetail, chapterId, chapterNo and the
   * strings declared together on one line are left out.
   */
  @NonNull@Override public String toString() {
    return "ChoiceFollowBook{" + "authorName='" + authorName + '\'' + ", followNumber="
        + followNumber + ", bookId=" + bookId + ", bookName='" + bookName + '\'' + ", readNumber="
        + readNumber + ", chapterNumber=" + chapterNumber + ", cover='" + cover + '\''
        + ", description='" + description + '\'' + ", uuid='" + uuid + '\'' + ", tags=" + tags
        + ", isSelected=" + isSelected + '}';
  }
}
