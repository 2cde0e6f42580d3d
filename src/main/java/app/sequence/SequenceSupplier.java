/*
 * Adapts a Kotlin Sequence to a Java Supplier: each get takes a new iterator from the sequence and
 * returns e.m's result for it.
 */
package app.sequence;

import com.google.android.material.datepicker.e;

import java.util.function.Supplier;

import kotlin.sequences.Sequence;

public final class SequenceSupplier implements Supplier {
    public final Sequence sequence;

    public SequenceSupplier(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Object get() {
        return e.m(sequence.iterator());
    }
}
