/*
 * Builds field info objects from a fixed array of descriptors, one per descriptor, by passing each
 * descriptor's values to the inherited createFieldInfo method.
 */
package app.ui;

public class FieldInfoFactory extends AbstractFieldInfoFactory {
    private final FieldDescriptor[] descriptors;

    public FieldInfoFactory(Class type, boolean enableAtomic, FieldDescriptor[] descriptors) {
        super(type, null, enableAtomic);
        this.descriptors = descriptors;
    }

    @Override
    public synchronized FieldInfo[] createFieldInfos() {
        int length = descriptors.length;
        FieldInfo[] infos = new FieldInfo[length];
        for (int i = 0; i < length; i++) {
            FieldDescriptor descriptor = descriptors[i];
            infos[i] = createFieldInfo(descriptor.name, descriptor.type, descriptor.mode, descriptor.priority, descriptor.flag);
        }
        return infos;
    }
}
