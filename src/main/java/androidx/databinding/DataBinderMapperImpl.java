package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this name. The data-binding compiler
 * would generate it; here it only merges the app's own mapper, which in turn pulls in the
 * library mapper of databinding-adapters through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tordelix.ismartttm600.DataBinderMapperImpl());
  }
}
