/*
 * Consent kinds, each carrying its name as a string value.
 */
package io.oblatec.sdk.consent

enum class ConsentType(val value: String) {
    Gdpr("Gdpr"),
    Ccpa("Ccpa");
}
