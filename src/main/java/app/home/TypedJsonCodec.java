/*
 * Round-trips values through Gson by prefixing the JSON with a header. serialize writes the first
 * element's class name, for maps also the first value's class name, then a type code character and
 * '@', followed by the plain JSON. deserialize splits that header back apart in parseTypeInfo and
 * resolves the class names with Class.forName; decodeTyped then picks a single, list, map or set
 * decoder by the type code. Collection decoders parse the JSON generically, then re-encode and
 * re-decode each element with the recorded class, so elements come back typed rather than as
 * Gson's default maps and doubles.
 */
package app.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.ui.ErrorLogger;
import app.ui.StringDecoder3;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 把值序列化为 JSON，并在前面加上元素类名和容器类型的头部；反序列化时按头部还原
 */
final public class TypedJsonCodec {
    private static final String logTag = StringDecoder3.decode("");
    private static final String fieldSeparator = StringDecoder3.decode("");

    private static final char marker = 'V';
    /**
     * Ends the header; everything after its first occurrence in the last field is the JSON body.
     */
    private static final char delimiter = '@';
    private final Gson gson;

    public TypedJsonCodec() {
        gson = new Gson();
    }

    public TypedJsonCodec(Gson gson) {
        this.gson = gson;
    }

    private TypeInfo parseTypeInfo(String content) {

        ErrorLogger.debug(logTag, StringDecoder3.decode("") + content);

        // parts[0] is the element or key class name, parts[1] the map value class name, and
        // parts[2] begins with the type code; fewer than three fields throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = content.split(fieldSeparator);
        char dataType = parts[2].charAt(0);
        String keyClassName = parts[0];

        Class keyClass = null;
        // An empty class name leaves the class null, which the list, map and set decoders turn
        // into an empty collection; an unknown name is logged and also leaves it null.
        if (keyClassName == null || keyClassName.length() == 0) {
        } else {
            try {
                keyClass = Class.forName(keyClassName);
            } catch (ClassNotFoundException e) {
                ErrorLogger.error(e);
            }
        }

        Class valueClass = null;
        String valueClassName = parts[1];
        if (valueClassName == null || valueClassName.length() == 0) {
        } else {
            try {
                valueClass = Class.forName(valueClassName);
            } catch (ClassNotFoundException e) {
                ErrorLogger.error(e);
            }
        }

        String typedJson = parts[parts.length - 1];
        String json = stripTypePrefix(typedJson);
        TypeInfo ti = new TypeInfo(dataType, json, keyClass, valueClass);
        ErrorLogger.debug(logTag, StringDecoder3.decode("") + new Gson().toJson(ti));

        return ti;
    }

    /**
     * Null or empty content yields null instead of reaching Gson.
     */
    private <T> T fromJson(String content, Type type) throws JsonSyntaxException {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return gson.fromJson(content, type);
    }

    /**
     * Type codes outside '0' to '3' decode to null.
     */
    private <T> T decodeTyped(String typedJson, TypeInfo ti) throws Exception {
        Class keyType = ti.keyClass;
        Class valueType = ti.valueClass;

        switch (ti.dataType) {
            case TypeInfo.SINGLE:
                return decodeSingle(typedJson, keyType);
            case TypeInfo.LIST:
                return decodeList(typedJson, keyType);
            case TypeInfo.MAP:
                return decodeMap(typedJson, keyType, valueType);
            case TypeInfo.SET:
                return decodeSet(typedJson, keyType);
            default:
                return null;
        }
    }

    /**
     * Throws IllegalArgumentException when no '@' is present; for '1@[1,2]' the result is '[1,2]'.
     */
    private String stripTypePrefix(String jsonIncludingHeader) {
        String json = null;
        int i = jsonIncludingHeader.indexOf(delimiter);
        if (i == -1) {
            throw new IllegalArgumentException(StringDecoder3.decode(""));
        } else {
            json = jsonIncludingHeader.substring(i + 1);
        }
        return json;
    }

