/*
 * Builds platform Credential Manager requests through static helpers: i makes a credential option,
 * k a get-request builder and d a create-request builder. x, y, r and b then change those builders
 * in place before they are built, and a builds a clear-state request directly. Each helper
 * forwards its arguments to the matching android.credentials constructor or setter, and the four
 * no-argument methods have empty bodies.
 */
package androidx.credentials;

import android.os.Bundle;

/**
 * Static wrappers around the platform android.credentials request builders.
 */
public abstract class b_2 {

  /**
   * The first Bundle holds the request data and the second holds the data used to query candidate
   * providers; the option returned here is what x adds to a get request.
   */
  public static android.credentials.CredentialOption.Builder i(
      String type, Bundle requestData, Bundle candidateQueryData) {
    return new android.credentials.CredentialOption.Builder(type, requestData, candidateQueryData);
  }

  public static android.credentials.GetCredentialRequest.Builder k(Bundle data) {
    return new android.credentials.GetCredentialRequest.Builder(data);
  }

  /**
   * Adds one option per call, so a get request that accepts several credential types needs one
   * call for each option before the builder is built.
   */
  public static void x(android.credentials.GetCredentialRequest.Builder builder, android.credentials.CredentialOption option) {
    builder.addCredentialOption(option);
  }

  /**
   * Changes the builder in place and returns nothing, so call it on the same builder before
   * building.
   */
  public static void y(android.credentials.GetCredentialRequest.Builder builder, String origin) {
    builder.setOrigin(origin);
  }

  public static android.credentials.ClearCredentialStateRequest a(Bundle data) {
    return new android.credentials.ClearCredentialStateRequest(data);
  }

  public static android.credentials.CreateCredentialRequest.Builder d(String type, Bundle credentialData, Bundle candidateQueryData) {
    return new android.credentials.CreateCredentialRequest.Builder(type, credentialData, candidateQueryData);
  }

  public static void r(android.credentials.CreateCredentialRequest.Builder builder, String origin) {
    builder.setOrigin(origin);
  }

  /**
   * Returns the builder from the setter so calls can be chained, and the flag is always set to
   * true here.
   */
  public static android.credentials.CreateCredentialRequest.Builder b(android.credentials.CreateCredentialRequest.Builder builder) {
    return builder.setAlwaysSendAppInfoToProvider(true);
  }

  // No-op.
  public static void B() {
  }

  // No-op.
  public static void C() {
  }

  // No-op.
  public static void D() {
  }

  // No-op.
  public static void q() {
  }
}
