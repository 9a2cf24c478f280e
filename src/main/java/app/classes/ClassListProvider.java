/*
 * Supplies an always-empty class list through the static getClasses method.
 */
package app.classes;

import java.util.Collections;
import java.util.List;

public final class ClassListProvider implements ClassListSource {
    public static List<Class<?>> getClasses() {
        return Collections.emptyList();
    }
}
