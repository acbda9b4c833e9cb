/*
 * Adapts a Play services task success callback to a Kotlin Function1: onSuccess hands the task's
 * result object straight to the stored function. The variant chosen at construction only selects
 * among identical branches, so it does not change behaviour. Whatever the function returns is
 * discarded.
 */
package ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ResultForwarder implements OnSuccessListener {

    public final int variant;
    /**
     * The constructor accepts null here; the check inside onSuccess is the first place a null
     * function is rejected.
     */
    public final Function1 callback;

    public ResultForwarder(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        int variant = this.variant;
        Function1 callback = this.callback;
        // Every variant forwards result to callback unchanged.
        switch (variant) {
            case 0: {
                // A null callback fails here, before invoke is reached.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
        }
    }
}
