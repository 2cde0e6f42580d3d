package com.quadetor.business.keepdata;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A class representing the history of reading activities for a user.
 */
@Keep public class ReadHistoryBean {

  public int pageSize; // The number of items per page
  public int pageNum; // The current page number
  public long total; // The total number of items
  /**
   * Nothing here initializes the list, so it may be null.
   */
  public List<ReadInfo> list; // The list of read items

  /**
   * A class representing information about a read item.
   */
  @Keep public static class ReadInfo {

    public String authorName; // The name of the author
    public long bookId; // The ID of the book
    public String bookName; // The name of the book
    public long chapterId; // The ID of the chapter
    public String chapterName; // The name of the chapter
    public long chapterNumber; // The number of the chapter
    public String cover; // The cover image URL
    public String createTime; // The creation time of the item
    public String descriptionl; // The description of the item
    public long id; // The ID of the item
    public String lastestReadTime; // The latest read time of the item
    public String lastestReadWordNum; // The latest read word number
    public int status; // The status of the item
    public String updateTime; // The last update time of the item
    public String uuid; // The UUID of the item
    /**
     * These two flags are UI state. No data field sets them, and both start false.
     */
    private boolean isSelected; // Flag indicating whether the item is selected

    private boolean isSelectAllView; // Flag indicating whether this is the select all view

    public ReadInfo() {}

    /**
     * Creates an item that may act as the select all view.
     *
     * @param isSelectAllView True if this is the select all view, false otherwise.
     */
    public ReadInfo(boolean isSelectAllView) {
      // Only the flag is set. Every data field stays null or 0, so callers should check
      // isSelectAllView before reading them.
      this.isSelectAllView = isSelectAllView;
    }

    public boolean isSelectAllView() {
      return isSelectAllView;
    }

    public boolean isSelected() {
      return isSelected;
    }

    /**
     * Set whether this is the select all view.
     *
     * @param isSelectAllView True if this is the select all view, false otherwise.
     */
    public void setSelectAllView(boolean isSelectAllView) {
      // Can turn an ordinary item into the select-all entry later. Its data fields are left as
      // they are.
      this.isSelectAllView = isSelectAllView;
    }

    /**
     * Set whether the item is selected.
     *
     * @param selected True if the item is selected, false otherwise.
     */
    public void setSelected(boolean selected) {
      isSelected = selected;
    }

    /**
     * Returns a string representation of the ReadInfo instance.
     *
     * @return The string representation of the ReadInfo instance.
     */
    @Override public String toString() {
      // Includes both UI flags after the data fields.
      return "ReadInfo{" + "authorName='" + authorName + '\'' + ", bookId=" + bookId
          + ", bookName='" + bookName + '\'' + ", chapterId=" + chapterId + ", chapterName='"
          + chapterName + '\'' + ", chapterNumber=" + chapterNumber + ", cover='" + cover + '\''
          + ", createTime='" + createTime + '\'' + ", descriptionl='" + descriptionl + '\''
          + ", id=" + id + ", lastestReadTime='" + lastestReadTime + '\''
          + ", lastestReadWordNum='" + lastestReadWordNum + '\'' + ", status=" + status
          + ", updateTime='" + updateTime + '\'' + ", uuid='" + uuid + '\'' + ", isSelected="
          + isSelected + ", isSelectAllView=" + isSelectAllView + '}';
    }
  }
}
