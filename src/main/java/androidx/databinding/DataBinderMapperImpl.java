/*
 * Builds the merged mapper DataBindingUtil uses, with the login module's mapper as its only direct
 * entry.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, in the shape the data-binding compiler generates it: it adds
 * the app's mapper, whose dependencies bring in the other mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.login.LoginDataBinderMapper());
  }
}