    /**
     * Element classes come only from the first list element, the first map entry or the first set
     * element, and a null there throws NullPointerException. An empty collection gets empty class
     * names, so it decodes back as an empty collection. A non-collection records its own class
     * name.
     */
    private <T> String prependTypeHeader(String json, T value) {

        String className = value.getClass().getName();
        String valClass = "";
        final int valueType;
        if (List.class.isAssignableFrom(value.getClass())) {
            className = "";
            valueType = TypeInfo.LIST;
            List list = (List) value;
            if (!list.isEmpty()) {
                Object item = list.get(0);
                className = item.getClass().getName();
            }
        } else if (Map.class.isAssignableFrom(value.getClass())) {
            className = "";
            valueType = TypeInfo.MAP;
            Map map = (Map) value;
            if (!map.isEmpty()) {
                Set<Map.Entry> entrySet = map.entrySet();
                Iterator<Map.Entry> iterator = entrySet.iterator();
                if (iterator.hasNext()) {
                    Map.Entry entry = iterator.next();
                    className = entry.getKey().getClass().getName();
                    valClass = entry.getValue().getClass().getName();
                }
            }
        } else if (Set.class.isAssignableFrom(value.getClass())) {
            className = "";
            valueType = TypeInfo.SET;
            Set set = (Set) value;
            if (!set.isEmpty()) {
                Iterator iterator = set.iterator();
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    className = element.getClass().getName();
                }
            }
        } else {
            valueType = TypeInfo.SINGLE;
        }
        // Example: an ArrayList of Strings produces java.lang.String, the separator, an empty
        // value class, the separator, '1', '@', and then the JSON array.
        return className + fieldSeparator + valClass + fieldSeparator + (char) valueType + delimiter + json;
    }

    /**
     * A null keyType means the header carried no element class, so a new empty ArrayList is
     * returned without reading the JSON.
     */
    private <T> T decodeList(String json, Class<?> keyType) throws Exception {
        if (keyType == null){
            return (T)new ArrayList();
        }
        List typedValueList = fromJson(json, new TypeToken<List<T>>() {
        }.getType());
        int size = typedValueList.size();
        for (int i = 0; i < size; i++) {
            Object item = typedValueList.get(i);
            String itemJson = gson.toJson(item);
            // Each generically parsed element is written back to JSON and read again as keyType,
            // so a JSON object first read as a plain map comes back as the recorded class.
            Object itemValue = fromJson(itemJson, keyType);
            typedValueList.set(i, itemValue);
        }
        return (T) typedValueList;
    }

    /**
     * Both key and value classes are needed; if either is null, an empty HashMap is returned. Keys
     * are re-read the same way as values, since JSON object keys first arrive as strings. Results
     * go into a new HashMap, so entry order is not kept.
     */
    private <K, V, T> T decodeMap(String json, Class<?> keyType, Class<?> valueType) throws Exception {
        Map map = new HashMap();
        if (keyType == null || valueType == null) {
            return (T) map;
        }
        Map typedValueMap = fromJson(json, new TypeToken<Map<K, V>>() {
        }.getType());
        Set<Map.Entry> entrySet = typedValueMap.entrySet();
        for (Map.Entry entry : entrySet) {
            String mapKey = gson.toJson(entry.getKey());
            Object key = fromJson(mapKey, keyType);
            String mapValue = gson.toJson(entry.getValue());
            Object value = fromJson(mapValue, valueType);
            map.put(key, value);
        }
        return (T) map;
    }

    private <T> T decodeSingle(String json, Class<?> keyType) throws Exception {
        return fromJson(json, keyType);
    }

    private <T> T decodeSet(String json, Class<?> keyType) throws Exception {
        // Mirrors list decoding but collects into a new HashSet, so re-read elements that compare
        // equal collapse into one.
        Set set = new HashSet();
        if (keyType == null){
            return (T)set;
        }
        Set typedValueSet = fromJson(json, new TypeToken<Set<T>>() {
        }.getType());
        for (Object typedValue : typedValueSet) {
            String valueJson = gson.toJson(typedValue);
            Object value = fromJson(valueJson, keyType);
            set.add(value);
        }
        return (T) set;
    }

    /**
     * Null or empty input returns null; a header without '@' throws IllegalArgumentException, and
     * a body Gson cannot parse throws JsonSyntaxException.
     */
    public <T> T deserialize(String json) throws Exception {
        ErrorLogger.info(logTag, StringDecoder3.decode("") + json);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        TypeInfo ti = parseTypeInfo(json);
        ErrorLogger.info(logTag, StringDecoder3.decode("") + new Gson().toJson(ti));
        if (ti == null) {
            return null;
        }
        if (ti.json == null) {
            return null;
        }
        T result = decodeTyped(ti.json, ti);
        return result;
    }

    /**
     * Gson encodes first, then the header is built from the runtime type of t; a null t throws
     * NullPointerException in prependTypeHeader.
     */
    public String serialize(Object t) {
        String json = gson.toJson(t);
        ErrorLogger.info(logTag, StringDecoder3.decode("") + json);
        String result = prependTypeHeader(json, t);
        ErrorLogger.info(logTag, StringDecoder3.decode("") + result);
        return result;
    }

    public void idleSpinF() {
        idleSpinG();
        for (int __idleSpinIndex = 0; __idleSpinIndex < 66; __idleSpinIndex++) {}
    }

    public String selfNameDoubledA() {
        selfNameDoubledB();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledB() {
        selfNameDoubledD();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledC() {
        selfNameDoubledD();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledD() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledE() {
        selfNameDoubledA();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleSpinG() {
        for (int __idleSpinIndex = 0; __idleSpinIndex < 34; __idleSpinIndex++) {}
    }

    public void idleSpinH() {
        for (int __idleSpinIndex = 0; __idleSpinIndex < 21; __idleSpinIndex++) {}
    }

/**
 * Header parsed by parseTypeInfo: the type code, the JSON body after '@', and the resolved element
 * or key class and map value class, either of which may be null.
 */
final public class TypeInfo {
    /**
     * Type codes as characters, matching the third header field written by prependTypeHeader.
     */
    public static final char SINGLE = '0';
    public static final char LIST = '1';
    public static final char MAP = '2';
    public static final char SET = '3';
    public final char dataType;
    public final String json;
    public final Class keyClass, valueClass;

    public TypeInfo(char dataType, String json, Class keyClazz, Class valueClazz) {
        this.json = json;
        this.keyClass = keyClazz;
        this.valueClass = valueClazz;
        this.dataType = dataType;
    }
}
}
