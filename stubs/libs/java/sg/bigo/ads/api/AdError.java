// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.AdError): only the type that the app's
// rv.AdLoadListener.onError takes; no app code calls a member of it.
package sg.bigo.ads.api;

public class AdError {
}
