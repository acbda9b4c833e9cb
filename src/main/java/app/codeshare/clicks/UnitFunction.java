/*
 * A one-argument Kotlin function that ignores its argument and always returns Unit; INSTANCE is a
 * shared instance built with arity 1.
 */
package app.codeshare.clicks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda implements Function1 {
    public static final UnitFunction INSTANCE = new UnitFunction(1);

    @Override
    public final Object invoke(Object argument) {
        return Unit.INSTANCE;
    }

    public UnitFunction(int arity) {
        super(arity);
    }
}
