/*
 * Creates the platform exceptions for failed create, get and clear-credential calls from a type
 * string and a message, so a caller can fail each request with its matching exception class. The
 * three no-argument methods have empty bodies.
 */
package androidx.credentials;

import android.credentials.ClearCredentialStateException;
import android.credentials.CreateCredentialException;
import android.credentials.GetCredentialException;

/**
 * Static factories for the platform android.credentials exceptions.
 */
public abstract class c {

  /**
   * The type string is the error type the exception carries, and the message is its readable
   * detail.
   */
  public static android.credentials.CreateCredentialException d(
      String type, String message) {
    return new CreateCredentialException(type, message);
  }

  public static android.credentials.GetCredentialException i(
      String type, String message) {
    return new GetCredentialException(type, message);
  }

  public static android.credentials.ClearCredentialStateException
      a(String type, String message) {
    return new ClearCredentialStateException(type, message);
  }

  // No-op.
  public static void r() {}

  // No-op.
  public static void v() {}

  // No-op.
  public static void y() {}
}
