package com.quadetor.business.keepdata.inbox;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * A class representing a comment on a book.
 * Implements Parcelable to allow instances to be passed between components.
 */
@Keep public class BookComment implements Parcelable {

  /**
   * These default to empty only through the no-arg constructor. The Parcel constructor overwrites
   * them with the parcelled values, which may be null.
   */
  public String userNickName = ""; // The nickname of the user who made the comment
  public String userPortrait =
      ""; // The profile picture of the user who made the comment

  // Other comment details
  public long bookId; // The ID of the book being commented on
  public long chapterId; // The ID of the chapter being commented on
  public long bookVersion; // The version of the book being commented on
  public String commentId; // The ID of the comment
  public int commentStatus; // The status of the comment
  public long commentTime; // The time the comment was made
  public String content; // The content of the comment
  public long countLike; // The number of likes the comment received
  public long countcomment; // The number of comments on the comment
  public long id; // The ID of the comment
  public boolean isLike; // Flag indicating whether the current user liked the comment
  public String packageName; // The name of the package that the comment is associated with
  public String parentCommentId; // The ID of the parent comment, if any
  public String parentUserNickName; // The nickname of the user who made the parent comment, if any
  public String parentUuid; // The UUID of the parent comment, if any
  public String picturePaths; // The paths to the pictures associated with the comment
  public String rootCommentId; // The ID of the root comment, if any
  public String side; // The side of the comment
  public int status; // The status of the comment
  public String uuid; // The UUID of the comment

  /** Default constructor. */
  public BookComment() {
  }

  /**
   * toString method for the BookComment class.
   */
  @NonNull @Override public String toString() {
    return "BookComment{" + "bookId=" + bookId + ", chapterId=" + chapterId + ", bookVersion="
        + bookVersion + ", commentId='" + commentId + '\'' + ", commentStatus=" + commentStatus
        + ", commentTime=" + commentTime + ", content='" + content + '\'' + ", countLike="
        + countLike + ", countcomment=" + countcomment + ", id=" + id + ", isLike=" + isLike
        + ", packageName='" + packageName + '\'' + ", parentCommentId='" + parentCommentId + '\''
        + ", parentUserNickName='" + parentUserNickName + '\'' + ", parentUuid='" + parentUuid + '\''
        + ", picturePaths='" + picturePaths + '\'' + ", rootCommentId='" + rootCommentId + '\''
        + ", side='" + side + '\'' + ", status=" + status + ", userNickName='" + userNickName + '\''
        + ", userPortrait='" + userPortrait + '\'' + ", uuid='" + uuid + '\'' + '}';
  }

  /**
   * Creator for the BookComment class to allow instances to be created
   * from Parcels.
   */
  public static final Creator<BookComment> CREATOR = new Creator<BookComment>() {
    @Override public BookComment createFromParcel(Parcel in) {
      return new BookComment(in);
    }

    @Override public BookComment[] newArray(int size) {
      return new BookComment[size];
    }
  };

  /**
   * Writes this comment to a Parcel.
   *
   * @param dest The Parcel to write the BookComment to.
   * @param flags Flags for the Parcel.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    // The write order is the wire format read back by the Parcel constructor. userNickName and
    // userPortrait come near the end rather than where they are declared, so declaration order is
    // no guide.
    dest.writeLong(bookId);
    dest.writeLong(chapterId);
    dest.writeLong(bookVersion);
    dest.writeString(commentId);
    dest.writeInt(commentStatus);
    dest.writeLong(commentTime);
    dest.writeString(content);
    dest.writeLong(countLike);
    dest.writeLong(countcomment);
    dest.writeLong(id);
    // The boolean is stored as a byte: true as 1, false as 0.
    dest.writeByte((byte) (isLike ? 1 : 0));
    dest.writeString(packageName);
    dest.writeString(parentCommentId);
    dest.writeString(parentUserNickName);
    dest.writeString(parentUuid);
    dest.writeString(picturePaths);
    dest.writeString(rootCommentId);
    dest.writeString(side);
    dest.writeInt(status);
    dest.writeString(userNickName);
    dest.writeString(userPortrait);
    dest.writeString(uuid);
  }

  /**
   * Creates a BookComment from a Parcel.
   *
   * @param in The Parcel to read the BookComment from.
   */
  public BookComment(Parcel in) {
    // Must mirror writeToParcel read for read. One missing or extra read shifts every later field.
    bookId = in.readLong();
    chapterId = in.readLong();
    bookVersion = in.readLong();
    commentId = in.readString();
    commentStatus = in.readInt();
    commentTime = in.readLong();
    content = in.readString();
    countLike = in.readLong();
    countcomment = in.readLong();
    id = in.readLong();
    // Any nonzero byte reads as true, which matches the 1/0 written above.
    isLike = in.readByte() != 0;

    // Read the remaining fields from the Parcel

    packageName = in.readString();
    parentCommentId = in.readString();
    parentUserNickName = in.readString();
    parentUuid = in.readString();
    picturePaths = in.readString();
    rootCommentId = in.readString();
    side = in.readString();
    status = in.readInt();
    userNickName = in.readString();
    userPortrait = in.readString();
    uuid = in.readString();
  }

  /**
   * 0 because the marshaled form holds no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }
}
