package support;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null checks the drawing screen calls, handed on to Intrinsics.
 */
public final class KotlinHelpers {
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
