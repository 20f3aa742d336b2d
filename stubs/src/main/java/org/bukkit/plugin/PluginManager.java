// Stand-in for the Bukkit server API (stubs/): registers listeners through each event's static getHandlerList() and calls events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class PluginManager {

    /**
     * Only public methods are scanned and the plugin argument goes unchecked, while Bukkit also
     * registers the listener's non-public handlers and refuses a plug-in that is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (method.isAnnotationPresent(EventHandler.class) && parameters.length == 1
                    && Event.class.isAssignableFrom(parameters[0])) {
                handlerListOf(parameters[0]).register(listener, method);
            }
        }
    }

    public void callEvent(Event event) {
        event.getHandlers().call(event);
    }

    /** The list the event class, or the nearest superclass below Event, gives by its static getHandlerList(). */
    private static HandlerList handlerListOf(Class<?> eventClass) {
        for (Class<?> type = eventClass; type != Event.class; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod("getHandlerList");
                if (Modifier.isStatic(method.getModifiers())) {
                    method.setAccessible(true);
                    return (HandlerList) method.invoke(null);
                }
            } catch (NoSuchMethodException e) {
                continue;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Unable to find handler list for event " + eventClass.getName()
                + ". Static getHandlerList method required!");
    }
}
