/*
 * Passes the response of a Graph API request and the list of reports it carried to the ANR handler
 * when reportType is 0, and to the crash handler for any other value.
 */
package app.crashreport;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.List;

public final class ReportCallback implements GraphRequest.Callback {

	public final int reportType;
	public final List reports;

	public ReportCallback(List list, int i) {
		this.reportType = i;
		this.reports = list;
	}

	@Override // com.facebook.GraphRequest.Callback
	public final void onCompleted(GraphResponse response) {
		switch (this.reportType) {
			case 0:
				ANRHandler.b(this.reports, response);
				return;
			// Any value other than 0, such as 1 or -3, takes this path.
			default:
				CrashHandler.Companion.a(this.reports, response);
				return;
		}
	}
}
