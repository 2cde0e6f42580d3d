/*
 * Adapts a Graph API request callback into one of two static handlers, picked by the type fixed at
 * construction, and passes both the stored data object and the completed response.
 */
package app.dalverel;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.ArrayList;

public final class GraphResponseCallback implements GraphRequest.Callback {
    public final int type;
    public final Object data;

    public GraphResponseCallback(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        // Type 0 needs data to be InstrumentData, and any other value needs an ArrayList, or the
        // cast throws ClassCastException.
        switch (type) {
            case 0:
                ExceptionAnalyzer.a((InstrumentData) data, response);
                break;
            default:
                ErrorReportHandler.a((ArrayList) data, response);
        }
    }
}
