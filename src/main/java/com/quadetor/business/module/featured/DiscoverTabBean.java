/*
 * Parcelable tab entry holding a numeric tab id, its display name and a mutable selected flag.
 */
package com.quadetor.business.module.featured;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class DiscoverTabBean implements Parcelable {

  public int tab;

  public String tabName;

  /**
   * getTag returns the tab field; there is no separate tag value.
   */
  public int getTag() {
    return tab;
  }

  public String getTabName() {
    return tabName;
  }

  public boolean isTabSelected() {
    return mTabSelected;
  }

  public void setTabSelected(boolean tabSelected) {
    mTabSelected = tabSelected;
  }

  private boolean mTabSelected ;

  @NonNull
  @Override
  public String toString() {
    return "DiscoverTabBean{"
        + "tab="
        + tab
        + ", tabName='"
        + tabName
        + '\''
        + ", mTabSelected="
        + mTabSelected
        + '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.tab);
    dest.writeString(this.tabName);
    // The flag travels as one byte, 1 for true and 0 for false. The Parcel constructor treats any
    // non-zero byte as selected and must read in the written order: int, string, byte.
    dest.writeByte(this.mTabSelected ? (byte) 1 : (byte) 0);
  }

  public DiscoverTabBean() {}

  public DiscoverTabBean(Parcel in) {
    this.tab = in.readInt();
    this.tabName = in.readString();
    this.mTabSelected = in.readByte() != 0;
  }

  public static final Parcelable.Creator<DiscoverTabBean> CREATOR = new Parcelable.Creator<DiscoverTabBean>() {
    @Override
    public DiscoverTabBean createFromParcel(Parcel source) {
      return new DiscoverTabBean(source);
    }

    @Override
    public DiscoverTabBean[] newArray(int size) {
      return new DiscoverTabBean[size];
    }
  };
}
