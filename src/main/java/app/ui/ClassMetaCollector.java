/*
 * Walks every field of the given class through the inherited accessor and, for each field
 * annotation that isTarget accepts, stores "ClassName.fieldName" in the shared results map under
 * that annotation.
 */
package app.ui;

import java.util.List;

/**
 * 類元數據收集
 */
public class ClassMetaCollector extends MetaCollector {

	@Override
	public void collect(Object clazz) {
		String classname = this.getAccessor().getClassName(clazz);
		for(Object field : this.getAccessor().getFields(clazz)) {
			List<String> annotations = (List<String>) this.getAccessor().getAnnotations(field);
			for(String item : annotations) {
				if(this.isTarget(item)) {
					String fieldname = this.getAccessor().getFieldName(field);
					// Results are keyed by annotation, so when two fields carry the same target
					// annotation the later field replaces the earlier entry.
					this.getResults().put(item, String.format("%s.%s", classname, fieldname));
				}
			}
		}		
	}

}
