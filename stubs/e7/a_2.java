// Stand-in for AndroidX WebKit's BoundaryInterfaceReflectionUtil: e wraps the WebView APK's
// invocation handler as the given boundary interface (null stays null).
package e7;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class a_2 {
    public static Object e(Class clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return clazz.cast(Proxy.newProxyInstance(a_2.class.getClassLoader(), new Class[]{clazz}, handler));
    }
}
