package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null checks the listeners call, handed on to Intrinsics.
 */
public final class NullChecks {
    public static void checkParameterNotNull(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
