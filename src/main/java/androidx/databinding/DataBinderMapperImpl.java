package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates by name: it merges the app module's mapper,
 * which in turn brings in the base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.braradex.braradex.webtv.DataBinderMapperImpl());
  }
}
