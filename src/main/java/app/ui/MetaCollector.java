package app.ui;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;

/** Collects what annotated members of classes carry (ClassMetaCollector): the results by annotation. */
public abstract class MetaCollector {
    private final Map<String, String> results = new HashMap<>();
    private final Set<String> targets = new HashSet<>();
    private Accessor accessor;

    public abstract void collect(Object clazz);

    public Accessor getAccessor() {
        return accessor;
    }

    public boolean isTarget(String annotation) {
        return targets.contains(annotation);
    }

    public Map<String, String> getResults() {
        return results;
    }

    /** Reads names, fields and annotations off a class and its fields. */
    public interface Accessor {
        String getClassName(Object clazz);

        Iterable<Object> getFields(Object clazz);

        List<String> getAnnotations(Object field);

        String getFieldName(Object field);
    }
}
