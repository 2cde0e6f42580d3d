/*
 * Builds a Comparator whose type argument selects one of ten static comparison routines, each
 * expecting both arguments cast to its own class. Pairing a type with the wrong kind of object,
 * for example passing Integers to type 0, fails with ClassCastException.
 */
package app.sort;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import io.oblatec.internal.b.t_2;
import io.oblatec.internal.m0.e;
import io.oblatec.internal.m0.f_2;
import io.oblatec.internal.m0.i;
import io.oblatec.internal.n0.b_2;
import io.oblatec.internal.n0.c;
import io.oblatec.internal.p0.z;

import java.util.Comparator;

/**
 *
 * 比较器创建
 *
 * 同一定义不同类型的比较方案
 *
 */
public final class SwitchComparator implements Comparator {

    public final int type;

    public SwitchComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(final Object object1, final Object object2) {
        // Types 4 and 5 both compare Integers, through c.a and c.b, and type 8 and the default
        // both compare z.b_2 values, through z.a and z.b. Placing default before case 0 does not
        // change matching, so type 0 still reaches f_2.b_2.a.
        return switch (type) {
            case 1 -> i.a((e) object1, (e) object2);
            case 2 -> ANRHandler.a((InstrumentData) object1, (InstrumentData) object2);
            case 3 -> b_2.a((t_2) object1, (t_2) object2);
            case 4 -> c.a((Integer) object1, (Integer) object2);
            case 5 -> c.b((Integer) object1, (Integer) object2);
            case 6 -> ((CrashHandler.Companion) null).b((InstrumentData) object1, (InstrumentData) object2);
            case 7 -> ErrorReportHandler.c((ErrorReportData) object1, (ErrorReportData) object2);
            case 8 -> z.a((z.b_2) object1, (z.b_2) object2);
            default -> z.b((z.b_2) object1, (z.b_2) object2);
            case 0 -> f_2.b_2.a((f_2.b_2) object1, (f_2.b_2) object2);
        };
    }
}
