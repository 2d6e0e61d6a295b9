package reflection;

import access.AccessHelper;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

/**
 * Stand-in for Gson's ReflectionHelper as the tree's app/core2/ListenerAdapter uses it: the
 * readable form of a constructor (handed on to Gson) and the shared record helper.
 */
public final class ReflectionSupport {
    public static final AccessHelper accessHelper = new AccessHelper();

    private ReflectionSupport() {
    }

    public static String constructorToString(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
