package androidx.credentials;

public final class R {
  public static final class drawable {
    public static final int ic_other_sign_in = 2131166052;
    public static final int ic_password = 2131166055;
    public static final int ic_passkey = 2131166054;
  }

  public static final class string {
    public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131820629;
    public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131820630;
  }
}
