// Stand-in for the Bukkit server API (stubs/): the listener methods registered for one event class and its subclasses.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class HandlerList {
    private static final List<HandlerList> ALL = new ArrayList<>();

    private final List<Listener> listeners = new ArrayList<>();
    private final List<Method> methods = new ArrayList<>();

    public HandlerList() {
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    public void register(Listener listener, Method method) {
        listeners.add(listener);
        methods.add(method);
    }

    /** Calls each method whose parameter type the event is an instance of. */
    public void call(Event event) {
        for (int i = 0; i < methods.size(); i++) {
            Method method = methods.get(i);
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listeners.get(i), event);
                } catch (InvocationTargetException e) {
                    // Rethrows the handler's exception; Bukkit logs it and goes on to the next
                    // listener.
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to "
                            + listeners.get(i).getClass().getName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Drops every registration, as the server does when its plug-ins are disabled. */
    public static void unregisterAll() {
        synchronized (ALL) {
            for (HandlerList list : ALL) {
                list.listeners.clear();
                list.methods.clear();
            }
        }
    }
}
