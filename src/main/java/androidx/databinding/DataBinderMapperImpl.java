package androidx.databinding;

/**
 * Normally written by the data-binding compiler (it is in no AAR): DataBindingUtil makes its mapper
 * from this class. It merges the app's binding mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.common.lib.view.binding.BindingMapperImplB());
    }
}
