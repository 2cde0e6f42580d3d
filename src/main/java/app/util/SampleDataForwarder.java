/*
 * Both static methods call an overload of sampleData on the given x output and append a literal 0
 * as the last argument. The read variant returns that call's int and lets its IOException
 * propagate.
 */
package app.util;

import io.oblatec.internal.g.x;
import io.oblatec.internal.p0.g_2;

import java.io.IOException;

/**
 * Helper for forwarding sample data to an extractor output.
 */
public abstract class SampleDataForwarder {

    public static int readSampleData(x output, g_2 target, int amount, boolean filter) throws IOException {
        return output.sampleData(target, amount, filter, 0);
    }

    public static void writeSampleData(x output, io.oblatec.internal.q0.x source, int amount) {
        output.sampleData(source, amount, 0);
    }
}
