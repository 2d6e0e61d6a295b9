package app.calc;

import action.ActivityAction;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A proxy handler that delegates method calls to a target object,
 * resolving the method to invoke through reflection.
 */
final public class ProxyHandler implements InvocationHandler {

    // The target object that method calls will be delegated to
    public final ActivityAction target;

    /**
     * Constructor for the ProxyHandler class.
     * @param target The object that all method calls will be delegated to
     */
    public ProxyHandler(ActivityAction target) {
        // Every invocation, including those from Object methods such as toString, is forwarded to
        // this target.
        this.target = target;
    }

    /**
     * Processes a method invocation on a proxy instance and returns the result.
     * The method is looked up on the declaring class, loaded through the class loader
     * of the target type, and invoked on the target object.
     *
     * @param proxy The proxy instance that the method was invoked on (not used in this implementation)
     * @param method The Method instance corresponding to the interface method invoked on the proxy instance
     * @param args Array of objects containing the values of the arguments passed in the method invocation
     * @return The result of the method invocation
     * @throws Throwable If the target method throws an exception, it's re-thrown
     * @throws RuntimeException If reflection fails
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The loader of ActivityAction is used, not that of the proxy interface, so the method
        // resolves against the target's copy of the class.
        ClassLoader targetClassLoader = ActivityAction.class.getClassLoader();
        try {
            // Load the declaring class of the invoked method with the target type's class loader
            Class<?> loadedClass = Class.forName(method.getDeclaringClass().getName(), true, targetClassLoader);

            // Parameter types select the matching overload
            Class<?>[] originPTypes = method.getParameterTypes();

            // Only methods declared directly on the declaring class are found; the parameter types
            // must match exactly or NoSuchMethodException is wrapped below.
            Method targetMethod = loadedClass.getDeclaredMethod(method.getName(), originPTypes);

            // Invoke the method on the target object with the provided arguments.
            return targetMethod.invoke(target, args);

        } catch (InvocationTargetException e) {
            // If the target method itself throws an exception, unwrap and re-throw it.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // Wrap any other reflection-related exceptions in a RuntimeException.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
