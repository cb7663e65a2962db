package androidx.databinding;

/**
 * The app-level mapper that the data binding compiler writes for each app: DataBindingUtil loads this class by name and
 * asks it for the binding of a layout; it hands on to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.midebex.cjdg.DataBinderMapperImpl());
    }
}
