// Stand-in for the GPU: there is none here, so one proxy answers every GL20 and GL10 call. It hands
// out ids, reports shaders compiled and programs linked, gives every uniform and attribute a
// location, and draws nothing.
package com.cyberix.sirdemon.host;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class GLStandIn {
    private GLStandIn() {
    }

    public static GL20 create() {
        AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GLStandIn.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class},
                (proxy, method, args) -> answer(proxy, method, args, ids));
    }

    private static Object answer(Object proxy, Method method, Object[] args, AtomicInteger ids) {
        String name = method.getName();
        if (name.startsWith("glGen") || name.startsWith("glCreate")) {
            if (args != null && args.length == 2 && args[1] instanceof IntBuffer) {
                IntBuffer out = (IntBuffer) args[1];
                for (int i = 0; i < (Integer) args[0]; i++) out.put(out.position() + i, ids.incrementAndGet());
                return null;
            }
            return ids.incrementAndGet();
        }
        // Compile and link status always read 1 here, whereas real OpenGL reports 0 when compiling
        // or linking fails.
        if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
            int pname = (Integer) args[1];
            ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        }
        // Every name gets location 0, whereas OpenGL returns -1 for a name that is not active.
        if (name.equals("glGetUniformLocation") || name.equals("glGetAttribLocation")) return 0;
        if (name.equals("glGetString")) return "stand-in";
        if (name.equals("hashCode")) return System.identityHashCode(proxy);
        if (name.equals("equals")) return proxy == args[0];
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == String.class) return "";
        return null;
    }
}
