package app.reflect;

/**
 * Calls a public static method by class and method name, for SDKs the app may not hold: where the
 * class or the method is not there, nothing is called and the answer is null.
 */
public final class ReflectHelper {

    private ReflectHelper() {
    }

    public static Object invoke(String className, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            return Class.forName(className).getMethod(methodName, parameterTypes).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
