package app.codeshare.clicks;

import M2.l_2;

import N2.j_2;

public final class UnitFunction extends j_2 implements l_2 {
    /**
     * One shared instance with arity 1.
     */
    public static final UnitFunction INSTANCE = new UnitFunction(1);

    /**
     * Ignores its argument and always returns the same value.
     */
    @Override
    public final Object g(Object obj) {
        return B2.j_2.a;
    }

    public UnitFunction(int arity) {
        super(arity);
    }
}
