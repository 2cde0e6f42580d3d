// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.Ad): only the type that the app's rv.AdLoadListener
// bounds its type parameter with; no app code calls a member of it.
package sg.bigo.ads.api;

public interface Ad {
}
