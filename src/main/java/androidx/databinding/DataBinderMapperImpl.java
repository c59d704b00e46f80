package androidx.databinding;

/**
 * Normally written by the data-binding compiler (it is in no AAR): DataBindingUtil makes its mapper
 * from this class. It merges the app's binding mappers: app.binding.BindingMapper and those it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.BindingMapper());
    }
}
