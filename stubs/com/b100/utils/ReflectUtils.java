// Stand-in for com.b100.utils reflection helpers: the values of an object's fields of a type.
package com.b100.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ReflectUtils {
	/** The values of the fields declared in the class whose type is the given one, in declaration order. */
	@SuppressWarnings("unchecked")
	public static <T> T[] getAllObjects(Class<?> owner, Class<T> type, Object object) {
		List<T> values = new ArrayList<>();
		for (Field field : owner.getDeclaredFields()) {
			if (!type.isAssignableFrom(field.getType())) continue;
			try {
				field.setAccessible(true);
				Object value = field.get(object);
				if (value != null) values.add((T) value);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return values.toArray((T[]) Array.newInstance(type, values.size()));
	}
}
