package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads: the app's own layouts and the library mappers they
 * depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.aldenex.photo.editor.star.friends.lockscreendrawing.DataBinderMapperImpl());
    }
}
