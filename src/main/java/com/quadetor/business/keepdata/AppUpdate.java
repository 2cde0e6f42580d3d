package com.quadetor.business.keepdata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * A class representing an app update.
 * Implements Parcelable to allow instances to be passed between components.
 */
public class AppUpdate implements Parcelable {

  // Update details
  public String content; // The update content/description
  public int forceUpdateTips; // Flag for force update
  public int updateTips; // Flag for new version available
  public String jumpType; // The jump type for the update
  public String jumpUrl; // The jump URL for the update

  /** Default constructor. */
  public AppUpdate() {}

  /**
   * Creates an AppUpdate instance from a Parcel.
   *
   * @param in The Parcel to read data from.
   */
  public AppUpdate(Parcel in) {
    // Reads must follow writeToParcel exactly: string, int, int, string, string. A Parcel carries
    // no field names, so any reordering shifts every later value.
    content = in.readString();
    forceUpdateTips = in.readInt();
    updateTips = in.readInt();
    jumpType = in.readString();
    jumpUrl = in.readString();
  }

  /** Parcelable creator for AppUpdate objects. */
  public static final Creator<AppUpdate> CREATOR = new Creator<AppUpdate>() {
    @Override
    public AppUpdate createFromParcel(Parcel in) {
      return new AppUpdate(in);
    }

    @Override
    public AppUpdate[] newArray(int size) {
      return new AppUpdate[size];
    }
  };

  /**
   * Determines if the update is a force update.
   *
   * @return True if it is a force update, false otherwise.
   */
  public boolean isForce() {
    // Only exactly 1 means forced. 0 and any other value, such as 2 or -1, give false.
    return 1 == forceUpdateTips;
  }

  /**
   * Determines if a new version is available.
   *
   * @return True if a new version is available, false otherwise.
   */
  public boolean isNewVersion() {
    // Same rule as isForce: only 1 counts as a new version.
    return 1 == updateTips;
  }

  /**
   * Returns a string representation of the AppUpdate instance.
   *
   * @return The string representation of the AppUpdate instance.
   */
  @NonNull
  @Override
  public String toString() {
    return "AppUpdate{" + "content='" + content + '\''
        + ", forceUpdateTips=" + forceUpdateTips + ", updateTips=" + updateTips
        + ", jumpType='" + jumpType + '\'' + ", jumpUrl='" + jumpUrl + '\''
        + '}';
  }

  /** Describes the kinds of special objects contained in this Parcelable's marshaled representation. */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the AppUpdate instance to a Parcel.
   *
   * @param dest The Parcel to write to.
   * @param flags Flags about how the object should be written.
   */
  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // This order is the wire format and must stay identical to the Parcel constructor.
    dest.writeString(content);
    dest.writeInt(forceUpdateTips);
    dest.writeInt(updateTips);
    dest.writeString(jumpType);
    dest.writeString(jumpUrl);
  }
}
