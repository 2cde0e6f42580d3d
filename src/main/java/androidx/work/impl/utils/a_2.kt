/*
 * Runs one of four jobs through call, picked by b, with c as that job's input. b 0 draws the next
 * alarm-manager id from an IdGenerator's work database. b 1 resets a FirebaseInstallations
 * identity. b 2 passes a Lazy to VungleInternal.b, and any other b passes c to
 * UnclosedAdDetector.b. A b that does not match the type of c throws ClassCastException at the
 * cast.
 */
package androidx.work.impl.utils

import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.local.PersistedInstallationEntry
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.session.UnclosedAdDetector
import java.util.concurrent.Callable
import kotlin.Lazy

class a_2(@JvmField val c: Any?, @JvmField val b: Int) : Callable<Any?> {

  @Throws(FirebaseInstallationsException::class)
  override fun call(): Any? {
    return when (b) {
      0 -> nextId((c as IdGenerator).workDatabase, "next_alarm_manager_id")
      1 -> {
        // Drops the cached id, deletes a registered installation on the server and clears the stored id
        val installations = c as FirebaseInstallations
        installations.updateCacheFid(null)
        val entry: PersistedInstallationEntry = installations.getMultiProcessSafePrefs()
        // The delete request goes to the server only for a registered entry, but the stored entry
        // is rewritten without a generated id in both cases.
        if (entry.isRegistered()) {
          val firebaseApp: FirebaseApp = installations.firebaseApp
          val apiKey = firebaseApp.getOptions().getApiKey()
          val firebaseInstallationId = entry.getFirebaseInstallationId()
          val projectId = firebaseApp.getOptions().getProjectId()
          val refreshToken = entry.getRefreshToken()
          installations.serviceClient.deleteFirebaseInstallation(apiKey, firebaseInstallationId, projectId, refreshToken)
        }
        installations.insertOrUpdatePrefs(entry.withNoGeneratedFid())
        null
      }
      2 -> VungleInternal.b(c as Lazy<*>)
      else -> UnclosedAdDetector.b(c as UnclosedAdDetector)
    }
  }

}
