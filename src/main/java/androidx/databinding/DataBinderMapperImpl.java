/*
 * Registers the app module's generated mapper so the merged mapper delegates layout lookups to it.
 */
package androidx.databinding;

/**
 * What the data-binding processor generates for the app module: the app's own mapper, merged.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brivetro.muy.DataBinderMapperImpl());
  }
}
