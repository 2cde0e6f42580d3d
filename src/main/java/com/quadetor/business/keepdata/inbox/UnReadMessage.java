package com.quadetor.business.keepdata.inbox;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * A class representing the number of unread messages for a user.
 */
@Keep public class UnReadMessage {

  // The number of unread messages
  public long count;

  /** Default constructor. */
  public UnReadMessage() {}

  /**
   * Returns a string representation of the UnReadMessage object.
   *
   * @return A string representation of the UnReadMessage object.
   */
  @NonNull @Override public String toString() {
    // count stays 0 unless assigned, and then prints as count=0.
    return "UnReadMessage{" + "count=" + count + '}';
  }
}
