// Stand-in for Forge 1.15.2.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;

public class IEventBus {
	private final List<Object> listeners = new ArrayList<>();

	/**
	 * A Class gets its static handlers ignored here, unlike Forge.
	 */
	public void register(Object target) {
		listeners.add(target);
	}

	// A registry event goes only to the methods declared for its registry's type.
	public void post(Event event) throws ReflectiveOperationException {
		for (Object target : listeners)
			for (Method method : target.getClass().getMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event) && (!(event instanceof RegistryEvent.Register)
						|| ((ParameterizedType) method.getGenericParameterTypes()[0]).getActualTypeArguments()[0].getTypeName().replaceAll("<.*", "").equals(((RegistryEvent.Register<?>) event).getRegistry().type.getName())))
					method.invoke(target, event);
	}
}
