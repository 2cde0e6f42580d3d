/*
 * Static helper returning the data source that the given factory creates.
 */
package app.oblatec.source;

import io.oblatec.internal.p0.i;
import io.oblatec.internal.p0.t_2;

public abstract class DataSourceFactoryHelper {
    public static i createDataSource(t_2.b_2 factory) {
        return factory.createDataSource_2();
    }
}
