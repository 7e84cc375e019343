package androidx.databinding;

/**
 * The app's merged mapper, which the data-binding build step would generate: it registers this
 * module's mapper, which brings in its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.albevex.jmeh.DataBinderMapperImpl());
  }
}
