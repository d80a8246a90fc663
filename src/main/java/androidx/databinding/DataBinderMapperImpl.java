package androidx.databinding;

/**
 * DataBindingUtil creates its mapper under this name. It hands every lookup to the app's own
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weltevex.gongzi.DataBinderMapperImpl());
  }
}
